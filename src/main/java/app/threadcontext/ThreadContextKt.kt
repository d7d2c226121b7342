/*
 * Installs and later undoes the thread-local state of each ThreadContextElement in a coroutine
 * context. The two functions work as a pair: the value returned by updateThreadContext must be
 * passed back to restoreThreadContext for the same context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext

/**
 * Sentinel returned when the context holds no elements, so restore can return at once by an
 * identity check.
 */
private val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A single element is kept as is; further elements turn the result into a count.
    val countOrElement = oldState ?: context.fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // With three elements, the first step sees 0 and yields the element itself, the second
            // sees a non-Int and yields 2, and the third yields 3.
            val inCount = count as? Int ?: 1
            if (inCount == 0) element else inCount + 1
        } else count
    }
    return when {
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement)) { state, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
                state.values[state.index] = oldValue
                state.elements[state.index] = element as ThreadContextElement<Any?>
                state.index++
            }
            state
        }
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> {
            // Restores in reverse order so that elements installed later are undone first.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // With a single element, the state is that element's old value, so the first
            // ThreadContextElement in the context is looked up again to restore it.
            val element = context.fold<ThreadContextElement<Any?>?>(null) { acc, e ->
                acc ?: (e as? ThreadContextElement<Any?>)
            }
            element!!.restoreThreadContext(context, oldState)
        }
    }
}
