/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the mic-mode
 * parameters.
 */
package app.headset;

public final class ReadMicModeParams extends Message {
    public static final ReadMicModeParams INSTANCE = new ReadMicModeParams();
}
