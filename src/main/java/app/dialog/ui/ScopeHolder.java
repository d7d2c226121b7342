/*
 * The scope's context is fixed at construction, so every coroutine launched in it shares the same
 * job, name, dispatcher and handler.
 */
package app.dialog.ui;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

/**
 * Scope whose context is a new SupervisorJob plus the given name, dispatcher and exception handler.
 */
public final class ScopeHolder implements CoroutineScope {

    public final CoroutineContext coroutineContext;

    public ScopeHolder(CoroutineName coroutineName, CoroutineDispatcher dispatcher, CoroutineExceptionHandler exceptionHandler) {
        // SupervisorJob(null) has no parent, so this scope is not cancelled with any outer job,
        // and a failing child does not cancel its siblings.
        this.coroutineContext = SupervisorKt.SupervisorJob(null).plus(coroutineName).plus(dispatcher).plus(exceptionHandler);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
