/*
 * Two-byte command that sends a beam selection byte for one of two custom modes, with first
 * choosing which one.
 */
package app.headset;

public final class SetCustomMode extends ByteCommand {
    public final boolean first;
    public final byte beamsInByte;

    public SetCustomMode(boolean first, byte beamsInByte) {
        super();
        this.first = first;
        this.beamsInByte = beamsInByte;
    }

    @Override
    public final byte[] toBytes() {
        // When first is true the code is 2, otherwise it is 7, and beamsInByte is sent unchanged,
        // so SetCustomMode(false, 5) encodes as {7, 5}.
        return new byte[]{(first ? (byte)2 : (byte)7), beamsInByte};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetCustomMode)) {
            return false;
        }
        return first == ((SetCustomMode)object).first && beamsInByte == ((SetCustomMode)object).beamsInByte;
    }

    @Override
    public final int hashCode() {
        var result = (first ? 1 : 0);
        // Byte.hashCode returns the byte's int value, so first=true with beams 5 hashes to 31 + 5
        // = 36.
        result = result * 31 + Byte.hashCode(beamsInByte);
        return result;
    }

    @Override
    public final String toString() {
        return "SetCustomMode(first=" + first + ", beamsInByte=" + beamsInByte + ')';
    }
}
