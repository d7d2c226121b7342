/*
 * Kotlin one-argument function object that turns a Bluetooth GATT characteristic into the string
 * form of its UUID, so it can be passed to Kotlin collection helpers; invoke delegates to uuidOf,
 * and INSTANCE is a shared instance.
 */
package app.bluetooth;

import kotlin.jvm.internal.Lambda;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.functions.Function1;

public final class CharacteristicUuidMapper extends Lambda<Object> implements Function1<BluetoothGattCharacteristic, Object> {
    public static final CharacteristicUuidMapper INSTANCE = new CharacteristicUuidMapper();

    @Override
    public final Object invoke(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return uuidOf(bluetoothGattCharacteristic);
    }

    public CharacteristicUuidMapper() {
        super(1);
    }

    /**
     * A null characteristic throws NullPointerException, since it is dereferenced without a check.
     */
    public final String uuidOf(BluetoothGattCharacteristic it) {
        return it.getUuid().toString();
    }
}
