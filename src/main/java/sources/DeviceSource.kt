package sources

/** A source of the paired devices. */
interface DeviceSource
