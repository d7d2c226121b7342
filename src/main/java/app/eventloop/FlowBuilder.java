package app.eventloop;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Helpers over coroutine scopes and flows that Java code calls.
 */
public final class FlowBuilder {
    /** Cancels the scope's job and with it every coroutine the scope runs. */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
