/*
 * Static helpers that test single bits of a characteristic's property mask and turn a GATT status
 * into log text. Each test masks getProperties() with one PROPERTY_ flag, so a characteristic
 * carrying several flags answers true to each test.
 */
package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Characteristic property tests and readable GATT status codes.
 */
public final class GattUtils {
    public static boolean isIndicatable(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
    }

    public static boolean isNotifiable(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
    }

    public static boolean isWritableWithoutResponse(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
    }

    public static String describeStatus(int status) {
        // Only GATT_SUCCESS gets a name; any other status, e.g. 7, becomes "GATT error 7".
        return status == BluetoothGatt.GATT_SUCCESS ? "GATT_SUCCESS" : "GATT error " + status;
    }
}
