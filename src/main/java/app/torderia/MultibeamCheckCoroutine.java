/*
 * A two-argument suspend lambda that does no work: invoke and invokeSuspend both finish at once
 * with Unit. create gives the coroutine machinery a fresh instance bound to the supplied
 * continuation. The first argument, typed as Unit, is never read.
 */
package app.torderia;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$onMultibeamCheckChanged$1$1$2", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
public final class MultibeamCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public MultibeamCheckCoroutine(Continuation<? super MultibeamCheckCoroutine> continuation) {
        // Arity 2 matches the Function2 shape, and the continuation given here is the one resumed
        // when the body finishes.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MultibeamCheckCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        Continuation continuation = (Continuation) obj2;
        new MultibeamCheckCoroutine(continuation);
        Unit instance = Unit.INSTANCE;
        // The value checked here is always Unit, so this never throws and the call returns Unit at
        // once.
        ResultKt.throwOnFailure(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown; any other result ends with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
