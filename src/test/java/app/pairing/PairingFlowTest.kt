/*
 * Drives MainActivity through onboarding, the Bluetooth permission step, the search and pairing
 * screens and settings, with fake microphones advertising from the start. Each test sets what the
 * user agreed to and paired with arrangeUser, installs advertisers, builds the activity, then
 * moves through screens with awaitScreen, tap and awaitRow. Those helpers run the main looper
 * until the navigation or a list catches up. Permission dialogs are answered by hand through
 * answerPermissions, because Robolectric only records the request. tearDown clears the microphones
 * and the shared device service, so the next test starts fresh.
 */
package app.pairing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.galvemex.roger.myrogermic.MainActivity
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.ui.home.HomeFragment
import com.galvemex.roger.myrogermic.ui.settings.SettingsFragment
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.microphone.FakeMicrophone
import testutil.arrangeUser
import testutil.resetDevices
import testutil.awaitRow
import testutil.awaitScreen
import testutil.onMainLooper
import testutil.shows
import testutil.rows
import testutil.tap
import testutil.text

/** Finding and pairing a microphone through the screens, with two or three microphones advertising. */
@RunWith(RobolectricTestRunner::class)
class PairingFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Installs one fake microphone per name, in the names' order. The index becomes the last digit
     * of the address and of the serial, so the first name matches the first key of the paired maps
     * used below. The returned list keeps the same order, which the destructuring in the
     * refused-bond test relies on.
     */
    private fun advertise(vararg names: String) = names.mapIndexed { i, name ->
        FakeMicrophone.install("00:11:22:33:44:5$i", name, byteArrayOf(1, 3, 1, 1, 3), 80, false,
            "Maker", "M-1", "SN-$i", "HW-2", "FW-3", "SW-4")
    }

    /** Answers the system's permission dialog. */
    private fun answerPermissions(activity: MainActivity, grant: Boolean) {
        // Robolectric records the request made by the activity's last permission call, with its
        // code and permissions, so the test can answer it.
        val request = shadowOf(activity).lastRequestedPermission
        // Granting in the shadow application first makes later permission checks agree with the
        // result delivered next. On refusal nothing is granted, so the permissions stay as
        // arrangeUser left them.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer. For example, two requested permissions
        // and a refusal are delivered as [DENIED, DENIED].
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        // The dialog is closed: the next request is shown, not refused as one made while it is open.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // An empty block still idles the main looper for at least one 100 ms step, so the screen
        // reacts to the result before the test reads its texts.
        onMainLooper { }
    }

    /**
     * Returns the pairing screen once its status no longer starts with "Pairing with", meaning it
     * shows an outcome. The wait is bounded only by onMainLooper's limit on device time.
     */
    private fun awaitPairingResult(activity: MainActivity) = activity.awaitScreen(R.id.pairingFragment).also { pairing ->
        onMainLooper { while (pairing.text(R.id.pairingStatusMessage).startsWith("Pairing with")) delay(100) }
    }

    @After
    fun tearDown() = resetDevices()

    @Test
    fun aFirstRunGoesThroughTheBluetoothStepAndTheSearchToHomeConnectedToTheChosenMicrophone() {
        // Without permissions or consent, the start goes through the welcome, privacy and help
        // screens before the Bluetooth step.
        arrangeUser(permissions = false, agreed = false)
        advertise("Mic A", "Mic B")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitScreen(R.id.welcomeFragment).tap(R.id.btnSkip)
        activity.awaitScreen(R.id.initialPrivacyFragment).tap(R.id.btnAgree)
        activity.awaitScreen(R.id.helpUsImproveFragment).tap(R.id.btnDismiss)

        val bluetooth = activity.awaitScreen(R.id.bluetoothPermissionFragment)
        assertEquals("Bluetooth is needed", bluetooth.text(R.id.permissionTitle))
        bluetooth.tap(R.id.continueBtn)
        // Tapping continue made the activity request permissions. Granting them switches the step
        // to its "Bluetooth is on" state, checked on both texts below.
        answerPermissions(activity, grant = true)
        assertEquals("Bluetooth is on", bluetooth.text(R.id.permissionTitle))
        assertEquals("Bluetooth is on", bluetooth.text(R.id.statusMessage))
        bluetooth.tap(R.id.continueBtn)

        activity.awaitScreen(R.id.startSearchingFragment).tap(R.id.continueBtn)
        // The second advertiser's row is tapped, so the result should name "Mic B" and not the
        // first microphone found.
        activity.awaitScreen(R.id.searchDevicesFragment).awaitRow(R.id.deviceList, "Mic B").performClick()
        val pairing = awaitPairingResult(activity)
        assertEquals("Mic B is paired", pairing.text(R.id.pairingStatusMessage))
        onMainLooper { delay(1000) }
        pairing.tap(R.id.okBtn)

        val home = activity.awaitScreen(R.id.homeFragment) as HomeFragment
        // The battery text reaches "80%" only after home has connected and read the battery the
        // microphone advertises. Waiting for it proves the connection, not just the screen.
        onMainLooper { while (home.binding.batteryText.text != "80%") delay(100) }
        assertEquals("Mic B", home.binding.deviceName.text)
    }

    @Test
    fun settingsListsThePairedMicrophonesAndAddingOneMoreLeadsToTheSeveralPairedScreen() {
        // Two of the three advertisers are already paired, and "Mic A", as the first key, is the
        // selected one.
        arrangeUser(permissions = true, agreed = true, paired = mapOf("00:11:22:33:44:50" to "Mic A", "00:11:22:33:44:51" to "Mic B"))
        advertise("Mic A", "Mic B", "Mic C")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitScreen(R.id.homeFragment)
        activity.findViewById<View>(R.id.menuButtonDeviceSettings).performClick()

        val settings = activity.awaitScreen(R.id.settingsFragment)
        // The list fills asynchronously, so rows re-measures it on each pass until both paired
        // entries are laid out.
        onMainLooper { while (settings.rows(R.id.devicesList).size < 2) delay(100) }
        assertEquals(listOf("Mic A", "Mic B"), settings.rows(R.id.devicesList).map { it.findViewById<TextView>(R.id.deviceName).text.toString() })
        settings.tap(R.id.addRogerBtn)

        activity.awaitScreen(R.id.startSearchingFragment).tap(R.id.continueBtn)
        val search = activity.awaitScreen(R.id.searchDevicesFragment)
        search.awaitRow(R.id.deviceList, "Mic C")
        // Only the unpaired "Mic C" is listed, even though all three microphones are advertising.
        assertEquals(listOf("Mic C"), search.rows(R.id.deviceList).map { (it as TextView).text.toString() })
        search.awaitRow(R.id.deviceList, "Mic C").performClick()

        // With microphones already paired, picking another leads to the several-paired screen
        // instead of the pairing result.
        activity.awaitScreen(R.id.multipleDevicePairedFragment).tap(R.id.continueBtn)
        activity.awaitScreen(R.id.homeFragment)
    }

    @Test
    fun forgettingAMicrophoneInSettingsKeepsOneConnectionWatchForTheConnectedMicrophone() {
        // Three paired microphones are arranged; only "Mic A", the first key, is flagged selected,
        // so home connects to it.
        arrangeUser(permissions = true, agreed = true, paired = mapOf("00:11:22:33:44:50" to "Mic A", "00:11:22:33:44:51" to "Mic B", "00:11:22:33:44:52" to "Mic C"))
        advertise("Mic A", "Mic B", "Mic C")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.awaitScreen(R.id.homeFragment) as HomeFragment
        onMainLooper { while (home.binding.batteryText.text != "80%") delay(100) }
        activity.findViewById<View>(R.id.menuButtonDeviceSettings).performClick()

        val settings = activity.awaitScreen(R.id.settingsFragment) as SettingsFragment
        // The status icon on Mic C's row forgets that microphone.
        settings.awaitRow(R.id.devicesList, "Mic C").findViewById<View>(R.id.deviceStatusIcon).performClick()
        // Waits until the forgotten row is gone, then half a second more, so that jobs started or
        // stopped by the removal have settled before they are counted.
        onMainLooper { while (settings.rows(R.id.devicesList).size > 2) delay(100); delay(500) }
        // Exactly one presenter job is still active after forgetting, for the microphone home is
        // connected to.
        assertEquals(1, settings.presenter.jobs.count { it.isActive })
    }

    @Test
    fun aMicrophoneThatWentAwayWhileTheAppWasInTheBackgroundIsNotListedWhenItComesBack() {
        // Consent given and nothing paired, so the start lands on the Bluetooth step.
        arrangeUser(permissions = true, agreed = true)
        advertise("Mic A")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.awaitScreen(R.id.bluetoothPermissionFragment).tap(R.id.continueBtn)
        activity.awaitScreen(R.id.startSearchingFragment).tap(R.id.continueBtn)
        val search = activity.awaitScreen(R.id.searchDevicesFragment)
        search.awaitRow(R.id.deviceList, "Mic A")

        // The activity is stopped before the advertisers change, so the search screen only sees
        // the change when it comes back.
        controller.pause().stop()
        // Mic A is out of range when the app comes back, and Mic B is in range.
        ReflectionHelpers.getField<MutableSet<ScanResult>>(shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner), "scanResults").clear()
        // Index 9 gives Mic B an address and serial of its own, apart from the cleared Mic A.
        FakeMicrophone.install("00:11:22:33:44:59", "Mic B", byteArrayOf(1, 3, 1, 1, 3), 80, false, "Maker", "M-1", "SN-9", "HW-2", "FW-3", "SW-4")
        // Coming back must scan again, so the list is rebuilt from what is in range now.
        controller.restart().start().resume()
        search.awaitRow(R.id.deviceList, "Mic B")
        // Only Mic B is listed: rows found before the stop are not kept.
        assertEquals(listOf("Mic B"), search.rows(R.id.deviceList).map { (it as TextView).text.toString() })
    }

    @Test
    fun aRefusedBondAndASilentMicrophoneEndInPairingFailedAndTryAgainSearchesAgain() {
        arrangeUser(permissions = true, agreed = true)
        // Destructuring relies on advertise returning the microphones in the names' order.
        val (refusing, silent) = advertise("Mic A", "Mic B")
        // Mic A refuses the bond and Mic B is silenced, giving two different ways for pairing to
        // fail.
        refusing.refuseBonding()
        silent.silence()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Consent given and nothing paired: the start goes on to pairing.
        activity.awaitScreen(R.id.bluetoothPermissionFragment).tap(R.id.continueBtn)

        activity.awaitScreen(R.id.startSearchingFragment).tap(R.id.continueBtn)
        activity.awaitScreen(R.id.searchDevicesFragment).awaitRow(R.id.deviceList, "Mic A").performClick()
        val refused = awaitPairingResult(activity)
        assertEquals("Pairing failed", refused.text(R.id.pairingStatusMessage))
        // Try again leads back to the start-searching screen, not straight to the list.
        refused.tap(R.id.tryAgainBtn)

        activity.awaitScreen(R.id.startSearchingFragment).tap(R.id.continueBtn)
        activity.awaitScreen(R.id.searchDevicesFragment).awaitRow(R.id.deviceList, "Mic B").performClick()
        assertEquals("Pairing failed", awaitPairingResult(activity).text(R.id.pairingStatusMessage))
    }

    @Test
    fun refusedPermissionsOpenTheAppSettingsOnTheBluetoothStepAndAreExplainedOnStartSearching() {
        // Consent is given but permissions are not, so the app opens on the Bluetooth step and
        // asks for them there.
        arrangeUser(permissions = false, agreed = true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val bluetooth = activity.awaitScreen(R.id.bluetoothPermissionFragment)
        bluetooth.tap(R.id.continueBtn)
        answerPermissions(activity, grant = false)
        // After a refusal, the continue button's label and action change to opening the app
        // settings.
        assertEquals("Open settings", bluetooth.text(R.id.continueBtn))
        bluetooth.tap(R.id.continueBtn)
        // The intent started is the app-details settings action; Robolectric records it instead of
        // opening it.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Allowed in the app settings, then back in the app.
        val permissions = shadowOf(activity).lastRequestedPermission.requestedPermissions
        shadowOf(app).grantPermissions(*permissions)
        // A full pause, stop, restart and resume cycle makes the step check permissions again when
        // it is resumed, and it sees the grant.
        controller.pause().stop().restart().start().resume()
        assertEquals("Bluetooth is on", bluetooth.text(R.id.permissionTitle))
        bluetooth.tap(R.id.continueBtn)
        val start = activity.awaitScreen(R.id.startSearchingFragment)
        // The permissions are revoked before the start-searching tap, so that screen must ask for
        // them again.
        shadowOf(app).denyPermissions(*permissions)
        start.tap(R.id.continueBtn)
        answerPermissions(activity, grant = false)
        // The refusal's explanation is found by walking the whole window, so a message at its
        // bottom counts. The navigation stays on start searching.
        assertTrue(activity.shows("Allow Nearby devices so that the microphone can be found."))
        assertEquals(R.id.startSearchingFragment, activity.navController.currentDestination?.id)
    }
}
