package com.galvemex.roger.myrogermic

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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
}
