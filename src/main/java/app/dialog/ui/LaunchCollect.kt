/*
 * Casts the action to a Function2 of value and continuation, which is what a one-argument suspend
 * lambda is at run time, and passes it on.
 */
package app.dialog.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Launches a coroutine in the scope that collects the flow, handing each value to the action. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.launchCollect(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    ScopesKt.launchCollect(this, scope, action as Function2<Any?, Any?, Any?>)

/**
 * Java callers see this as launchCollectFlow.
 */
@JvmName("launchCollectFlow")
fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    flow.launchCollect(scope, action)
