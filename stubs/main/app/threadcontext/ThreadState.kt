/*
 * No append or restore here, unlike kotlinx.coroutines' ThreadState.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx.coroutines' file-private thread-context state, which no served package
 * exposes: each thread-context element of a context, kept at the index of the value it replaced.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, count: Int) {
    @JvmField val values = arrayOfNulls<Any>(count)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(count)
    @JvmField var index = 0
}
