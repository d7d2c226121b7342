/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of the audio input.
 */
package app.headset;

public final class ReadAudioInput extends Message {

    public static final ReadAudioInput INSTANCE = new ReadAudioInput();
}
