package device.interactor

/** The device provider the injector hands to the table mode. */
interface DeviceProviderImpl : DeviceProvider
