/*
 * Records calls made on interface proxies, so tests can wait for and inspect what a presenter did.
 * of builds a java.lang.reflect.Proxy for one interface; every call on it is appended to calls and
 * returns null. await spins the main looper until a matching call appears, and last reads the
 * arguments of the most recent one.
 */
package testutil

import kotlinx.coroutines.delay
import java.lang.reflect.Proxy

/** Stands in for a presenter's view or router and records each call made on it, with its arguments. */
class CallRecorder {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    inline fun <reified T> of(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    } as T

    /**
     * Throws NoSuchElementException when no call of that name was recorded.
     */
    fun last(name: String) = calls.last { it.first == name }.second

    /** Runs the main looper until a call of that name, whose arguments pass the check, is recorded. */
    fun await(name: String, check: (List<Any?>) -> Boolean = { true }) = onMainLooper {
        while (calls.none { it.first == name && check(it.second) }) delay(100)
    }
}
