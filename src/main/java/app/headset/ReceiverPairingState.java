/*
 * Records whether a left and a right receiver are present, as an immutable value with equality on
 * both flags.
 */
package app.headset;

public final class ReceiverPairingState
{

    public final boolean hasLeftReceiver;
    public final boolean hasRightReceiver;

    public ReceiverPairingState(boolean hasLeftReceiver, boolean hasRightReceiver)
    {
        this.hasLeftReceiver = hasLeftReceiver;
        this.hasRightReceiver = hasRightReceiver;
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof ReceiverPairingState)
            {
                // The left flag is checked first, and a mismatch there ends the comparison.
                if(hasLeftReceiver != ((ReceiverPairingState)obj).hasLeftReceiver)
                {
                    return false;
                }
                return hasRightReceiver == ((ReceiverPairingState)obj).hasRightReceiver;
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
        int i = (hasLeftReceiver ? 1 : 0);
        int j = (hasRightReceiver ? 1 : 0);
        // The left flag weighs 31 and the right flag weighs 1, giving 0, 1, 31 or 32, so the four
        // states hash apart; left only gives 31.
        return j + i * 31;
    }

    public final String toString()
    {
        return (new StringBuilder())
                .append("ReceiverPairingState(hasLeftReceiver=").append(hasLeftReceiver).append(", hasRightReceiver=")
                .append(hasRightReceiver).append(')').toString();
    }
}
