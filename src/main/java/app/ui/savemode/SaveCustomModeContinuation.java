/*
 * A Kotlin suspend lambda of one `Unit` argument. It does nothing except rethrow a failed resume
 * result and return `Unit`. `SaveButtonClickListener` passes it as the action for collecting the
 * save flow, so each emitted value is simply consumed.
 */
package app.ui.savemode;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.table.SaveCustomModePresenter$onSaveBtnClicked$1$1$1", f = "SaveCustomModePresenter.kt", l = {}, m = "invokeSuspend")
public final class SaveCustomModeContinuation extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {

    public SaveCustomModeContinuation(Continuation<? super SaveCustomModeContinuation> $completion) {
        // Arity 2 counts the `Unit` parameter plus the continuation.
        super(2, (Continuation) $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> $completion) {
        // The lambda captures no state, so each call gets a fresh instance and the value argument
        // is not stored.
        return (Continuation<Unit>) (Continuation) new SaveCustomModeContinuation((Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the resumed result is a failure. Otherwise it completes at
        // once.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public final Object invoke(Unit p1, Continuation<? super Unit> completion) {
        // Builds a new instance and runs it immediately with `Unit`, so the body never suspends.
        return ((SaveCustomModeContinuation) (Continuation) this.create(p1, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
