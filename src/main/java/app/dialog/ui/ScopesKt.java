/*
 * Coroutine helpers. createScope builds a ScopeHolder named after an object's class, and
 * launchCollect starts a coroutine in a scope that collects a flow through FlowCollectBlock with
 * the given action.
 */
package app.dialog.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ScopesKt {
    // Builds a scope named after the receiver's class
    public static ScopeHolder createScope(Object obj, CoroutineDispatcher dispatcher, CoroutineExceptionHandler exceptionHandler) {
        // An instance of a class named Foo yields the name "Foo", while an anonymous class yields
        // an empty simple name.
        CoroutineName coroutineName = new CoroutineName(obj.getClass().getSimpleName());
        Intrinsics.checkNotNullParameter(obj, "<this>");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        return new ScopeHolder(coroutineName, dispatcher, exceptionHandler);
    }

    // Launches a coroutine in the scope that collects the flow with the given action
    public static final Job launchCollect(Flow flow, CoroutineScope scope, Function2 action) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        // The empty extra context means the coroutine takes the scope's dispatcher, name and
        // handler. Default start schedules it at once, and cancelling the returned Job stops the
        // collection.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectBlock(flow, action, null));
    }
}
