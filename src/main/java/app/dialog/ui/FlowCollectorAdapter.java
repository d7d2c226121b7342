/*
 * Wraps a two-argument suspending function so it can act as a FlowCollector: each emitted value
 * goes to the function along with the continuation. Equality and hashing follow the wrapped
 * function, so two adapters around the same function are equal.
 */
package app.dialog.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements FlowCollector, FunctionAdapter {

    public final Function2 function;

    public FlowCollectorAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result = this.function.invoke(obj, continuation);
        // Passing COROUTINE_SUSPENDED back tells the caller that the emit has suspended. Any other
        // return value is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both FlowCollector and FunctionAdapter can be equal, and then only
        // when their delegate functions are equal.
        if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
