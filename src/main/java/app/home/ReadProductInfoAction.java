/*
 * Coroutine body with no work of its own. invokeSuspend only rethrows a failed resumed Result and
 * returns Unit, and invoke also returns Unit. create gives a new instance bound to the passed
 * continuation. Both invoke arguments are untyped, and the second one is treated as the
 * continuation.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.HomePresenter$readProductInfo$1$3", f = "HomePresenter.kt", l = {}, m = "invokeSuspend")
public final class ReadProductInfoAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReadProductInfoAction(Continuation<? super ReadProductInfoAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReadProductInfoAction((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result is thrown here instead of being returned as a value.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        new ReadProductInfoAction((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }
}
