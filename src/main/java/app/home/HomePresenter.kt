/*
 * Drives a device home screen: it loads the selected device from the local repository, connects it
 * when needed, and turns state, connection and battery flows into view and router calls.
 * fetchDevice runs on attach. It either connects the device through connectToDevice or starts
 * receiveStateUpdates directly. A successful connect also ends in receiveStateUpdates, which
 * replaces the three tracked collectors. Shared mutable fields (device, deviceState, deviceMode,
 * modes, connectionInfo) are written by these collectors and read by selectMode and the show*
 * helpers. Nearly every path branches on preferences.isRealDeviceFlow(): the other flow picks
 * screens from DeviceRepositoryImpl.nextSequence instead of live device state.
 */
package app.home

import android.os.Build
import app.firmware.FirmwareBannerPolicy
import app.analytics.HomeAnalytics
import app.dialog.ui.launchCollect
import app.domain.DeviceInteractor
import device.repository.DeviceRepository
import app.domain.LocalDeviceRepository
import app.firmware.FirmwareInteractor
import app.headset.ConnectedDeviceId
import app.headset.MicMode
import app.headset.RogerDeviceState
import app.headset.RogerProductId
import app.injection.BasePresenter
import logging.Logger.debug as debugLog
import app.model.BatteryIndicator
import app.model.DeviceMode
import app.preferences.PreferenceContract
import app.util.ResourcesHolder
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.repository.DeviceRepositoryImpl
import java.util.LinkedHashSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take

/**
 * deviceSource, connectUseCase and deviceInteractor share one type but are kept apart; each call
 * below goes to the one it names.
 */
class HomePresenter(
  @JvmField val deviceSource: DeviceInteractor,
  deviceRepo: LocalDeviceRepository,
  private val connectUseCase: DeviceInteractor,
  private val resourcesHolder: ResourcesHolder,
  private val deviceInteractor: DeviceInteractor,
  private val analytics: HomeAnalytics,
  @JvmField val preferences: PreferenceContract,
  @JvmField val firmwareInteractor: FirmwareInteractor,
  private val dateFormatter: FirmwareBannerPolicy,
  private val flags: ResourcesHolder,
  private val buildInfo: app.eventloop.BuildInfo,
  baseTaskHandler: kotlinx.coroutines.CoroutineDispatcher
) : BasePresenter<HomeMvpView, HomeViewActions>(baseTaskHandler) {

  @JvmField val deviceRepo: LocalDeviceRepository = deviceRepo

  @JvmField var deviceMode: DeviceMode? = null

  /**
   * Ordered set of modes offered to dialogs. It is rebuilt wholesale by applyDeviceState, and
   * duplicates by equals are dropped.
   */
  @JvmField val modes = LinkedHashSet<DeviceMode>()
  /**
   * Last state received from the combined state collector; null until the first one arrives.
   */
  @JvmField var deviceState: RogerDeviceState? = null

  @JvmField var device: MapiDevice? = null

  /**
   * Makes the low-battery message show once per drop. It is cleared when the level rises above 20
   * or a different device is selected.
   */
  private var batteryLowWarned: Boolean = false
  private var lastBatteryLevel: Int = 100

  /**
   * Handles of the collectors started by receiveStateUpdates, kept so cancelSubscriptions can stop
   * them before new ones start.
   */
  private var stateJob: Job? = null
  private var batteryJob: Job? = null
  private var connectionJob: Job? = null

  /**
   * Product info of the current connection; it gates the connection-success analytics and the
   * single connection-loss message.
   */
  @JvmField var connectionInfo: RogerProductId? = null

  override fun onViewAttached() {
    // Build.VERSION_CODES.R is API 30, so this applies from API 31 on. Without Bluetooth
    // permissions only the progress is hidden and no device flow is started.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && !flags.hasBluetoothPermissions()) {
      view?.hideProgress()
    } else {
      fetchDevice()
    }
  }

  override fun onViewDetached() {
    // Clearing analytics here also discards any connection time summed over failed attempts.
    analytics.reset()
    cancelSubscriptions()
  }

  fun cancelSubscriptions() {
    debugLog("Cancelling current subscriptions")
    stateJob?.cancel()
    batteryJob?.cancel()
    connectionJob?.cancel()
  }

  fun connectToDevice(device: MapiDevice) {
    debugLog("connectToDevice() called with: device = ${device.id}")
    val scope = scope ?: return
    view?.showRenameDialog(device.name, modes.toList())
    analytics.onConnectAttempt()

    // Connect, then take the first state only to read the multibeam flag and emit success. catch
    // turns an error in either step into a failure Result. The product-id lookup then runs for
    // both outcomes.
    val connection = deviceSource.connect(device)
      .flatMapConcat {
        deviceSource.deviceStates(device.id).take(1).map { state: RogerDeviceState ->
          view?.setMultibeamSupported(state.micModeParams.spatialMultiBeamEnabled)
          Result.success(Unit)
        }
      }
      .catch { emit(Result.failure(it)) }
      .flatMapConcat { result ->
        deviceSource.productId(device.id)
          .map { info ->
            firmwareInteractor.setProductId(info.firmwareRevision)
            debugLog("Wrote ${info.firmwareRevision}")
            // Stored before the Result goes downstream so the collector below can read it.
            connectionInfo = info
            result
          }
          // On failure the previous connection result is passed on unchanged
          .catch { emit(result) }
      }

    // Runs once per emission of the product-id flow, so a flow that emits several times repeats
    // the message and receiveStateUpdates.
    launchCollect(connection, scope) { result ->
      if (result.isSuccess) {
        val info = connectionInfo
        // Success analytics are only reported when product info was stored; receiveStateUpdates
        // runs either way.
        if (info != null) {
          val id = device.id
          val now = System.currentTimeMillis()
          val infoParams = HomeAnalytics.deviceParams(info)
          val duration = now - analytics.attemptStartTime
          analytics.totalConnectionTime += duration
          val attemptParams = HomeAnalytics.attemptParams(
            analytics.totalConnectionTime, analytics.attempts, duration, id
          )
          // Attempt params go in first, so a key also present in the device params takes the
          // device value.
          val params = LinkedHashMap(attemptParams)
          params.putAll(infoParams)
          // Reset only on success; after failures totalConnectionTime keeps accumulating until a
          // success or detach.
          analytics.reset()
          view?.showStatusMessages(R.string.roger_connection_success, params)
        }
        receiveStateUpdates()
      } else {
        val id = device.id
        // Each failure adds only the time of its own attempt.
        val duration = System.currentTimeMillis() - analytics.attemptStartTime
        analytics.totalConnectionTime += duration
        val params = HomeAnalytics.attemptParams(
          analytics.totalConnectionTime, analytics.attempts, duration, id
        )
        view?.showStatusMessages(R.string.roger_connection_failed, params)
        showDeviceDisconnected(device)
      }
    }
  }

  fun fetchDevice() {
    debugLog("Fetching device")
    val scope = scope ?: return

    // Pass-through map that shows a non-empty list as a side effect; empty lists reach the next
    // step unchanged.
    val devices = deviceRepo.devices().map { list ->
      if (list.isNotEmpty()) {
        view?.showDevices(list)
        view?.showToast(list.size.toString())
      }
      list
    }
    // A list that is empty or has no selected entry is skipped until one with a selection comes.
    val selectedDevice = devices.mapNotNull { list -> list.firstOrNull { it.selected } }
    // flatMapConcat waits for the modes flow of one selection to complete before handling the next
    // selection.
    val deviceWithModes = selectedDevice.flatMapConcat { selected ->
      connectUseCase.availableModes().map { modeList -> selected to modeList }
    }

    launchCollect(deviceWithModes, scope) { (selected, modeList) ->
      if (this.device != selected) {
        batteryLowWarned = false
      }
      this.device = selected
      // Without a received state only the base modes are used; custom modes are added once
      // applyDeviceState runs.
      val state = deviceState
      if (state != null) {
        applyDeviceState(state, modeList)
      } else {
        modes.clear()
        modes.addAll(modeList)
      }

      if (preferences.isRealDeviceFlow()) {
        if (!selected.connected) {
          connectToDevice(selected)
        } else {
          val id = selected.id
          // This product-id collection is not stored in a job, so cancelSubscriptions does not
          // stop it.
          val currentScope = this@HomePresenter.scope
          if (currentScope != null) {
            val productInfo = deviceSource.productId(id)
              .map { info -> connectionInfo = info }
              .catch { }
            launchCollect(productInfo, currentScope) { }
          }
          receiveStateUpdates()
        }
      } else if (selected.connected) {
        // Screen follows the last connection state reported by the repository
        when ((DeviceRepositoryImpl.nextSequence - 1)) {
          0 -> showDeviceConnected(selected)
          1 -> view?.showForgetDialog(selected.name, modes.toList())
          2 -> showDeviceDisconnected(selected)
          3 -> view?.showDeviceList(selected.name, modes.toList())
          4 -> view?.showUpdateDialog(selected.name, modes.toList())
          5 -> view?.showInfoDialog(selected.name, modes.toList())
          6 -> showFirmwareUpdate(selected)
          7 -> {
            // Replaces the first entry with an automatic presenter mode and rebuilds the set.
            // modes must be non-empty here, and if the new entry equals another, the set keeps
            // only one.
            val list = modes.toMutableList()
            val presenterMode = DeviceMode.PresenterMode
            list[0] = DeviceMode.AutoMode(presenterMode)
            modes.clear()
            modes.addAll(list.toSet())
            deviceMode = DeviceMode.AutoMode(presenterMode)
            showDeviceConnected(selected)
          }
          8 -> view?.showRemoveDialog(selected.name, modes.toList())
          9 -> showDeviceUnknownMode(selected)
          10 -> showDeviceMode(selected, DeviceMode.AutoMode(DeviceMode.PresenterMode))
          else -> {}
        }
      } else {
        connectToDevice(selected)
      }
    }
  }

  fun showModeTitle(mode: DeviceMode) {
    // Used as an expression, so the when must cover every DeviceMode subtype; a custom mode picks
    // its title from isFirst().
    val titleRes = when (mode) {
      is DeviceMode.AutoMode -> R.string.auto_mode
      is DeviceMode.TableMode -> R.string.table_mode
      is DeviceMode.PointingMode -> R.string.pointing_mode
      is DeviceMode.PresenterMode -> R.string.presenter_mode
      is DeviceMode.CustomMode -> {
        if (mode.isFirst()) {
          R.string.custom_one_mode
        } else {
          R.string.custom_two_mode
        }
      }
    }

    view?.showMessage(titleRes)
  }

  fun selectMode(deviceMode: DeviceMode) {
    if (preferences.isRealDeviceFlow()) {
      val scope = scope
      // Reselecting the current mode sends nothing. Here this.deviceMode is the field, since the
      // parameter shadows it.
      if (scope != null && deviceMode != this.deviceMode) {
        if (firmwareInteractor.showsModeImmediately()) {
          // Optimistic display: any automatic request is shown as automatic table mode whatever
          // its inner mode. If this branch is skipped, the field only changes when a new state is
          // received.
          val shownMode = if (deviceMode is DeviceMode.AutoMode) {
            DeviceMode.AutoMode(DeviceMode.TableMode)
          } else {
            deviceMode
          }
          view?.showDeviceDetails(shownMode)
          this.deviceMode = shownMode
        }
        val deviceId = device?.id
        if (deviceId != null) {
          // The connected screen is refreshed before the mode command is launched, so it still
          // lists the modes from before the switch.
          device?.let(::showDeviceConnected)
          // Defaults to false when no state has been received yet.
          val syncMode = deviceState?.micModeParams?.spatialMultiBeamEnabled ?: false
          when {
            deviceMode is DeviceMode.AutoMode ->
              launchCollect(connectUseCase.setAutoMode(deviceId, syncMode), scope) { }
            deviceMode == DeviceMode.PresenterMode ->
              launchCollect(connectUseCase.setPresenterMode(deviceId, syncMode), scope) { }
            deviceMode == DeviceMode.PointingMode ->
              launchCollect(connectUseCase.setPointingMode(deviceId, syncMode), scope) { }
            // Only custom modes send a command here; any other subtype falls through with no
            // request.
            deviceMode != DeviceMode.TableMode -> {
              if (deviceMode is DeviceMode.CustomMode) {
                launchCollect(
                  connectUseCase.setCustomMode(deviceId, deviceMode.isFirst(), syncMode),
                  scope
                ) { }
              }
            }
            else -> launchCollect(
              deviceInteractor.enableAllSectors(deviceId).flatMapConcat {
                connectUseCase.setTableMode(deviceId, syncMode)
              },
              scope
            ) { }
          }
          showModeTitle(deviceMode)
          return
        }
        debugLog("Can't select without proper id")
      }
    } else {
      var handled = false
      val deviceData = device
      // In this branch the field deviceMode is never updated; the request only opens a dialog or
      // the mode-switch screen.
      if (deviceData != null && (DeviceRepositoryImpl.nextSequence - 1) == 7) {
        if (deviceMode != this.deviceMode && deviceMode !is DeviceMode.PresenterMode) {
          view?.showSwitchDialog(deviceData.name, modes.toList(), deviceMode)
        } else {
          showModeSwitch(deviceData, deviceMode)
        }
        handled = true
      }

      if (handled) {
        return
      }

      if (deviceMode != this.deviceMode) {
        this.deviceMode = deviceMode

        when {
          // The table wizard is shown at most once, tracked by the stored preference; later table
          // selections show details instead.
          deviceMode is DeviceMode.TableMode && !preferences.isTableWizardShown() -> {
            router?.showTableModeWizard()
            preferences.setTableWizardShown()
          }
          else -> view?.showDeviceDetails(deviceMode)
        }
        showModeTitle(deviceMode)
      }
    }
  }

  fun applyDeviceState(state: RogerDeviceState, list: List<DeviceMode>) {
    // Rebuilt from scratch on every state, so custom modes removed on the device disappear here
    // too.
    modes.clear()
    modes.addAll(list)

    device?.hasCustomMode1 = state.micModeParams.customMode1Configured
    device?.hasCustomMode2 = state.micModeParams.customMode2Configured

    if (state.micModeParams.customMode1Configured) {
      // Falls back to the default resource name when there is no device or it has no stored name.
      val name = device?.customMode1Name ?: resourcesHolder.getString(R.string.CUSTOM_MODE_ONE_DEFAULT_NAME)
      modes.add(DeviceMode.CustomMode(name, 1))
    }
    if (state.micModeParams.customMode2Configured) {
      val name = device?.customMode2Name ?: resourcesHolder.getString(R.string.CUSTOM_MODE_TWO_DEFAULT_NAME)
      modes.add(DeviceMode.CustomMode(name, 2))
    }

    // Persists the updated custom-mode flags of the current device.
    device?.let {
      deviceRepo.updateDevice(it)
    }
  }

  fun receiveStateUpdates() {
    val scope = scope ?: return
    // Stops any earlier state, battery and connection collectors so repeated calls do not stack
    // duplicates.
    cancelSubscriptions()
    val deviceId = device?.id
    if (deviceId == null) {
      debugLog("can't receive updates without selected device")
      return
    }

    // combine emits only after both flows have emitted once, then again on each emission of
    // either. That modes are rebuilt before each state reaches the collector.
    val combined = combine(deviceSource.deviceStates(deviceId), connectUseCase.availableModes()) { newState, modeList ->
      debugLog("Got new state, processing modes")
      applyDeviceState(newState, modeList)
      newState
    }

    stateJob = launchCollect(combined, scope) { state: RogerDeviceState ->
      deviceState = state
      debugLog("Showing device state $state")
      val deviceData = device ?: return@launchCollect

      // A custom state whose entry is missing from modes is reset to table mode. The first-custom
      // check only applies when the automatic flag is off.
      val missingCustomMode =
        (!state.micModeParams.micModeAuto && state.micMode == MicMode.CUSTOM1 &&
          modes.none { it is DeviceMode.CustomMode && it.isFirst() }) ||
          (state.micMode == MicMode.CUSTOM2 &&
            modes.none { it is DeviceMode.CustomMode && !it.isFirst() })

      if (missingCustomMode) {
        debugLog("Received custom state when none present, switching to table")
        selectMode(DeviceMode.TableMode)
        return@launchCollect
      }

      val mode: DeviceMode = if (state.micModeParams.micModeAuto) {
        // Ordinals not listed fall back to presenter as the active automatic mode.
        val activeMode = when (state.micMode.ordinal) {
          0 -> DeviceMode.PresenterMode
          1 -> DeviceMode.TableMode
          2 -> DeviceMode.PointingMode
          else -> DeviceMode.PresenterMode
        }
        DeviceMode.AutoMode(activeMode)
      } else {
        when (state.micMode.ordinal) {
          0 -> DeviceMode.PresenterMode
          1 -> DeviceMode.TableMode
          2 -> DeviceMode.PointingMode
          // first throws NoSuchElementException if modes has no matching custom entry.
          5 -> modes.first { it is DeviceMode.CustomMode && it.isFirst() }
          6 -> modes.first { it is DeviceMode.CustomMode && !it.isFirst() }
          else -> DeviceMode.AutoMode(DeviceMode.PresenterMode)
        }
      }
      deviceMode = mode

      // Checked in priority order: unpaired, headset mode, blocked, then the in-network and
      // audio-input cases, and finally the normal connected screen.
      val status = state.stateParams
      if (!status.isPaired) {
        view?.showForgetDialog(deviceData.name, modes.toList())
      } else if (state.micModeParams.headsetMode) {
        showDeviceMode(deviceData, mode)
      } else if (status.isMTNBlockedState) {
        view?.showRemoveDialog(deviceData.name, modes.toList())
      } else {
        if (status.isInMtn && state.micMode == MicMode.AUDIO_INPUT) {
          showDeviceUnknownMode(deviceData)
          return@launchCollect
        }
        val active = state.stateParams.isInMtn
        if (active && mode is DeviceMode.AutoMode && mode.activeMode is DeviceMode.PresenterMode) {
          showModeSwitch(deviceData, mode)
        } else if (active && state.micModeParams.isMicMuted) {
          view?.showSwitchDialog(deviceData.name, modes.toList(), mode)
        } else if (state.micMode == MicMode.AUDIO_INPUT) {
          showFirmwareUpdate(deviceData)
        } else {
          // In table mode with every sector switched off, the sectors are enabled again
          if (deviceMode is DeviceMode.TableMode && state.activeBeams.toList().none { it }) {
            val currentScope = this@HomePresenter.scope
            if (currentScope != null) {
              launchCollect(deviceInteractor.enableAllSectors(deviceData.id), currentScope) { }
            }
            return@launchCollect
          }
          if (deviceMode is DeviceMode.TableMode && !preferences.isTableWizardShown()) {
            router?.showTableModeWizard()
            preferences.setTableWizardShown()
          } else {
            showDeviceConnected(deviceData)
          }
        }
      }
    }

    // Only the connected/not-connected distinction of each emission is used.
    connectionJob = launchCollect(deviceSource.connectionStates(deviceId).map { it is ConnectedDeviceId }, scope) { connected ->
      val deviceData = device
      if (deviceData != null) {
        deviceData.connected = connected
        if (!connected) {
          val info = connectionInfo
          if (info != null) {
            val id = deviceData.id
            val params = LinkedHashMap(HomeAnalytics.deviceParams(info))
            params.putAll(mapOf(R.string.connection_id to id))
            // Cleared so the loss message is shown once per connection, even if disconnected
            // states repeat.
            connectionInfo = null
            view?.showStatusMessages(R.string.roger_connection_loss, params)
          }
          showDeviceDisconnected(deviceData)
        }
      }
      debugLog("Device ${device?.name} : ${device?.id} is connected: $connected")
    }

    batteryJob = launchCollect(deviceSource.batteryLevel(deviceId), scope) { battery ->
      val level = battery.batteryLvl
      // Two sentinel levels: -1 shows the empty state, and -2 is drawn as a normal level with the
      // special flag set.
      val specialLevel = level == -2
      val unavailable = level == -1
      // Example: levels 30, 15, 12, 25. 15 shows the warning and sets the flag. 12 is silent. 25
      // is higher than 12 and above 20, so the flag clears.
      if (level in 0..20 && !batteryLowWarned) {
        batteryLowWarned = true
        view?.showMessage(R.string.battery_level_low)
      }
      if (level > lastBatteryLevel && level > 20) {
        batteryLowWarned = false
      }
      // Sentinel values are stored too, so after -1 any level above 20 counts as rising.
      lastBatteryLevel = level
      if (unavailable) {
        view?.showEmptyState()
      } else {
        val drawable = if (level > 20) R.drawable.battery_progress_bar else R.drawable.battery_progress_bar_low
        view?.showDeviceMode(BatteryIndicator(level, drawable), specialLevel)
      }
    }
  }

  fun showFirmwareUpdate(device: MapiDevice) {
    // The last argument tells the view whether the firmware banner is hidden for the date last
    // shown on this device.
    view?.showWarningDialog(device.name, modes.toList(), dateFormatter.isHidden(device.lastShownFirmwareUpdate))
  }

  fun showDeviceConnected(device: MapiDevice) {
    // Falls back to the first mode when none is set yet, so modes must be non-empty at that point.
    if (deviceMode == null) deviceMode = modes.first()
    view?.showUnpairDialog(device.name, modes.toList(), deviceMode, dateFormatter.isHidden(device.lastShownFirmwareUpdate))
  }

  fun showDeviceDisconnected(device: MapiDevice) {
    view?.showReconnectDialog(device.name, modes.toList())
  }

  fun showDeviceMode(device: MapiDevice, deviceMode: DeviceMode) {
    view?.showConfirmDialog(device.name, modes.toList(), deviceMode, dateFormatter.isHidden(device.lastShownFirmwareUpdate))
  }

  fun showDeviceUnknownMode(device: MapiDevice) {
    view?.showSelectDialog(device.name, modes.toList(), dateFormatter.isHidden(device.lastShownFirmwareUpdate))
  }

  fun showModeSwitch(device: MapiDevice, deviceMode: DeviceMode) {
    view?.showPairDialog(device.name, modes.toList(), deviceMode, dateFormatter.isHidden(device.lastShownFirmwareUpdate))
  }
}
