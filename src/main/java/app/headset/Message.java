/*
 * It has no fields or methods of its own, so it serves only as a common supertype.
 */
package app.headset;

/**
 * Base of every operation queued on a GattClient: connections, reads and commands.
 */
public abstract class Message {
    public Message() {
        super();
    }
}
