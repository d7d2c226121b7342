package app.analytics

import android.os.Bundle
import app.preferences.AppPreferences
import app.tracking.TrackingService
import com.galvemex.roger.myrogermic.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsHelpersTest {
    @Test
    fun anEventReachesTheTrackerOnlyWhileSharingIsOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.tracker = TrackingService(activity)
        val prefs = AppPreferences(activity.getSharedPreferences("analytics_test", 0), activity.tracker)
        activity.prefs = prefs
        val recorded = activity.tracker.analytics.eventNames
        recorded.clear()
        activity.tracker.analytics.userProperties.clear()

        prefs.setShareDataUsage(false)
        AnalyticsHelpers.logEventIfEnabled(activity, "mode_changed", Bundle())
        AnalyticsHelpers.logUserProperty(activity, "supports_multibeam", "yes")
        assertEquals(emptyList<String>(), recorded)
        assertEquals(null, activity.tracker.analytics.userProperties["supports_multibeam"])

        prefs.setShareDataUsage(true)
        AnalyticsHelpers.logEventIfEnabled(activity, "mode_changed", Bundle().apply { putString("mode", "table") })
        AnalyticsHelpers.logUserProperty(activity, "supports_multibeam", "yes")
        assertEquals(listOf("mode_changed"), recorded)
        assertEquals("table", activity.tracker.analytics.eventParams[0].getString("mode"))
        assertEquals("yes", activity.tracker.analytics.userProperties["supports_multibeam"])
    }
}
