package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only rethrows a failed result and otherwise completes with Unit.
 */
@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.HomePresenter$showDeviceState$2$1", f = "HomePresenter.kt", l = {}, m = "invokeSuspend")
public final class ShowDeviceStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public ShowDeviceStateAction(Continuation<? super ShowDeviceStateAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDeviceStateAction((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns Unit directly without running invokeSuspend. throwOnFailure on Unit does
        // not throw, so this path always completes normally.
        new ShowDeviceStateAction((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }
}
