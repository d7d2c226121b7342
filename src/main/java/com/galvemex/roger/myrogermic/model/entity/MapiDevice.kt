/*
 * Serializable device record whose equality and hash depend only on id, so two instances with the
 * same id but different names or flags count as equal in sets and maps.
 */
package com.galvemex.roger.myrogermic.model.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Objects

@Keep
public data class MapiDevice(
    public val id: String,
    public var name: String,
    public var selected: Boolean,
    public var connected: Boolean,
    public var customMode1Name: String? = null,
    public var customMode2Name: String? = null,
    public var hasCustomMode1: Boolean = false,
    public var hasCustomMode2: Boolean = false,
    public val pairDate: Long = System.currentTimeMillis(),
    public var lastShownFirmwareUpdate: Long? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact runtime class before the id comparison.
        if (other?.javaClass != MapiDevice::class.java) return false
        other as MapiDevice
        if (id != other.id) return false
        return true
    }

    /**
     * Hashes id alone, to match equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }
}
