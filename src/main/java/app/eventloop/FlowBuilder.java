/*
 * Static wrappers expose the Kotlin extensions to Java with raw types. Transforms must therefore
 * be suspend lambdas taking a value and a continuation.
 */
package app.eventloop;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Helpers over coroutine scopes and flows that Java code calls.
 */
public final class FlowBuilder {
    /** Cancels the scope's job and with it every coroutine the scope runs. */
    public static void cancel(CoroutineScope scope) {
        // A null cause gives the default CancellationException; a scope without a Job throws
        // IllegalStateException.
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Each value of the flow is turned into a flow by the transform; their values follow in order. */
    public static Flow flatMapConcat(Flow flow, Function2 transform) {
        // For example, mapping 1 and 2 each to x and 10x gives 1, 10, 2, 20.
        return FlowKt.flatMapConcat(flow, transform);
    }

    /** Each value of the flow is turned into a flow by the transform; a new value drops the flow of the one before. */
    public static Flow flatMapLatest(Flow flow, Function2 transform) {
        return FlowKt.flatMapLatest(flow, transform);
    }
}
