/*
 * Builds the two-byte command that turns the output booster on or off. The value sent for off
 * depends on isRangeExtender2Supported, while the command code and the value for on stay the same
 * in both cases.
 */
package app.headset;

public final class OutputBooster extends ByteCommand
{

    public final boolean enable;
    public final boolean isRangeExtender2Supported;

    public OutputBooster(boolean enable, boolean isRangeExtender2Supported)
    {
        this.enable = enable;
        this.isRangeExtender2Supported = isRangeExtender2Supported;
    }

    public final byte[] toBytes()
    {
        byte abyte0[];
        byte byte0;
        // Both branches send code 6 first; only the byte that means off differs.
        if(isRangeExtender2Supported)
        {
            byte byte1 = 6;
            byte byte2;
            if(enable)
            {
                // With support, on is 1 and off is 0, so enable=false gives {6, 0}.
                byte2 = 1;
            } else
            {
                byte2 = 0;
            }
            abyte0 = (new byte[] {
                    byte1, byte2
            });
        } else
        {
            byte0 = 6;
            byte byte3;
            if(enable)
            {
                byte3 = 1;
            } else
            {
                // Without support, off is 2 rather than 0, so enable=false gives {6, 2}.
                // enable=true gives {6, 1} in either branch.
                byte3 = 2;
            }
            abyte0 = (new byte[] {
                    byte0, byte3
            });
        }
        return abyte0;
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof OutputBooster)
            {
                if(enable != ((OutputBooster)obj).enable)
                {
                    return false;
                }
                return isRangeExtender2Supported == ((OutputBooster)obj).isRangeExtender2Supported;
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
        int i = (enable ? 1 : 0);
        int j = (isRangeExtender2Supported ? 1 : 0);
        // enable adds 31 and the support flag adds 1, giving 0, 1, 31 or 32, so all four
        // combinations hash differently.
        return j + i * 31;
    }

    public final String toString()
    {
        boolean flag = enable;
        boolean flag1 = isRangeExtender2Supported;
        return (new StringBuilder())
                .append("OutputBooster(enable=").append(flag).append(", isRangeExtender2Supported=").append(flag1)
                .append(')').toString();
    }
}
