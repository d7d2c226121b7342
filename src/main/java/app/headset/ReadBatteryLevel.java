/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the battery level.
 */
package app.headset;

public final class ReadBatteryLevel extends Message {
    public static final ReadBatteryLevel INSTANCE = new ReadBatteryLevel();
}
