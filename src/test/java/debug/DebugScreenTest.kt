/*
 * Opens MainActivity with a VIEW intent on the debug deep link, turns the real-device switch off,
 * picks the blocked state and applies it. It then checks that home shows the blocked banner and
 * that the preference was saved. tearDown puts DeviceRepositoryImpl's static nextSequence back to
 * 1, and clears devices, because the counter is shared across tests and the mock flow advances it.
 */
package debug

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.galvemex.roger.myrogermic.MainActivity
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.ui.home.HomeFragment
import device.repository.DeviceRepositoryImpl
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.arrangeUser
import testutil.awaitScreen
import testutil.onMainLooper
import testutil.resetDevices

/** The debug screen, opened by its deep link, picks the mock mode and the real-device switch, then restarts from the splash screen. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {
    @After
    fun tearDown() {
        DeviceRepositoryImpl.nextSequence = 1
        resetDevices()
    }

    @Test
    fun theDeepLinkOpensTheDebugScreenWhoseMockModeShowsOnHome() {
        arrangeUser(permissions = true, agreed = true, paired = mapOf("00:11:22:33:44:55" to "Mic A"))
        // The deep-link intent is passed to the activity at build time.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("myrogermic://debug"))).setup().get()
        val view = activity.awaitScreen(R.id.debugFragment).requireView()

        view.findViewById<CompoundButton>(R.id.switchRealState).isChecked = false
        view.findViewById<RadioGroup>(R.id.rogerState).check(R.id.mtnBlocked)
        // Applying restarts from the splash screen, which goes on to home because consent and a
        // paired device were arranged.
        view.findViewById<Button>(R.id.applyChanges).performClick()

        val home = activity.awaitScreen(R.id.homeFragment) as HomeFragment
        // The banner is compared with the string resource itself, not a literal.
        onMainLooper { while (home.binding.notificationText.text != activity.getString(R.string.MTN_BANNER_BLOCKED_TEXT)) delay(100) }
        // The counter starts every test at 1, so reading 9 means this flow advanced it eight
        // times.
        assertEquals(9, DeviceRepositoryImpl.nextSequence)
        assertFalse(activity.prefs.isRealDeviceFlow)
    }
}
