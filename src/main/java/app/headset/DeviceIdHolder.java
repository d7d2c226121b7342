/*
 * Common base that stores one device id for the connected and disconnected id types that extend
 * it.
 */
package app.headset;

public abstract class DeviceIdHolder
{

    public final String deviceId;

    public DeviceIdHolder(String s)
    {
        super();
        deviceId = s;
    }
}
