/*
 * Presenter for the save-custom-mode screen: it decides when Save may be enabled and reports an
 * error when the device connection is lost. On attach it collects the device flow, stores each new
 * device and re-checks the typed name against that device's two custom mode names. With a device
 * already held, it also watches that device's connection state. Only that connection watch is kept
 * in saveJob and cancelled on detach.
 */
package app.ui.savemode

import app.dialog.ui.launchCollect
import app.headset.ConnectedDeviceId
import app.injection.BasePresenter
import device.model.Beam
import app.repository.DeviceRepository
import app.repository.ModeRepository
import app.repository.SettingsRepository
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map

@FragmentScoped
class SaveCustomModePresenter @Inject constructor(
    taskHandler: kotlinx.coroutines.CoroutineDispatcher,
    @JvmField val settings: SettingsRepository,
    private val deviceRepository: DeviceRepository,
    private val modeRepository: ModeRepository
) : BasePresenter<SaveModeView, ModeActionsView>(taskHandler) {

    /**
     * Beams handed to this screen; lateinit, so they must be assigned before any read.
     */
    lateinit var beams: List<Beam>
    @JvmField
    var customModeName = ""
    @JvmField
    var device: MapiDevice? = null
    /**
     * Holds only the connection-state collection, not the device-flow collection.
     */
    private var saveJob: Job? = null


    override fun onViewDetached() {
        saveJob?.cancel()
    }

    override fun onViewAttached() {
        job?.let { scope ->
            deviceRepository.deviceFlow().launchCollect(scope) { newDevice ->
                device = newDevice
                updateSaveEnabled()
            }

            // Uses the device held at attach time; if none is held yet, no connection watch is
            // started.
            device?.let { currentDevice ->
                saveJob = runCatching {
                    modeRepository
                        .connectionState(currentDevice.id)
                        .map { it is ConnectedDeviceId }
                        .launchCollect(scope) { deviceIsStillConnected ->
                            if (!deviceIsStillConnected) {
                                router?.showError()
                            }
                        }
                }.onFailure {
                    router?.showError()
                }.getOrNull()
            }
        }
        view?.setLoading(false)
    }

    /**
     * Save is enabled only for a name of 2 to 20 letters, digits or spaces that matches neither
     * custom mode name, ignoring case; for example "ab" is refused when customMode1Name is "AB".
     */
    fun updateSaveEnabled() {
        val customModeNames = listOf(
            device?.customMode1Name,
            device?.customMode2Name
        )
        view?.apply {
            val customModeNameIsAvailable =
                customModeNames.any { it?.equals(customModeName, ignoreCase = true) == true }
            val customModeNameIsValid = customModeName.all { it.isLetterOrDigit() || it == ' ' }
            val customModeNameHasValidLength = customModeName.length in 2..20
            setSaveEnabled(!customModeNameIsAvailable && customModeNameIsValid && customModeNameHasValidLength)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
