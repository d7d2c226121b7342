/*
 * Two-byte command with code 5 that carries a beam selection byte, compared and hashed on that
 * byte.
 */
package app.headset;

public final class SetTableBeams extends ByteCommand {
    public final byte beamsInByte;

    public SetTableBeams(byte beamsInByte) {
        super();
        this.beamsInByte = beamsInByte;
    }

    @Override
    public final byte[] toBytes() {
        // The byte is sent as given, so 3 encodes as {5, 3}; negative values pass through as well,
        // because Java bytes are signed.
        return new byte[]{5, beamsInByte};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetTableBeams)) {
            return false;
        }
        return beamsInByte == ((SetTableBeams)object).beamsInByte;
    }

    @Override
    public final int hashCode() {
        // Byte.hashCode is the byte's own int value, so equal bytes always hash equal.
        return Byte.hashCode(beamsInByte);
    }

    @Override
    public final String toString() {
        return "SetTableBeams(beamsInByte=" + beamsInByte + ')';
    }

}
