/*
 * Lets blocking tests wait for coroutine work that runs on Robolectric's main looper. onMainLooper
 * launches the block in MainScope and advances the looper, and its clock, in 100 ms steps until
 * the block finishes or five minutes of device time pass. awaitFirst and emitted are built on it.
 */
package testutil

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, and its clock, until the block is done; at most five minutes of device time. */
fun <T> onMainLooper(block: suspend () -> T): T {
    // Null means not finished. Once set, the Result holds either the block's value or the
    // exception it threw.
    var result: Result<T>? = null
    val job = MainScope().launch { result = runCatching { block() } }
    val looper = shadowOf(Looper.getMainLooper())
    var waited = 0L
    // 300 000 ms in steps of 100 ms gives at most 3 000 idle steps.
    while (result == null && waited < 300_000L) {
        // Idling advances the looper's clock, so a delay(100) inside the block completes after one
        // step.
        looper.idleFor(Duration.ofMillis(100))
        waited += 100
    }
    // Cancels a block still running at the limit, so it does not go on running during later steps.
    job.cancel()
    // Throws "not done in time" on a timeout, and otherwise rethrows whatever the block threw.
    return checkNotNull(result) { "not done in time" }.getOrThrow()
}

fun <T> Flow<T>.awaitFirst(): T = onMainLooper { first() }

/** The value a repository operation written as a flow body emits. */
fun <T> emitted(body: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit): T = flow(body).awaitFirst()
