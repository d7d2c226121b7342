package device.repository

/**
 * The paired devices and the operations on them; DeviceRepositoryImpl is the one implementation.
 */
interface DeviceRepository
