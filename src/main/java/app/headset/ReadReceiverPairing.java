/*
 * Field-less message with one shared INSTANCE, whose type alone marks a read of receiver pairing.
 */
package app.headset;

public final class ReadReceiverPairing extends Message {
    public static final ReadReceiverPairing INSTANCE = new ReadReceiverPairing();
}
