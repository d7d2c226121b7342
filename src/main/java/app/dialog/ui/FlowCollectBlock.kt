/*
 * Wraps the flow and action as a suspend function of a scope, so launch can run it.
 */
package app.dialog.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The coroutine launchCollect starts: collects the flow, handing each value to the action.
 */
class FlowCollectBlock(
    private val flow: Flow<Any?>,
    private val action: Function2<Any?, Continuation<Unit>, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only when the flow completes; an exception from the flow or the action ends it.
        flow.collect(FlowCollectorAdapter(action))
    }
}
