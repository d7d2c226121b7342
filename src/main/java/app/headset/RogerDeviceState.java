/*
 * Aggregates a full device snapshot: id, current MicMode, receiver pairing, state flags, mic-mode
 * flags and active beams. Equality and hashing delegate to each component's own equals and
 * hashCode, so two snapshots match only when every nested value matches field by field. Every
 * component is itself built from final fields, so a snapshot cannot change after construction.
 */
package app.headset;

import kotlin.jvm.internal.Intrinsics;

public final class RogerDeviceState
{
    public final String deviceId;
    public final MicMode micMode;
    public final ReceiverPairingState receiverPairingState;
    public final RogerStateParams stateParams;
    public final MicModeParams micModeParams;
    public final ActiveBeams activeBeams;

    /**
     * Stores the references as given, without copying them and without checking for null.
     */
    public RogerDeviceState(String deviceId, MicMode micMode, ReceiverPairingState receiverPairingState, RogerStateParams stateParams, MicModeParams micModeParams, ActiveBeams activeBeams)
    {
        this.deviceId = deviceId;
        this.micMode = micMode;
        this.receiverPairingState = receiverPairingState;
        this.stateParams = stateParams;
        this.micModeParams = micModeParams;
        this.activeBeams = activeBeams;
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof RogerDeviceState)
            {
                if(!Intrinsics.areEqual(deviceId, ((RogerDeviceState)obj).deviceId))
                {
                    return false;
                }
                // MicMode is an enum, so a reference comparison is enough here.
                if(micMode != ((RogerDeviceState)obj).micMode)
                {
                    return false;
                }
                // Nested values use a null-safe equals, which falls through to the component
                // classes' field-by-field checks.
                if(!Intrinsics.areEqual(receiverPairingState, ((RogerDeviceState)obj).receiverPairingState))
                {
                    return false;
                }
                if(!Intrinsics.areEqual(stateParams, ((RogerDeviceState)obj).stateParams))
                {
                    return false;
                }
                if(!Intrinsics.areEqual(micModeParams, ((RogerDeviceState)obj).micModeParams))
                {
                    return false;
                }
                return Intrinsics.areEqual(activeBeams, ((RogerDeviceState)obj).activeBeams);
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
        // Applies Horner's rule with base 31 across the six component hashes, and int overflow
        // wraps silently. Every component must be non-null here. micMode.hashCode() is the enum
        // constant's identity hash, so this value can differ from one run to the next.
        return ((((deviceId.hashCode() * 31 + micMode.hashCode()) * 31 + receiverPairingState.hashCode()) * 31 + stateParams.hashCode()) * 31 + micModeParams.hashCode()) * 31 + activeBeams.hashCode();
    }

    public final String toString()
    {
        return (new StringBuilder())
                .append("RogerDeviceState(deviceId=").append(deviceId)
                .append(", micMode=").append(micMode)
                .append(", receiverPairingState=").append(receiverPairingState)
                .append(", stateParams=").append(stateParams)
                .append(", micModeParams=").append(micModeParams)
                .append(", activeBeams=").append(activeBeams)
                .append(')').toString();
    }
}
