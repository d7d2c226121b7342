/*
 * Wraps the id of a device that has connected, and construction fails with an exception when the
 * id is null.
 */
package app.headset;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedDeviceId extends DeviceIdHolder
{

    public ConnectedDeviceId(String deviceId)
    {
        super(deviceId);
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    }
}
