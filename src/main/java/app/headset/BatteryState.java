/*
 * Pairs a device id with a battery level as an immutable value, compared and hashed on both
 * fields.
 */
package app.headset;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryState
{
    public final String deviceId;
    /**
     * Stored as given, with no range check in the constructor.
     */
    public final int batteryLvl;

    public BatteryState(String deviceId, int batteryLvl)
    {
        this.deviceId = deviceId;
        this.batteryLvl = batteryLvl;
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof BatteryState)
            {
                // This comparison is null-safe, so two states with null ids still count as equal
                // when their levels match.
                if(!Intrinsics.areEqual(deviceId, ((BatteryState)obj).deviceId))
                {
                    return false;
                }
                return batteryLvl == ((BatteryState)obj).batteryLvl;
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
        // Unlike equals, this needs a non-null deviceId. The id hash is multiplied by 31 and the
        // level is added, so a level of 80 adds 80.
        return deviceId.hashCode() * 31 + Integer.hashCode(batteryLvl);
    }

    public final String toString()
    {
        return (new StringBuilder())
                .append("BatteryState(deviceId=").append(deviceId).append(", batteryLvl=").append(batteryLvl)
                .append(')').toString();
    }
}
