/*
 * Removes a found device once the presenter's disappearance timeout has passed, then shows the
 * smaller list in the view. Cancelling the launching job during the delay keeps the device listed.
 */
package app.pairing

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DeviceDisappearanceTimer(
    private val presenter: SearchDevicePresenter,
    private val device: MapiDevice
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(presenter.disappearTimeoutMs)
        val childJob = scope.coroutineContext[Job]
        // This is true when the scope has no Job or when its Job is still active.
        if (childJob?.isActive != false) {
            presenter.foundDevices.remove(device)
            presenter.view?.showDevices(presenter.foundDevices.toList())
        }
    }
}
