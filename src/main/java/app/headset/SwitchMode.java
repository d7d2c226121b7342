/*
 * Three-byte command that switches the microphone mode and sets the auto and multi-beam options.
 * After code 1 comes the MicMode's value, and the last byte packs the two flags. The no-argument
 * constructor fills in defaults through the mask constructor.
 */
package app.headset;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchMode extends ByteCommand
{
    public final MicMode micMode;
    public final boolean auto;
    public final boolean multiBeam;

    public SwitchMode(MicMode micMode, boolean auto, boolean multiBeam)
    {
        super();
        // This check runs before any field is set, so a null mode aborts construction.
        Intrinsics.checkNotNullParameter(micMode, "micMode");
        this.micMode = micMode;
        this.auto = auto;
        this.multiBeam = multiBeam;
    }

    public SwitchMode()
    {
        // Mask 7 sets all three bits, so this yields TABEL with auto and multiBeam both false.
        this(false/*auto*/, false/*multiBeam*/, 7/*default mask*/);
    }

    // Each set bit in mask selects the default for the matching parameter
    public SwitchMode(boolean auto, boolean multiBeam, int mask)
    {
        // Bit 0 picks TABEL, bit 1 forces auto to false and bit 2 forces multiBeam to false. A
        // clear bit keeps the flag that was passed, so mask 5 with auto=true keeps auto as true.
        this(((MicMode)((mask & 1) != 0 ? MicMode.TABEL : null)), (boolean)((mask & 2) != 0 ? false : auto), ((mask & 4) != 0 ? false : multiBeam));
    }

    public final byte[] toBytes()
    {
        byte byte0;
        if(multiBeam)
        {
            // multiBeam adds 2 and auto adds 1, so the last byte is 0 to 3: both flags give 3,
            // multiBeam alone gives 2 and auto alone gives 1.
            byte0 = (byte)(auto ? 3 : 2);
        } else
        {
            byte0 = (byte)(auto ? 1 : 0);
        }
        return (new byte[] {
            1, micMode.value, byte0
        });
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof SwitchMode)
            {
                if(micMode != ((SwitchMode)obj).micMode)
                {
                    return false;
                }
                if(auto != ((SwitchMode)obj).auto)
                {
                    return false;
                }
                return multiBeam == ((SwitchMode)obj).multiBeam;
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
        // An enum hashes by identity, so this value is stable within a run but can differ across
        // runs.
        int i = micMode.hashCode();
        int j = (auto ? 1 : 0);
        int k = (multiBeam ? 1 : 0);
        return (j + i * 31) * 31 + k;
    }

    public final String toString()
    {
        MicMode micmode = micMode;
        boolean flag = auto;
        return (new StringBuilder()).append("SwitchMode(micMode=").append(micmode).append(", auto=").append(flag).append(", multiBeam=").append(multiBeam).append(')').toString();
    }
}
