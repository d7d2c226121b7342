/*
 * One-method contract whose implementations choose which permissions to check; callers get only a
 * boolean.
 */
package bluetooth

/** Whether the app holds the permissions a Bluetooth scan needs. */
interface BluetoothPermissionInteractor {
    fun hasPermissions(): Boolean
}
