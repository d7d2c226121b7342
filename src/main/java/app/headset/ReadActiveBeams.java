/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the active beams.
 */
package app.headset;

public final class ReadActiveBeams extends Message {
    public static final ReadActiveBeams INSTANCE = new ReadActiveBeams();
}
