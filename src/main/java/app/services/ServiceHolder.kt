/*
 * Typed as Any, so callers cast to the repository type they expect; DeviceClient narrows it to
 * DeviceRepositoryImpl.
 */
package app.services

/** Holds the device repository of the activity's presenter. */
interface ServiceHolder {
    val repository: Any
}
