/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the microphone
 * mode.
 */
package app.headset;

public final class ReadMicMode extends Message {
    public static final ReadMicMode INSTANCE = new ReadMicMode();
}
