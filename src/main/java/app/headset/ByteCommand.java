/*
 * Base for messages that encode themselves as a raw byte array through toBytes.
 */
package app.headset;

public abstract class ByteCommand extends Message {
    public ByteCommand() { super(); }

    public abstract byte[] toBytes();
}
