/*
 * Declares an untyped repository and one Flow-returning call for the microphone setting.
 */
package domain

import kotlinx.coroutines.flow.Flow

/** Settings sent to one device over its repository. */
interface DeviceActions {
    val repository: Any

    /** Mutes or unmutes the microphone. */
    fun setDeviceSource(id: String, muted: Boolean): Flow<Unit>
}
