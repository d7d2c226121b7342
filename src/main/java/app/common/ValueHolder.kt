/*
 * One object implements several interfaces and casts value to whatever each method needs: a
 * BluetoothConnector for permissions, Resources for strings, and a PreferenceContract for the
 * device store. Calling a method whose type value lacks throws ClassCastException.
 */
package app.common

import android.util.Base64
import app.preferences.PreferenceContract
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import app.connectivity.BluetoothConnector
import app.devices.DeviceManager
import bluetooth.BluetoothPermissionInteractor
import device.store.DeviceStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import pairing.PairedDevicesRepository
import app.util.ResourcesHolder
import android.content.res.Resources

/**
 * Holds one value for the part that is built around it: over the preferences it is the store of
 * the paired devices, kept serialized in their paired_devices string.
 */
class ValueHolder(@JvmField val value: Any?) : DeviceStore, DeviceManager, BluetoothPermissionInteractor,
    PairedDevicesRepository, ResourcesHolder {

    override fun hasPermissions(): Boolean = (value as BluetoothConnector).hasPermissions()

    override fun hasBluetoothPermissions(): Boolean = (value as BluetoothConnector).hasBluetoothPermissions()

    override fun getString(id: Int): String = (value as Resources).getString(id)

    private val preferences: PreferenceContract
        get() = value as PreferenceContract

    @Suppress("UNCHECKED_CAST")
    override fun getDevices(): Map<String, MapiDevice> {
        val stored = preferences.pairedDevices
        // An empty string means nothing has been stored yet and yields an empty map without
        // decoding.
        if (stored.isEmpty()) return emptyMap()
        // Reverses setDevices: Base64 without line breaks, then Java deserialization of a single
        // map object.
        return ObjectInputStream(ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP))).use {
            it.readObject() as Map<String, MapiDevice>
        }
    }

    override fun setDevices(devices: Map<String, MapiDevice>) {
        val bytes = ByteArrayOutputStream()
        // The devices are copied into a LinkedHashMap, so a serializable map keeping the caller's
        // iteration order is written. Every MapiDevice must be serializable, or writeObject
        // throws.
        ObjectOutputStream(bytes).use { it.writeObject(LinkedHashMap(devices)) }
        preferences.pairedDevices = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }
}
