/*
 * Lists the microphone modes, each with the byte value that SwitchMode sends right after its
 * command code.
 */
package app.headset;

public enum MicMode {
    LAPEL((byte)0),
    TABEL((byte)1),
    POINTING((byte)2),
    AUDIO_INPUT((byte)3),
    OMNI((byte)4),
    CUSTOM1((byte)5),
    CUSTOM2((byte)6);

    public final byte value;

    MicMode(byte value) {
        this.value = value;
    }
}
