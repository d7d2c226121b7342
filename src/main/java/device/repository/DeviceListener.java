package device.repository;

import app.headset.RogerDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives every device a scan finds, once per advertisement.
 */
public interface DeviceListener extends Function1<RogerDevice, Unit> {
}
