/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the Roger state.
 */
package app.headset;

public final class ReadRogerState extends Message {
    public static final ReadRogerState INSTANCE = new ReadRogerState();
}
