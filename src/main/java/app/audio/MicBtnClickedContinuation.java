/*
 * A collector for the mic-mute flow that does nothing with each emitted value. It rethrows a
 * failed result and otherwise returns Unit.
 */
package app.audio;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.audio.AudioModePresenter$onMicBtnClicked$1$1", f = "AudioModePresenter.kt", l = {}, m = "invokeSuspend")
public final class MicBtnClickedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // The superclass gets arity 2, which matches Function2's emitted value and completion.
    public MicBtnClickedContinuation(Continuation<? super MicBtnClickedContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MicBtnClickedContinuation((Continuation) continuation);
    }

    // invokeSuspend does no suspending work: it checks the result and finishes.
    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the result is rethrown, so errors from the mute request reach the
        // collecting scope.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((MicBtnClickedContinuation) (Object) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // A new instance runs for each emission, its outcome is ignored, and Unit is always
        // returned to the flow.
        return Unit.INSTANCE;
    }
}
