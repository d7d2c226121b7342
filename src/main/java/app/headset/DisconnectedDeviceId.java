/*
 * Wraps the id of a device that has disconnected; the base class stores the id first, and a null
 * id then aborts construction.
 */
package app.headset;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectedDeviceId extends DeviceIdHolder
{

    public DisconnectedDeviceId(String deviceId)
    {
        super(deviceId);
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    }
}
