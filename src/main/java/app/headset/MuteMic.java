/*
 * Two-byte command that mutes or unmutes the microphone, compared and hashed on its single flag.
 */
package app.headset;

public final class MuteMic extends ByteCommand
{
    public final boolean mute;

    public MuteMic(boolean mute)
    {
        super();
        this.mute = mute;
    }

    public final byte[] toBytes()
    {
        // Code 3 is followed by 1 for mute or 0 for unmute, so unmuting sends {3, 0}. AudioInMute
        // uses the same layout with code 4.
        return (new byte[] {
            (byte)3, mute ? (byte)1 : (byte)0
        });
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof MuteMic)
            {
                if(mute == ((MuteMic)obj).mute)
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
        // Returns 1 or 0, which matches equals because it compares only this flag.
        return (mute ? 1 : 0);
    }

    public final String toString()
    {
        return (new StringBuilder())
                .append("MuteMic(mute=").append(mute).append(')').toString();
    }
}
