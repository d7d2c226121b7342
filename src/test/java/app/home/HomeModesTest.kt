/*
 * Starts MainActivity under Robolectric with FakeMicrophone installed and the user arranged as
 * having paired it, then drives the home screen with taps, touches and back presses. Each test
 * picks the microphone's starting state bytes and reads them back with mic.state(). Every wait is
 * a loop inside onMainLooper that checks a view or a state byte every 100 ms, sometimes followed
 * by a fixed delay.
 */
package app.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ralravio.RalravioModeFragment
import app.ui.savemode.TableModeFragment
import com.galvemex.roger.myrogermic.MainActivity
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.ui.home.HomeFragment
import com.galvemex.roger.myrogermic.utils.TableModeView
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.microphone.FakeMicrophone
import testutil.arrangeUser
import testutil.resetDevices
import testutil.awaitRow
import testutil.awaitScreen
import testutil.onMainLooper
import testutil.rows
import testutil.shows
import testutil.tap

/** The home screen's modes, battery, dialogs and back stack, from the start with one paired microphone. */
@RunWith(RobolectricTestRunner::class)
class HomeModesTest {
    private lateinit var mic: FakeMicrophone

    private fun startHome(state: ByteArray): Pair<MainActivity, HomeFragment> {
        mic = FakeMicrophone.install("00:11:22:33:44:55", "Mic A", state, 80, true, "Maker", "M-1", "SN-7", "HW-2", "FW-3", "SW-4")
        // The paired map repeats the installed microphone's address and name, so the app's stored
        // device and the answering one agree.
        arrangeUser(permissions = true, agreed = true, paired = mapOf("00:11:22:33:44:55" to "Mic A")).setTableWizardShown()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.awaitScreen(R.id.homeFragment) as HomeFragment
        // startHome returns only once the battery text reads 80%, so every test begins after the
        // home screen has shown the microphone's data.
        onMainLooper { while (home.binding.batteryText.text != "80%") delay(100) }
        return activity to home
    }

    /**
     * reified lets the is T check run at runtime. Once the container holds a T, another 200 ms
     * pass before it is returned.
     */
    private inline fun <reified T : Fragment> HomeFragment.awaitPanel(): T = onMainLooper {
        while (childFragmentManager.findFragmentById(R.id.fragmentContainer) !is T) delay(100)
        delay(200)
        childFragmentManager.findFragmentById(R.id.fragmentContainer) as T
    }

    private fun HomeFragment.tabTexts() = (0 until binding.tabs.tabCount).map { (binding.tabs.getTabAt(it)!!.customView as TextView).text.toString() }

    /**
     * Dialog destinations live in the NavHostFragment's child fragment manager, so the search
     * looks there and not in the activity's manager.
     */
    private fun MainActivity.awaitDialog(): DialogFragment = onMainLooper {
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        while (host.childFragmentManager.fragments.none { it is DialogFragment }) delay(100)
        delay(200)
        host.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
    }

    @After
    fun tearDown() = resetDevices()

    @Test
    fun thePresenterTabOpensPresenterModeWhoseMicMutesTheMicrophoneWhileTheBatteryShowsWhatItReports() {
        val (_, home) = startHome(byteArrayOf(2, 3, 1, 0, 0x3f))
        assertTrue(home.binding.batteryInfo.isShown)

        home.binding.tabs.getTabAt(3)!!.view.performClick()
        home.awaitPanel<RalravioModeFragment>()
        // Byte 0 must reach 0 after the tap on tab 3; the 3 s pause that follows lets later
        // updates land before the battery is checked again.
        onMainLooper { while (mic.state()[0] != 0.toByte()) delay(100); delay(3000) }
        assertEquals("80%", home.binding.batteryText.text.toString())
        assertTrue(home.binding.batteryInfo.isShown)

        home.awaitPanel<RalravioModeFragment>().tap(R.id.micBtn)
        // Infix and binds tighter than ==, so this polls until bit 0x04 of byte 3 is set. From the
        // start value 0, 0 and 4 is 0, so polling goes on.
        onMainLooper { while (mic.state()[3].toInt() and 0x04 == 0) delay(100) }
    }

    @Test
    fun autoWithPresenterActiveSelectsTheAutoTabAndShowsPresenterMode() {
        val (_, home) = startHome(byteArrayOf(0, 3, 1, 1, 0x3f))
        home.awaitPanel<RalravioModeFragment>()
        // With byte 0 at 0 and byte 3 at 1, the panel is RalravioModeFragment, yet tab 0 stays
        // selected, unlike the tap on tab 3 above.
        assertEquals(0, home.binding.tabs.selectedTabPosition)
    }

    @Test
    fun theForgetDialogIsReadableWithItsButtonsOnScreen() {
        val (activity, _) = startHome(byteArrayOf(2, 3, 1, 0, 0x3f))
        activity.findViewById<View>(R.id.menuButtonDeviceSettings).performClick()
        activity.awaitScreen(R.id.settingsFragment).awaitRow(R.id.devicesList, "Mic A").performClick()
        activity.awaitScreen(R.id.rogerConfigurationFragment).tap(R.id.forgetDevice)

        val dialog = activity.awaitDialog().requireDialog()
        val decor = dialog.window!!.decorView
        val title = decor.findViewById<TextView>(R.id.title)
        // Integer arithmetic: on a screen 1080 pixels wide, the decor must be at least 1080 * 8 /
        // 10 = 864 pixels wide.
        assertTrue(decor.width >= activity.resources.displayMetrics.widthPixels * 8 / 10)
        assertEquals(1, title.lineCount)
        assertTrue(decor.findViewById<View>(R.id.positiveBtn).let { it.isShown && it.right <= decor.width })
    }

    @Test
    fun savingACustomModeAddsItsTabThatCanBeDeletedAndBackOnHomeLeavesTheApp() {
        val (activity, home) = startHome(byteArrayOf(1, 3, 1, 0, 0x3f))
        home.awaitPanel<TableModeFragment>().tap(R.id.saveBtn)
        val save = activity.awaitScreen(R.id.saveCustomModeFragment)
        save.requireView().findViewById<EditText>(R.id.customModeName).setText("Meeting")
        save.tap(R.id.saveBtn)

        val saved = activity.awaitScreen(R.id.homeFragment) as HomeFragment
        onMainLooper { while ("Meeting" !in saved.tabTexts()) delay(100) }
        saved.binding.tabs.getTabAt(saved.tabTexts().indexOf("Meeting"))!!.view.performClick()
        // Picking the saved tab must drive byte 0 to 5; another 500 ms pass before the table
        // panel's delete button is tapped.
        onMainLooper { while (mic.state()[0] != 5.toByte()) delay(100); delay(500) }
        saved.awaitPanel<TableModeFragment>().tap(R.id.deleteBtn)
        activity.awaitDialog().requireDialog().findViewById<View>(R.id.positiveBtn).performClick()
        onMainLooper { while ("Meeting" in saved.tabTexts()) delay(100); delay(1000) }
        assertEquals(listOf("Auto", "Table", "Pointing", "Presenter"), saved.tabTexts())

        // One back press from home must finish the activity, so the save screen must not stay on
        // the back stack.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forgettingTheOnlyMicrophoneInSettingsThenGoingBackHomeShowsNoError() {
        val (activity, _) = startHome(byteArrayOf(2, 3, 1, 0, 0x3f))
        activity.findViewById<View>(R.id.menuButtonDeviceSettings).performClick()
        val settings = activity.awaitScreen(R.id.settingsFragment)
        // The row's status icon is tapped, not the row itself; the wait ends once the list has no
        // rows left.
        settings.awaitRow(R.id.devicesList, "Mic A").findViewById<View>(R.id.deviceStatusIcon).performClick()
        onMainLooper { while (settings.rows(R.id.devicesList).isNotEmpty()) delay(100) }

        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitScreen(R.id.homeFragment)
        onMainLooper { delay(1000) }
        // That text is the message of the NoSuchElementException that Kotlin's first { } throws
        // when nothing matches; it must not appear once no microphone is left.
        assertFalse(activity.shows("Encountered error: Collection contains no element matching the predicate."))
    }

    @Test
    fun theLastSelectedBeamStaysSelectedAndTheUserIsToldWhy() {
        val (activity, home) = startHome(byteArrayOf(1, 3, 1, 0, 0x01))
        val table = home.awaitPanel<TableModeFragment>().requireView().findViewById<TableModeView>(R.id.tableModeView)
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_DOWN, with no ACTION_UP, lands at (radius, 0.05 × radius); with a radius
        // of 200 px that is (200, 10).
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, table.radius, table.radius * 0.05f, 0))
        onMainLooper { delay(500) }
        assertTrue(activity.shows("Can't unselect last beam"))
        // Byte 4 starts at 0x01 and must stay there: the touch leaves the state byte unchanged and
        // the app open.
        assertEquals(0x01, mic.state()[4].toInt())
        assertFalse(activity.isFinishing)
    }
}
