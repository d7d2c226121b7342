/*
 * Starts MainActivity under Robolectric and checks where the splash screen's routing lands. A
 * fresh first run goes to welcome. A first run can leave and resume the app on each onboarding
 * screen and keep its place. A returning user with a paired microphone lands on home, connected to
 * it. resetDevices runs after each test, so neither the microphone nor the shared device service
 * carries over.
 */
package com.galvemex.roger.myrogermic

import androidx.fragment.app.Fragment
import com.galvemex.roger.myrogermic.ui.home.HomeFragment
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.microphone.FakeMicrophone
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.arrangeUser
import testutil.resetDevices
import testutil.awaitScreen
import testutil.onMainLooper
import testutil.tap

/** The program starts as the manifest says: MaPiApplication, then MainActivity, whose splash screen sends a first run to the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theApplicationStartsMainActivityAndAFirstRunGoesToWelcome() {
        // Robolectric builds the application class the manifest names, which this assertion
        // checks.
        assertTrue(RuntimeEnvironment.getApplication() is MaPiApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work the splash screen queued, so the navigation has moved before it is read.
        onMainLooper { }
        // No arrangeUser call here, so the preferences are empty and the real-device flow keeps
        // its default.
        assertTrue(activity.prefs.isRealDeviceFlow)
        assertEquals(R.id.welcomeFragment, activity.navController.currentDestination?.id)
    }

    @After
    fun tearDown() = resetDevices()

    @Test
    fun aFirstRunGoesOnThroughOnboardingAfterLeavingTheAppOnEachScreen() {
        arrangeUser(permissions = false, agreed = false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A local extension that takes the activity through a full stop and restart, then returns
        // the same fragment. The tap that follows then lands on a screen that has just come back
        // to the foreground.
        fun Fragment.afterLeavingTheApp() = also { controller.pause().stop().restart().start().resume() }

        activity.awaitScreen(R.id.welcomeFragment).afterLeavingTheApp().tap(R.id.btnNext)
        val onboarding = activity.awaitScreen(R.id.onboardingFragment).afterLeavingTheApp()
        onboarding.tap(R.id.btnNext)
        onMainLooper { delay(500) }
        onboarding.tap(R.id.btnDone)
        activity.awaitScreen(R.id.initialPrivacyFragment).afterLeavingTheApp().tap(R.id.btnAgree)
        // Agreeing on the help screen ends onboarding at the Bluetooth step; the wait fails if the
        // flow stops earlier.
        activity.awaitScreen(R.id.helpUsImproveFragment).afterLeavingTheApp().tap(R.id.btnAgree)
        activity.awaitScreen(R.id.bluetoothPermissionFragment)
    }

    @Test
    fun aReturningUserWithAPairedMicrophoneLandsOnHomeConnectedToIt() {
        // The microphone is installed before the activity starts, so it is in range when home
        // tries to connect.
        FakeMicrophone.install("00:11:22:33:44:55", "Mic A", byteArrayOf(1, 3, 1, 1, 3), 80, true,
            "Maker", "M-1", "SN-7", "HW-2", "FW-3", "SW-4")
        // The single paired entry is also the first key, so arrangeUser flags it selected.
        arrangeUser(permissions = true, agreed = true, paired = mapOf("00:11:22:33:44:55" to "Mic A"))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.awaitScreen(R.id.homeFragment) as HomeFragment
        onMainLooper {
            // The tabs and the name are filled separately, so the loop waits until both are there
            // before counting tabs.
            while (home.binding.tabs.tabCount == 0 || home.binding.deviceName.text != "Mic A") delay(100)
        }
        assertEquals(4, home.binding.tabs.tabCount)
        assertEquals("80%", home.binding.batteryText.text.toString())
    }
}
