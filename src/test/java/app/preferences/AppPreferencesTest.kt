/*
 * Checks AppPreferences over the default shared-preferences file. Two instances over the same file
 * must see each other's writes, and the data-sharing setting must switch Firebase Analytics
 * collection. Robolectric gives each test a fresh application, so each test starts from an empty
 * file.
 */
package app.preferences

import android.content.Context
import app.tracking.TrackingService
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new instance, so values are read through a different object than the one
     * that wrote them.
     */
    private fun preferences() =
        AppPreferences(context.getSharedPreferences(context.packageName + "_preferences", 0), TrackingService(context))

    @Test
    fun settingsSurviveANewAppPreferencesOverTheSameFile() {
        val first = preferences()
        // Defaults on an empty file: the real-device flow is on, and the other flags are off.
        assertTrue(first.isRealDeviceFlow)
        assertFalse(first.isPrivacyNoticeAgreed || first.isTableWizardShown || first.isShareDataUsage)
        first.setPrivacyNoticeAgreed()
        first.setTableWizardShown()
        first.setHelpUsConfirmed()
        first.setRealDeviceFlow(false)
        first.setShareDataUsage(true)
        first.setPairedDevices("stored")

        // A second instance over the same file must read back every value written through the
        // first.
        val second = preferences()
        assertTrue(second.isPrivacyNoticeAgreed && second.isTableWizardShown && second.isHelpUsConfirmed)
        assertFalse(second.isRealDeviceFlow)
        assertTrue(second.isShareDataUsage)
        assertEquals("stored", second.getPairedDevices())
    }

    @Test
    fun sharingUsageDataSwitchesTheAnalyticsCollection() {
        val analytics = FirebaseAnalytics.getInstance(context)
        preferences().setShareDataUsage(false)
        // The setting is read back from the analytics instance for this context, so each call is
        // seen there, whichever AppPreferences made it.
        assertFalse(analytics.collectionEnabled)
        preferences().setShareDataUsage(true)
        assertTrue(analytics.collectionEnabled)
    }
}
