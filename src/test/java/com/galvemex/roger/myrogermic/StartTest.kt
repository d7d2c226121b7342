package com.galvemex.roger.myrogermic

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import app.common.ValueHolder
import app.preferences.AppPreferences
import app.tracking.TrackingService
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import com.galvemex.roger.myrogermic.ui.home.HomeFragment
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.microphone.FakeMicrophone
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.onMainLooper

/** The program starts as the manifest says: MaPiApplication, then MainActivity, whose splash screen sends a first run to the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theApplicationStartsMainActivityAndAFirstRunGoesToWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() is MaPiApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        onMainLooper { }
        assertTrue(activity.prefs.isRealDeviceFlow)
        assertEquals(R.id.welcomeFragment, activity.navController.currentDestination?.id)
    }

    @After
    fun tearDown() = FakeMicrophone.reset()

    @Test
    fun aReturningUserWithAPairedMicrophoneLandsOnHomeConnectedToIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        FakeMicrophone.install("00:11:22:33:44:55", "Mic A", byteArrayOf(1, 3, 1, 1, 3), 80, true,
            "Maker", "M-1", "SN-7", "HW-2", "FW-3", "SW-4")
        val prefs = AppPreferences(app.getSharedPreferences(app.packageName + "_preferences", 0), TrackingService(app))
        prefs.setPrivacyNoticeAgreed()
        prefs.setHelpUsConfirmed()
        ValueHolder(prefs).setDevices(mapOf("00:11:22:33:44:55" to MapiDevice("00:11:22:33:44:55", "Mic A", true, false)))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        onMainLooper {
            while (activity.navController.currentDestination?.id != R.id.homeFragment) delay(100)
        }
        val home = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        onMainLooper {
            while (home.binding.tabs.tabCount == 0 || home.binding.deviceName.text != "Mic A") delay(100)
        }
        assertEquals(4, home.binding.tabs.tabCount)
        assertEquals("80%", home.binding.batteryText.text.toString())
    }
}
