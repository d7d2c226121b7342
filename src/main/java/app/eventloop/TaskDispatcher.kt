/*
 * Counts dispatcher uses in one Long and runs queued DispatchedTasks one at a time in FIFO order.
 * Once a non-initial use has been counted, a count falling to zero calls the shutdown hook.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

internal abstract class TaskDispatcher : CoroutineDispatcher() {

  private var shutdownRequested: Boolean = false
  private var useCount: Long = 0
  private var queue: ArrayDeque<DispatchedTask<*>>? = null

  fun incrementUseCount(initial: Boolean) {
    // For example, one initial use and two others give 4294967298; releasing the initial use
    // leaves 2, so isActive becomes false.
    useCount += if (initial) INCREMENT_INITIAL else 1
    if (!initial) {
      shutdownRequested = true
    }
  }

  fun decrementUseCount(initial: Boolean) {
    useCount -= if (initial) INCREMENT_INITIAL else 1
    if (useCount > 0) {
      return
    }
    // Only a non-initial increment sets this flag, so releasing initial uses alone never calls
    // shutdown.
    if (shutdownRequested) {
      shutdown()
    }
  }

  fun enqueue(task: DispatchedTask<*>) {
    queue.let {
      if (it != null) {
        it.addLast(task)
      } else {
        // The queue is created on the first enqueue; before that, processNextTask returns false.
        queue = ArrayDeque<DispatchedTask<*>>()
        queue!!.addLast(task)
      }
    }
  }

  fun isActive(): Boolean = useCount >= INCREMENT_INITIAL

  open fun shutdown() {}

  public fun processNextTask(): Boolean {
    val task = queue?.removeFirstOrNull()
    task?.let {
      task.run()
      return true
    }
    return false
  }

  private companion object {
    // Uses counted with initial set live in the upper 32 bits of useCount, other uses in the lower bits.
    const val INCREMENT_INITIAL = 1L shl 32
  }
}
