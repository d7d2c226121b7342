/*
 * A no-op suspend step taking Unit: each invoke creates a new instance for the given continuation
 * through create and runs its body immediately, which rethrows a failed result or otherwise
 * returns Unit.
 */
package app.ui.savemode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.table.TableModePresenter$onMicClicked$1$1", f = "TableModePresenter.kt", l = {}, m = "invokeSuspend")
public final class MicClickedAction extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {

    public MicClickedAction(Continuation<? super MicClickedAction> continuation) {
        // The 2 passed up is the arity: the Unit argument and the continuation.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MicClickedAction((Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((MicClickedAction) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Rethrows if resumed with a failure; the body has nothing to suspend on, so it finishes
        // in one pass.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
