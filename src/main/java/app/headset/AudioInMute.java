/*
 * Models a two-byte command that mutes or unmutes the audio input, with value equality on its
 * single flag.
 */
package app.headset;

public final class AudioInMute extends ByteCommand
{

    public final boolean muted;

    public AudioInMute(boolean muted)
    {
        super();
        this.muted = muted;
    }

    public final byte[] toBytes()
    {
        // Byte 0 is the fixed code 4 and byte 1 is 1 when muted or 0 otherwise, so a mute request
        // encodes as {4, 1}.
        return (new byte[] {
            (byte)4, muted ? (byte)1 : (byte)0
        });
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof AudioInMute)
            {
                if(muted == ((AudioInMute)obj).muted)
                {
                    return true;
                } else
                {
                    return false;
                }
            } else
            {
                return false;
            }
        } else
        {
            return true;
        }
    }

    public final int hashCode()
    {
        // Equal objects share the same flag, so returning 1 or 0 keeps hashCode consistent with
        // equals.
        return (muted ? 1 : 0);
    }

    public final String toString()
    {
        return (new StringBuilder()).append("AudioInMute(muted=").append(muted).append(')').toString();
    }
}
