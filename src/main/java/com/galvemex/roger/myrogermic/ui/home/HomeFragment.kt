/*
 * Hosts the home screen for a connected microphone: HomePresenter, attached in onStart and
 * detached in onStop, drives it through the HomeMvpView and HomeViewActions callbacks, each of
 * which logs an analytics event, navigates, or redraws part of the screen. Many screen states
 * combine three steps: updateHeader sets the device name, its tint and the battery visibility;
 * updateTabs builds or refreshes one tab per DeviceMode; replaceFragment swaps the child fragment
 * shown under the tabs. The notification banner is shown by moving the root layout's transition to
 * its end and hidden by resetting its progress to 0. currentModes remembers the last tab set, and
 * a java.util.Timer runs one-shot progress tasks that openDeviceSettings alternates and onStop
 * cancels.
 */
package com.galvemex.roger.myrogermic.ui.home

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import app.home.HeaderColors
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.audio.AudioModeFragment
import app.injection.BaseFragment
import app.injection.ErrorHandler
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentHomeBinding
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import com.galvemex.roger.myrogermic.utils.AlertDialogArgs
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.model.BatteryIndicator
import app.model.DeviceMode
import app.model.DeviceMode.AutoMode
import app.model.DeviceMode.CustomMode
import app.model.DeviceMode.PresenterMode
import app.model.DeviceMode.PointingMode
import app.model.DeviceMode.TableMode
import app.ui.savemode.observeFragmentResult
import app.analytics.AnalyticsHelpers.getColor as getColorForFragment
import app.analytics.AnalyticsHelpers.logFragmentEvent
import app.ui.savemode.logFragmentEvent as logFragmentEventWithBundle
import app.ui.savemode.logMultibeamSupport
import app.analytics.AnalyticsHelpers.logUserProperty
import app.analytics.AnalyticsHelpers.openUrl
import app.dialog.DialogHelper
import app.home.CancellableTimerTask
import app.home.ConnectingHomeFragment
import app.home.DeviceSelectListener
import app.home.DeviceSpinnerAdapter
import app.home.DeviceTabSelectListener
import app.home.DisconnectedHomeFragment
import app.home.FirmwareUpdateClickListener
import app.home.FirmwareUpdateFragment
import app.home.HiltHomeFragmentBase
import app.home.HomeMvpView
import app.home.HomePresenter
import app.home.HomeViewActions
import app.home.OpenSettingsClickListener
import app.home.PopupShowClickListener
import app.home.ProgressDecrementTask
import app.home.ProgressIncrementTask
import app.home.ReconnectOrConfigObserver
import app.home.ShowAlertAction
import app.home.StateDispatchClickListener
import app.home.TabRestoreListener
import app.home.UsbHomeFragment
import app.home.VerificationHomeFragment
import logging.Logger
import belvetor.MicBlockedFragment
import belvetor.MicMutedPointingFragment
import belvetor.MicMutedPresenterFragment
import belvetor.MicMutedTableFragment
import app.ralravio.RalravioModeFragment
import ui.fragment.NoHearingAidPairedFragment
import pointingmode.PointingModeFragment
import selectedmode.SelectedModeFragment
import app.ui.savemode.TableModeFragment
import java.util.Timer
import javax.inject.Inject

/**
 * Hilt injects presenter before the fragment's lifecycle callbacks run. The helper listeners
 * (DeviceSelectListener, TabRestoreListener, DeviceTabSelectListener and the others) receive this
 * fragment and call back into its public methods.
 */
@AndroidEntryPoint
class HomeFragment :
    HiltHomeFragmentBase(R.layout.fragment_home),
    HomeMvpView,
    HomeViewActions {

    /**
     * Public so that FirmwareUpdateClickListener and parseCountFromText can reach the views. It is
     * resolved by FragmentBindingDelegate from the fragment's view, so it is only read from
     * onViewCreated onward.
     */
    val binding: FragmentHomeBinding by FragmentBindingDelegate(FragmentHomeBinding::bind)

    /**
     * Set as both view and router in onStart and released from both roles in onStop. Presenter
     * callbacks therefore only arrive while the fragment is started.
     */
    @Inject
    lateinit var presenter: HomePresenter

    /**
     * Decides which task openDeviceSettings schedules next. It starts false, so the first call
     * schedules a ProgressDecrementTask, the second a ProgressIncrementTask, and so on.
     */
    private var isAlternate = false

    /**
     * Assigned in onViewCreated. showDevices writes into its devices list, so calling showDevices
     * before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var popupAdapter: DeviceSpinnerAdapter

    /**
     * Built lazily on first use, which is the observeFragmentResult call in onViewCreated. It
     * handles the result of the CONNECTION_LOST alert that showDisconnected opens.
     */
    private val exceptionHandlingToastMessanger by lazy {
        ReconnectOrConfigObserver(this, 0)
    }

    /**
     * A java.util.Timer cannot schedule again once cancelled, so every place that cancels it also
     * stores a fresh Timer here.
     */
    private var timer = Timer()
    /**
     * Kept so that its cancelled flag can be raised before the Timer is cancelled. The initial
     * instance is never scheduled; only tasks created by openDeviceSettings run.
     */
    private var timerTask: CancellableTimerTask = ProgressIncrementTask(this)

    /**
     * Holds the modes of the last full tab rebuild. updateTabs compares it as a set, so the same
     * modes in a new order, or with duplicates, count as unchanged.
     */
    private val currentModes = mutableSetOf<DeviceMode>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The popup is held only by the PopupShowClickListener and DeviceSelectListener wired
        // below, not by a field.
        val listPopup =
            ListPopupWindow(requireContext(), null, R.attr.listPopupWindowStyle)
        // resolveAttribute with resolveRefs true gives the resource id that colorOnPrimary points
        // to in the anchor's theme. getColorForFragment then turns that id into the popup
        // background colour.
        val typedValue = TypedValue()
        binding.anchorView.context.theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
        listPopup.setBackgroundDrawable(ColorDrawable(getColorForFragment(typedValue.resourceId, this)))
        listPopup.isModal = true
        listPopup.anchorView = binding.anchorView
        // Starts empty; showDevices fills the adapter's list later, once more than one device is
        // known.
        val devices = ArrayList<MapiDevice>()
        popupAdapter = DeviceSpinnerAdapter(devices, requireContext())
        listPopup.setAdapter(popupAdapter)
        listPopup.setOnItemClickListener(DeviceSelectListener(this, listPopup))

        mainActivity.setToolbarTitle(R.string.HOME_SCREEN_TITLE, 1)
        // Listens for the result of the CONNECTION_LOST alert that showDisconnected navigates to.
        observeFragmentResult(
            AlertDialogArgs.CONNECTION_LOST.keyResult,
            false,
            exceptionHandlingToastMessanger
        )

        // Reads the delegated binding once and shadows the property for the rest of this method.
        val binding = binding
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.notificationText,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        // ORs the underline flag into the existing paint flags so the other flags are kept.
        binding.reasonText.paintFlags = binding.reasonText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.batteryImage.setOnClickListener(
            OpenSettingsClickListener(this)
        )
        binding.deviceName.setOnClickListener(PopupShowClickListener(listPopup))
        binding.reasonText.setOnClickListener(StateDispatchClickListener(this@HomeFragment))
        binding.firmwareCloseBtn.setOnClickListener(FirmwareUpdateClickListener(this, binding))
        // The banner's constraint sets leave the battery's visibility to updateHeader.
        binding.root.constraintSetIds.forEach {
            binding.root.getConstraintSet(it).setVisibilityMode(R.id.batteryInfo, ConstraintSet.VISIBILITY_MODE_IGNORE)
        }
    }

    /**
     * Presenter callbacks can start arriving as soon as the view is set, so onViewCreated must
     * already have run.
     */
    override fun onStart() {
        super.onStart()
        presenter.setView(this)
        presenter.setRouter(this)
    }

    /**
     * Raises the task's cancelled flag first, for a run already in progress, then cancels and
     * purges the Timer. A fresh Timer is stored so openDeviceSettings can schedule after the next
     * onStart. The presenter is released before super.onStop.
     */
    override fun onStop() {
        timerTask.cancelled = true
        timer.cancel()
        timer.purge()
        timer = Timer()
        presenter.detachView(this)
        presenter.unsetRouter(this)
        super.onStop()
    }

    /** The timer that onStop made for the next start is released with the fragment. */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * false shows the firmware update banner; true sets the root transition's progress back to 0,
     * its start state, which undoes the transitionToEnd that showed a banner.
     */
    private fun setBannerHidden(isHidden: Boolean) {
        if (!isHidden) {
            showFirmwareUpdateBanner()
        } else {
            binding.root.progress = 0f
        }
    }

    /**
     * Forwards onComplete to every child fragment that implements ErrorHandler; with none attached
     * it does nothing.
     */
    override fun onComplete() {
        childFragmentManager.fragments.filterIsInstance<ErrorHandler>().forEach {
            it.onComplete()
        }
    }

    /**
     * When udbConnected is true the animation replaces the battery image, and the text becomes
     * invisible but keeps its space. A level of 57 sets the bar's progress to 57 and the text to
     * "57%".
     */
    @SuppressLint("SetTextI18n")
    override fun showDeviceMode(batteryState: BatteryIndicator, udbConnected: Boolean) {
        binding.batteryAnimation.isVisible = udbConnected
        binding.batteryImage.isVisible = !udbConnected
        binding.batteryText.isInvisible = udbConnected

        binding.batteryImage.progressDrawable = ContextCompat.getDrawable(
            requireActivity(), batteryState.drawableRes
        )
        binding.batteryImage.progress = batteryState.level
        binding.batteryText.text = "${batteryState.level}%"
    }

    /**
     * Tabs are built with no current mode and not clickable, so no tab drives the content;
     * UsbHomeFragment is shown instead.
     */
    override fun showDeviceList(deviceName: String, modes: List<DeviceMode>) {
        logFragmentEvent(R.string.enter_plugged_to_usb_mode, this)
        updateHeader(deviceName)
        updateTabs(modes = modes)
        replaceFragment(UsbHomeFragment())
    }

    /**
     * Resets the battery area to an empty, non-animated bar. The text is made invisible rather
     * than gone, so the layout keeps its size.
     */
    override fun showEmptyState() {
        binding.batteryAnimation.isVisible = false
        binding.batteryImage.isVisible = true
        binding.batteryText.isInvisible = true
        binding.batteryImage.progress = 0
    }

    /**
     * Keys in messages are string resource ids, translated here into bundle keys. For example,
     * {R.string.x to "3"} becomes a bundle holding getString(R.string.x) to "3". If two ids
     * translate to the same string, the later value is kept.
     */
    override fun showStatusMessages(connectionEvent: Int, messages: Map<Int, String>) {
        val bundle = bundleOf(*messages.map { (name, value) ->
            getString(name) to value
        }.toTypedArray())

        Logger.debug("Logged connection event HomeFragment: ${getString(connectionEvent)} $bundle")

        logFragmentEventWithBundle(connectionEvent, bundle)
    }

    override fun setMultibeamSupported(supported: Boolean) {
        logMultibeamSupport(supported = supported)
    }

    /**
     * Falls back to the throwable's own string form when it has no message. requireView throws if
     * the view has already been destroyed.
     */
    override fun onError(throwable: Throwable) {
        Snackbar.make(
            requireView(),
            "Encountered error: ${throwable.message ?: throwable}",
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Each call stops the current task and restarts the Timer, then schedules one task with no
     * delay, alternating between decrement and increment. For example: first call decrement,
     * isAlternate becomes true; second call increment, isAlternate becomes false. The task runs
     * once, on the Timer's background thread.
     */
    override fun openDeviceSettings() {
        timerTask.cancelled = true
        timer.cancel()
        timer.purge()
        timer = Timer()
        val newTask: CancellableTimerTask =
            if (isAlternate) ProgressIncrementTask(this) else ProgressDecrementTask(this)
        timerTask = newTask
        timer.schedule(newTask, 0)
        isAlternate = !isAlternate
    }

    /**
     * Tabs come from updateTabs' defaults, so no mode is selected and none are clickable while the
     * firmware update fragment is shown.
     */
    override fun showUpdateDialog(deviceName: String, modes: List<DeviceMode>) {
        logFragmentEvent(R.string.roger_connection_failed, this)
        updateHeader(deviceName)
        updateTabs(modes = modes)
        replaceFragment(FirmwareUpdateFragment())
    }

    @SuppressLint("ResourceType")
    override fun showReconnectDialog(deviceName: String, modes: List<DeviceMode>) {
        showBanner(
            deviceName,
            HEADER_STATE_DISCONNECTED,
            modes,
            R.color.alert_red,
            R.string.CONNECTION_FAILED_BANNER_TEXT,
            DisconnectedHomeFragment()
        )
    }

    override fun showTableModeWizard() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toTableModeWizard))
    }

    override fun showRemoteMode() {
        DialogHelper.navigate(this@HomeFragment, ShowAlertAction(AlertDialogArgs.MTN_MIC_MUTED))
    }

    override fun showPairingRequired() {
        DialogHelper.navigate(this, ShowAlertAction(AlertDialogArgs.MTN_MIC_BLOCKED))
    }

    /**
     * Opens a fixed web page through openUrl; nothing on this screen changes.
     */
    override fun showCustomMode() {
        openUrl(requireActivity(), "https://www.vendor.example/en-int/hearing-devices/microphones/roger-upgrader")
    }

    /**
     * No child fragment is replaced directly. Because restoreGreyed is false, updateTabs calls
     * showDeviceDetails for the tab matching lastActiveMode. If lastActiveMode is null or matches
     * no tab, the current child stays.
     */
    override fun showUnpairDialog(deviceName: String, modes: List<DeviceMode>, lastActiveMode: DeviceMode?, isHidden: Boolean) {
        setBannerHidden(isHidden = isHidden)
        updateHeader(deviceName)
        updateTabs(lastActiveMode, modes, isClickable = true)
    }

    override fun showPairDialog(name: String, modes: List<DeviceMode>, lastActiveMode: DeviceMode?, isHidden: Boolean) {
        setBannerHidden(isHidden = isHidden)
        updateHeader(name)
        // The fragment is replaced before updateTabs. With restoreGreyed true, updateTabs never
        // calls showDeviceDetails, so this fragment stays shown.
        replaceFragment(RalravioModeFragment().apply {
            arguments = bundleOf("MTN_MODE" to true)
        })
        // restoreGreyed enables only the tab for lastActiveMode and attaches TabRestoreListener
        // instead of the mode-switching listener.
        updateTabs(lastActiveMode, modes, isClickable = true, restoreGreyed = true)
    }

    override fun showSwitchDialog(name: String, modes: List<DeviceMode>, selected: DeviceMode) {
        logFragmentEvent(R.string.enter_ralravio_mode, this)
        // The muted-mode fragment comes from createDefaultModeFragment. With restoreGreyed true,
        // only the selected mode's tab stays enabled.
        showCustomBanner(name, HEADER_STATE_CONNECTED, modes, R.color.warning_blue, R.string.MTN_BANNER_MUTED_TEXT, createDefaultModeFragment(selected), selected, restoreGreyed = true)
    }

    override fun showSelectDialog(name: String, modes: List<DeviceMode>, isHidden: Boolean) {
        logFragmentEvent(R.string.enter_ralravio_mode, this)
        setBannerHidden(isHidden = isHidden)
        updateHeader(name)
        updateTabs(modes = modes)
        // Differs from showWarningDialog only in the logged event and in the argument given to
        // AudioModeFragment.newInstance.
        replaceFragment(AudioModeFragment.newInstance(true))
    }

    override fun showConfirmDialog(name: String, modes: List<DeviceMode>, selectedMode: DeviceMode, isHidden: Boolean) {
        logFragmentEvent(R.string.enter_headset_mode, this)
        setBannerHidden(isHidden = isHidden)
        // HEADER_STATE_CONNECTED is also updateHeader's default, so the battery info stays
        // visible.
        updateHeader(name, HEADER_STATE_CONNECTED)
        updateTabs(selectedMode, modes, restoreGreyed = true)
        // The chosen mode reaches SelectedModeFragment under the "SELECTED_DEVICE_MODE" argument
        // key.
        replaceFragment(SelectedModeFragment().apply {
            arguments = bundleOf(
                "SELECTED_DEVICE_MODE" to selectedMode
            )
        })
    }

    override fun showRemoveDialog(name: String, modes: List<DeviceMode>) {
        logFragmentEvent(R.string.enter_ralravio_mode, this)
        showBanner(name, HEADER_STATE_CONNECTED, modes, R.color.warning_blue, R.string.MTN_BANNER_BLOCKED_TEXT, MicBlockedFragment())
    }

    override fun showConnecting() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.showNoHearingAidPairedInstruction))
    }

    override fun showForgetDialog(name: String, modes: List<DeviceMode>) {
        showBanner(name, HEADER_STATE_CONNECTED, modes, R.color.warning_blue, R.string.NO_HEARING_AID_BANNER_TEXT, NoHearingAidPairedFragment())
        // Logged after the banner is shown, unlike the other states, which log first.
        logFragmentEvent(R.string.hearing_aid_connection_failed, this)
    }

    override fun showRenameDialog(deviceName: String, modes: List<DeviceMode>) {
        // Progress 0 hides any banner left from an earlier state before the connecting header
        // appears.
        binding.root.setProgress(0f)
        val deviceConnectingTo = requireContext().getString(R.string.HOME_SCREEN_CONNECTING_FORMAT, deviceName)
        // HEADER_STATE_CONNECTING keeps the primary text colour, tints the device image with
        // HeaderColors.colorFor(2), and hides the battery info. The name is already wrapped in the
        // connecting format here.
        updateHeader(deviceConnectingTo, HEADER_STATE_CONNECTING)
        updateTabs(modes = modes, isClickable = false)
        replaceFragment(ConnectingHomeFragment())
    }

    override fun showWarningDialog(name: String, modes: List<DeviceMode>, isHidden: Boolean) {
        logFragmentEvent(R.string.enter_audio_mode, this)
        setBannerHidden(isHidden = isHidden)
        updateHeader(name)
        updateTabs(modes = modes)
        replaceFragment(AudioModeFragment.newInstance(false))
    }

    override fun showInfoDialog(name: String, modes: List<DeviceMode>) {
        logFragmentEvent(R.string.enter_verification_for_hcps_mode, this)
        updateHeader(name)
        updateTabs(modes = modes)
        replaceFragment(VerificationHomeFragment())
    }

    override fun showDisconnected() {
        DialogHelper.navigate(this, ShowAlertAction(AlertDialogArgs.CONNECTION_LOST))
    }

    /**
     * Reached from updateTabs when a current mode's tab is selected without restoreGreyed.
     */
    override fun showDeviceDetails(deviceMode: DeviceMode) {
        replaceFragment(createModeFragment(deviceMode))
    }

    /**
     * isFirstTableTab is read at call time and is null when there are no tabs. When called from
     * updateTabs right after the first tab is selected, TableModeFragment receives true.
     */
    private fun createModeFragment(mode: DeviceMode): Fragment {
        val isFirstTableTab = binding.tabs.getTabAt(0)?.isSelected
        // AutoMode is resolved by recursing on its activeMode. Because this when is used as a
        // value over `is` checks, adding a DeviceMode subtype fails to compile here until a branch
        // is added.
        return when (mode) {
            is TableMode -> TableModeFragment.newInstance(tabAutoSelection = isFirstTableTab)
            is AutoMode -> createModeFragment(mode.activeMode)
            is PointingMode -> PointingModeFragment()
            is PresenterMode -> RalravioModeFragment().apply {
                arguments = bundleOf("MTN_MODE" to false)
            }
            is CustomMode -> TableModeFragment.newInstance(mode)
        }
    }

    override fun showToast(message: String) {
        // Stores message as the value of the user property named by
        // R.string.number_of_paired_devices.
        logUserProperty(requireActivity(), getString(R.string.number_of_paired_devices), message)
    }

    override fun showDevices(devices: List<MapiDevice>) {
        // The dropdown arrow appears only with two or more devices. With three devices the arrow
        // is shown and the adapter's list is replaced; with one, the arrow is removed and the
        // popup list keeps its previous contents.
        binding.deviceName.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (devices.size > 1) R.drawable.ic_dropdown else 0, 0
        )
        if (devices.size > 1) {
            popupAdapter.devices.clear()
            popupAdapter.devices.addAll(devices)
            popupAdapter.notifyDataSetChanged()
        }
    }

    override fun showMessage(message: Int) {
        logFragmentEvent(message, this)
    }

    /** Shows a battery level while the demo animation runs, in the format parseCountFromText reads. */
    fun updateProgress(level: Int) {
        // The low drawable applies up to 20: a level of 20 uses battery_progress_bar_low and 21
        // uses battery_progress_bar. Passing false shows the image and its text instead of the
        // animation.
        showDeviceMode(BatteryIndicator(level, if (level > 20) R.drawable.battery_progress_bar else R.drawable.battery_progress_bar_low), false)
    }

    override fun hideProgress() {
        // Navigates to the Bluetooth permission screen with isFromBoarding set to false.
        findNavController().navigate(
            R.id.toBluetoothPermission,
            bundleOf("isFromBoarding" to false),
            null
        )
    }

    /**
     * Chooses the muted-mode fragment for showSwitchDialog. CustomMode shares the table fragment,
     * and AutoMode recurses on its activeMode as createModeFragment does.
     */
    private fun createDefaultModeFragment(mode: DeviceMode): Fragment {
        return when (mode) {
            is TableMode -> MicMutedTableFragment()
            is AutoMode -> createDefaultModeFragment(mode.activeMode)
            is PointingMode -> MicMutedPointingFragment()
            is PresenterMode -> MicMutedPresenterFragment()
            is CustomMode -> MicMutedTableFragment()
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // commit is asynchronous, so the new child is attached on a later main-loop pass, and a
        // caller in the same method still sees the old one.
        childFragmentManager.commit {
            replace(R.id.fragmentContainer, fragment)
        }
    }

    /**
     * CONNECTED: plain name, primary text colour, battery visible. CONNECTING: plain text, primary
     * colour, image tinted for state 2, battery hidden. DISCONNECTED: name wrapped in the
     * disconnected format, text and image coloured from HeaderColors, battery hidden.
     */
    private fun updateHeader(deviceName: String, headerState: Int = HEADER_STATE_CONNECTED) {
        val text = if (headerState == HEADER_STATE_DISCONNECTED) {
            resources.getString(R.string.HOME_SCREEN_DISCONNECTED_FORMAT, deviceName)
        } else {
            deviceName
        }
        val color = if (headerState == HEADER_STATE_DISCONNECTED) HeaderColors.colorFor(headerState) else R.color.primary_text_color
        binding.deviceName.setTextColor(ColorStateList.valueOf(getColorForFragment(color, this)))
        binding.deviceName.text = text
        val imageColor = getColorForFragment(HeaderColors.colorFor(headerState), this)
        binding.deviceImage.imageTintList = ColorStateList.valueOf(imageColor)

        with(binding.batteryInfo) {
            isVisible = headerState == HEADER_STATE_CONNECTED
        }
    }

    /**
     * With restoreGreyed, a tab is enabled only when its tagged mode equals deviceMode; otherwise
     * isClickable decides. The tab view's clickability follows, and defaults to true when the tab
     * has no custom view.
     */
    private fun TabLayout.Tab.updateClickableState(restoreGreyed: Boolean, isClickable: Boolean, deviceMode: DeviceMode?) {
        customView?.isEnabled = if (restoreGreyed) customView?.tag == deviceMode else isClickable
        view.isClickable = customView?.isEnabled ?: true
    }

    /**
     * Either rebuilds every tab or, when the mode set is unchanged, only refreshes enabled state,
     * selection and listeners. In both paths, selecting the tab for currentMode also shows its
     * details unless restoreGreyed is set.
     */
    private fun updateTabs(
        currentMode: DeviceMode? = null,
        modes: List<DeviceMode>,
        isClickable: Boolean = false,
        restoreGreyed: Boolean = false
    ) {
        // For example, with tabs built for {Table, Pointing} and modes now [Pointing, Table], the
        // sets are equal and tabs exist, so the in-place path runs and the old tab order is kept.
        // An empty tab row always forces a rebuild.
        if (currentModes != modes.toSet() || binding.tabs.tabCount == 0) {
            with(currentModes) {
                clear()
                addAll(modes)
            }

            binding.tabs.run {
                // Listeners are cleared before tabs are added, so selections made during the
                // rebuild, including select() below, reach no listener.
                removeAllTabs()
                clearOnTabSelectedListeners()

                modes.forEachIndexed { index, deviceMode ->
                    val customView = LayoutInflater
                        .from(requireContext())
                        .inflate(R.layout.item_tab, this, false) as MaterialTextView
                    // Branches are tried in order, so with three modes the tabs get start, default
                    // and end. A single mode matches index 0 first and gets only the start shape.
                    customView.setBackgroundResource(
                        when (index) {
                            0 -> R.drawable.background_tab_rounded_start
                            modes.size - 1 -> R.drawable.background_tab_rounded_end
                            else -> R.drawable.bacground_tab_default
                        }
                    )

                    // The tag links each tab to its mode; updateClickableState and the in-place
                    // path match currentMode against it.
                    customView.tag = deviceMode
                    // CustomMode tabs show the mode's own name; the other modes use fixed strings.
                    customView.text = when (deviceMode) {
                        is AutoMode -> getString(R.string.HOME_SCREEN_MODE_AUTO)
                        is TableMode -> getString(R.string.HOME_SCREEN_MODE_TABLE)
                        is CustomMode -> deviceMode.name
                        is PointingMode -> getString(R.string.HOME_SCREEN_MODE_POINTING)
                        is PresenterMode -> getString(R.string.HOME_SCREEN_MODE_PRESENTER)
                    }

                    customView.run {
                        isEnabled =
                            if (restoreGreyed) deviceMode == currentMode else isClickable
                    }
                    val tab = newTab()
                    // Clickability follows enabled state, so disabled tabs cannot be tapped.
                    tab.view.isClickable = customView.isEnabled

                    tab.customView = customView
                    addTab(tab)
                    if (deviceMode == currentMode) {
                        tab.select()
                        val tabView = tab.view
                        // Brings the selected tab into view once it has been laid out
                        post { smoothScrollTo(tabView.left, 0) }
                        // Restore callers choose the child fragment themselves, and without a
                        // current mode there is nothing to show.
                        if (!restoreGreyed && currentMode != null) {
                            showDeviceDetails(currentMode)
                        }
                    }
                }

                // With neither restoreGreyed nor isClickable, the rebuilt tabs get no listener at
                // all.
                if (restoreGreyed) {
                    addOnTabSelectedListener(TabRestoreListener(this@HomeFragment))
                } else if (isClickable) {
                    addOnTabSelectedListener(DeviceTabSelectListener(this@HomeFragment, modes))
                }
            }
        } else {
            // The mode set is unchanged, so the existing tabs and their order are reused and only
            // state and listeners are refreshed.
            binding.tabs.run {
                clearOnTabSelectedListeners()
                repeat(tabCount) { tabPosition ->
                    getTabAt(tabPosition)?.run {
                        updateClickableState(restoreGreyed, isClickable, currentMode)

                        if (customView?.tag == currentMode) {
                            select()
                            val tabView = view
                            post { smoothScrollTo(tabView.left, 0) }
                            if (!restoreGreyed && currentMode != null) {
                                showDeviceDetails(currentMode)
                            }
                        }
                    }
                }
                // This path always attaches one listener, TabRestoreListener when restoreGreyed is
                // set and DeviceTabSelectListener otherwise. Tabs that should not react are
                // already made unclickable by updateClickableState.
                addOnTabSelectedListener(
                    if (restoreGreyed) TabRestoreListener(this@HomeFragment) else DeviceTabSelectListener(
                        this@HomeFragment, modes)
                )
            }
        }
    }

    /**
     * true is the firmware layout: the notification text has no start margin, and reasonText
     * auto-sizes within a 0.3 weight share at zero width. false is the alert layout: a
     * default_margin_m start margin and a reasonText that wraps its content.
     */
    private fun updateBannerLayout(autoSizing: Boolean) {
        val textView = binding.notificationText
        (textView.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = if (autoSizing) 0 else resources.getDimensionPixelSize(R.dimen.default_margin_m)
        }.also(textView::setLayoutParams)

        binding.notificationText.gravity = Gravity.CENTER_VERTICAL
        // Replaces the default uniform auto-size set in onViewCreated with a 14 to 17 sp range in
        // 1 sp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.notificationText,
            14,
            17,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.reasonText,
            if (autoSizing) TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM else TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        val params = if (autoSizing) {
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f)
        } else {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
        // Both branches use the same end margin; only width and weight differ.
        params.marginEnd = resources.getDimensionPixelSize(R.dimen.default_margin)
        binding.reasonText.layoutParams = params

        binding.reasonText.gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Used by states that show a banner without a selected mode. Tabs stay unclickable with no
     * restore, and the child must be a BaseFragment.
     */
    private fun showBanner(
        deviceName: String, headerState: Int, modes: List<DeviceMode>, bannerColor: Int, bannerText: Int, fragment: BaseFragment
    ) {
        showCustomBanner(deviceName, headerState, modes, bannerColor, bannerText, fragment)
    }

    /**
     * Sets the banner's layout, texts and colour and runs the transition before updating the
     * header, tabs and child. warning is passed to updateHeader as the device name.
     */
    private fun showCustomBanner(
        warning: String,
        headerState: Int,
        modes: List<DeviceMode>,
        color: Int,
        text: Int,
        fragment: Fragment,
        mode: DeviceMode? = null,
        isClickable: Boolean = false,
        restoreGreyed: Boolean = false
    ) {
        updateBannerLayout(false)
        binding.notificationText.setText(text)
        // Every alert banner reuses the connection-failed button label, whatever its message says.
        binding.reasonText.setText(R.string.CONNECTION_FAILED_BANNER_BUTTON)
        with(binding.firmwareCloseBtn) { isVisible = false }
        binding.notificationBackground.setBackgroundColor(getColorForFragment(color, this))
        // Moves the root layout to its end state, where the banner is visible;
        // setBannerHidden(true) and showRenameDialog move it back to 0.
        binding.root.transitionToEnd()
        updateHeader(warning, headerState)
        updateTabs(mode, modes, isClickable, restoreGreyed)
        replaceFragment(fragment)
    }

    /**
     * Changes only the banner. Header, tabs and child fragment are left to the caller, which goes
     * through setBannerHidden(false).
     */
    private fun showFirmwareUpdateBanner() {
        updateBannerLayout(true)
        binding.notificationText.setText(R.string.FIRMWARE_UPDATE_BANNER_TEXT)
        binding.reasonText.setText(R.string.FIRMWARE_UPDATE_BANNER_BUTTON)

        with(binding.firmwareCloseBtn) { isVisible = true }
        binding.notificationBackground.setBackgroundColor(getColorForFragment(R.color.warning_blue, this))
        binding.root.transitionToEnd()
    }

    /**
     * The header state constants are compared in updateHeader and passed to HeaderColors.colorFor
     * for tint colours.
     */
    companion object {

        // Header states: normal, connecting and disconnected
        private const val HEADER_STATE_CONNECTED = 1
        private const val HEADER_STATE_CONNECTING = 2
        private const val HEADER_STATE_DISCONNECTED = 3

        // The battery text ends with a percent sign, which is cut off before parsing
        @JvmStatic
        fun parseCountFromText(fragment: HomeFragment) =
            Integer.parseInt(fragment.binding.batteryText.text.subSequence(0, fragment.binding.batteryText.text.lastIndex).toString())
    }
}
