package debug

import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.navigation.fragment.NavHostFragment
import com.galvemex.roger.myrogermic.MainActivity
import com.galvemex.roger.myrogermic.R
import device.repository.DeviceRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.onMainLooper

/** The debug screen picks the mock mode and the real-device switch, then restarts from the splash screen. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {
    @After
    fun tearDown() {
        DeviceRepositoryImpl.nextSequence = 1
    }

    @Test
    fun applyingStoresTheCheckedMockModeAndTheRealDeviceSwitch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.debugFragment)
        onMainLooper { }
        val view = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

        view.findViewById<CompoundButton>(R.id.switchRealState).isChecked = false
        view.findViewById<RadioGroup>(R.id.rogerState).check(R.id.mtnBlocked)
        view.findViewById<Button>(R.id.applyChanges).performClick()
        onMainLooper { }

        assertEquals(9, DeviceRepositoryImpl.nextSequence)
        assertFalse(activity.prefs.isRealDeviceFlow)
        assertEquals(R.id.welcomeFragment, activity.navController.currentDestination?.id)
    }
}
