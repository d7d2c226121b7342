/*
 * Holds the one place where presenters get their dispatcher, so every presenter uses the same one.
 */
package app.scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher presenters run on: the main thread.
 */
public final class SchedulerProvider {
    public static CoroutineDispatcher provideDispatcher() {
        // Dispatchers.Main needs a main-thread dispatcher to be installed, so plain JVM tests must
        // replace it.
        return Dispatchers.getMain();
    }
}
