/*
 * Adds a lifecycle-bound back callback that forwards each press to onBackPressed.
 */
package navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Registers a back-press handler that lives as long as its owner. */
object BackPressedRegistrar {
    @JvmStatic
    fun register(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: (OnBackPressedCallback) -> Any?) {
        // The handler gets its own callback, so it can disable or remove it; its return value is
        // ignored.
        dispatcher.addCallback(owner) { onBackPressed(this) }
    }
}
