/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the device state.
 */
package app.headset;

public final class ReadDeviceState extends Message {
    public static final ReadDeviceState INSTANCE = new ReadDeviceState();
}
