/*
 * A collector for the audio-mute flow that does nothing with each emitted value. It rethrows a
 * failed result and otherwise returns Unit, so it only lets the flow run to completion.
 */
package app.audio;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.audio.AudioModePresenter$onAudioBtnClicked$1$1", f = "AudioModePresenter.kt", l = {}, m = "invokeSuspend")
public final class AudioBtnClickedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // The arity of 2 passed to the superclass matches the two arguments of Function2.invoke: the
    // emitted value and the completion.
    public AudioBtnClickedContinuation(Continuation<? super AudioBtnClickedContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AudioBtnClickedContinuation((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, its exception is rethrown here, so an error still
        // surfaces to the collecting scope.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((AudioBtnClickedContinuation) (Object) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // invoke builds a fresh instance for every emission and runs it straight away. Its result
        // is discarded and Unit is always returned.
        return Unit.INSTANCE;
    }
}
