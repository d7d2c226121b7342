/*
 * Immutable set of five device-state flags: isPaired, isInMtn, boosterEnabled, onlyStereoReceivers
 * and isMTNBlockedState. It has value equality and a readable toString.
 */
package app.headset;

public final class RogerStateParams
{
    public final boolean isPaired;
    public final boolean isInMtn;
    public final boolean boosterEnabled;
    public final boolean onlyStereoReceivers;
    public final boolean isMTNBlockedState;

    /**
     * All five parameters are positional booleans, so the argument order must match the field
     * order or the flags are silently misassigned.
     */
    public RogerStateParams(boolean isPaired, boolean isInMtn, boolean boosterEnabled, boolean onlyStereoReceivers, boolean isMTNBlockedState)
    {
        this.isPaired = isPaired;
        this.isInMtn = isInMtn;
        this.boosterEnabled = boosterEnabled;
        this.onlyStereoReceivers = onlyStereoReceivers;
        this.isMTNBlockedState = isMTNBlockedState;
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof RogerStateParams)
            {
                // Fields are checked in declaration order, and the first mismatch returns false.
                if(isPaired != ((RogerStateParams)obj).isPaired)
                {
                    return false;
                }
                if(isInMtn != ((RogerStateParams)obj).isInMtn)
                {
                    return false;
                }
                if(boosterEnabled != ((RogerStateParams)obj).boosterEnabled)
                {
                    return false;
                }
                if(onlyStereoReceivers != ((RogerStateParams)obj).onlyStereoReceivers)
                {
                    return false;
                }
                return isMTNBlockedState == ((RogerStateParams)obj).isMTNBlockedState;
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
        int i = (isPaired ? 1 : 0);
        int j = (isInMtn ? 1 : 0);
        int k = (boosterEnabled ? 1 : 0);
        int l = (onlyStereoReceivers ? 1 : 0);
        int i1 = (isMTNBlockedState ? 1 : 0);
        // Applies Horner's rule with base 31 over the five flags. With only isPaired set the
        // result is 31^4 = 923521, with only isMTNBlockedState set it is 1, and with all set it is
        // 954305, well inside int range.
        return (l + (k + (j + i * 31) * 31) * 31) * 31 + i1;
    }

    public final String toString()
    {
        boolean flag = isPaired;
        boolean flag1 = isInMtn;
        boolean flag2 = boosterEnabled;
        boolean flag3 = onlyStereoReceivers;
        boolean flag4 = isMTNBlockedState;
        // Prints each flag name and value in declaration order, wrapped in RogerStateParams(...).
        return (new StringBuilder())
                .append("RogerStateParams(isPaired=").append(flag)
                .append(", isInMtn=").append(flag1)
                .append(", boosterEnabled=").append(flag2)
                .append(", onlyStereoReceivers=").append(flag3)
                .append(", isMTNBlockedState=").append(flag4)
                .append(')').toString();
    }
}
