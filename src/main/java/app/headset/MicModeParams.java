package app.headset;

public final class MicModeParams
{

    public final boolean micModeAuto;
    public final boolean spatialMultiBeamEnabled;
    public final boolean isMicMuted;
    public final boolean isAudioInputMuted;
    public final boolean customMode1Configured;
    public final boolean customMode2Configured;
    public final boolean headsetMode;

    /**
     * All seven flags are positional booleans, so swapping two arguments still compiles; keep the
     * argument order the same as the field order.
     */
    public MicModeParams(
            boolean micModeAuto,
            boolean spatialMultiBeamEnabled,
            boolean isMicMuted,
            boolean isAudioInputMuted,
            boolean customMode1Configured,
            boolean customMode2Configured,
            boolean headsetMode)
    {
        this.micModeAuto = micModeAuto;
        this.spatialMultiBeamEnabled = spatialMultiBeamEnabled;
        this.isMicMuted = isMicMuted;
        this.isAudioInputMuted = isAudioInputMuted;
        this.customMode1Configured = customMode1Configured;
        this.customMode2Configured = customMode2Configured;
        this.headsetMode = headsetMode;
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof MicModeParams)
            {
                // Fields are checked in declaration order, and the first mismatch returns false.
                if(micModeAuto != ((MicModeParams)obj).micModeAuto)
                {
                    return false;
                }
                if(spatialMultiBeamEnabled != ((MicModeParams)obj).spatialMultiBeamEnabled)
                {
                    return false;
                }
                if(isMicMuted != ((MicModeParams)obj).isMicMuted)
                {
                    return false;
                }
                if(isAudioInputMuted != ((MicModeParams)obj).isAudioInputMuted)
                {
                    return false;
                }
                if(customMode1Configured != ((MicModeParams)obj).customMode1Configured)
                {
                    return false;
                }
                if(customMode2Configured != ((MicModeParams)obj).customMode2Configured)
                {
                    return false;
                }
                return headsetMode == ((MicModeParams)obj).headsetMode;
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
        int i = (micModeAuto ? 1 : 0);
        int j = (spatialMultiBeamEnabled ? 1 : 0);
        int k = (isMicMuted ? 1 : 0);
        int l = (isAudioInputMuted ? 1 : 0);
        int i1 = (customMode1Configured ? 1 : 0);
        int j1 = (customMode2Configured ? 1 : 0);
        int k1 = (headsetMode ? 1 : 0);
        // Applies Horner's rule with base 31 over the seven flags in declaration order. With only
        // micModeAuto set the result is 31^6 = 887503681, with only headsetMode set it is 1, and
        // with all set it is 917087137, so the value stays inside int range.
        return (j1 + (i1 + (l + (k + (j + i * 31) * 31) * 31) * 31) * 31) * 31 + k1;
    }

    public final String toString()
    {
        // The output lists each flag name and value in declaration order, wrapped in
        // MicModeParams(...).
        boolean flag = micModeAuto;
        boolean flag1 = spatialMultiBeamEnabled;
        boolean flag2 = isMicMuted;
        boolean flag3 = isAudioInputMuted;
        boolean flag4 = customMode1Configured;
        boolean flag5 = customMode2Configured;
        boolean flag6 = headsetMode;
        return (new StringBuilder())
                .append("MicModeParams(micModeAuto=").append(flag)
                .append(", spatialMultiBeamEnabled=").append(flag1)
                .append(", isMicMuted=").append(flag2)
                .append(", isAudioInputMuted=").append(flag3)
                .append(", customMode1Configured=").append(flag4)
                .append(", customMode2Configured=").append(flag5)
                .append(", headsetMode=").append(flag6)
                .append(')').toString();
    }
}
