package app.bluetooth;

import a8.Lambda;

import android.bluetooth.BluetoothGattCharacteristic;

import z7.Function1;

/**
 * Shared singleton that maps a characteristic to its UUID as a string. A null characteristic
 * throws NullPointerException.
 */
public final class CharacteristicUuidMapper extends Lambda implements Function1<BluetoothGattCharacteristic, Object> {
    public static final CharacteristicUuidMapper INSTANCE = new CharacteristicUuidMapper();

    @Override
    public final Object invoke(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return uuidOf(bluetoothGattCharacteristic);
    }

    public CharacteristicUuidMapper() {
        super(1);
    }

    public final String uuidOf(BluetoothGattCharacteristic it) {
        return it.getUuid().toString();
    }
}
