/*
 * Mutes or unmutes by device id, each request returning a Flow.
 */
package app.control

import kotlinx.coroutines.flow.Flow

/** Muting one device's microphone or its audio input. */
interface MuteControl {
    val repository: Any

    fun muteFlow(id: String, muted: Boolean): Flow<Unit>
}
