/*
 * The repository is typed Any, so its concrete kind is not fixed here.
 */
package device.interactor

/** The repository the table beams are sent through. */
interface BeamInteractor {
    val repository: Any
}
