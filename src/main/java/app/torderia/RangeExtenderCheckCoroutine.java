/*
 * An empty two-argument suspend lambda: invoke returns Unit directly, and invokeSuspend only
 * rethrows a failed resume result before returning Unit. create exists so that the coroutine
 * runtime can obtain a new instance tied to a given continuation. Its Unit argument carries no
 * data.
 */
package app.torderia;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$onRangeExtenderCheckChanged$1$1", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
public final class RangeExtenderCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public RangeExtenderCheckCoroutine(Continuation<? super RangeExtenderCheckCoroutine> continuation) {
        // The arity passed up is 2, matching Function2; the continuation is resumed when the body
        // completes.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RangeExtenderCheckCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        Continuation continuation = (Continuation) obj2;
        new RangeExtenderCheckCoroutine(continuation);
        Unit instance = Unit.INSTANCE;
        // Checking Unit.INSTANCE can never find a failure, so invoke completes immediately with
        // Unit.
        ResultKt.throwOnFailure(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only a failure result changes the outcome, by being rethrown here.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
