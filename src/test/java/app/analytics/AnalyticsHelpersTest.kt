/*
 * Starts MainActivity under Robolectric and reads the tracker's recorded event names and
 * parameters after each navigation, switching the sharing preference between the two visits.
 */
package app.analytics

import com.galvemex.roger.myrogermic.MainActivity
import com.galvemex.roger.myrogermic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.onMainLooper

/** Screen views go from the running app to the tracker only while usage data is shared. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsHelpersTest {
    @Test
    fun aScreenViewReachesTheTrackerOnlyWhileSharingIsOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An empty onMainLooper call lets start-up work settle, so the clears below leave both
        // lists empty before the test's own navigations.
        onMainLooper { }
        val analytics = activity.tracker.analytics
        analytics.eventNames.clear()
        analytics.eventParams.clear()

        activity.prefs.setShareDataUsage(false)
        // Collection is left on, so only the app's own check of the setting can drop the event.
        analytics.setAnalyticsCollectionEnabled(true)
        activity.navController.navigate(R.id.toFaq)
        onMainLooper { }
        assertEquals(emptyList<String>(), analytics.eventNames)

        activity.prefs.setShareDataUsage(true)
        activity.navController.navigate(R.id.toAbout)
        onMainLooper { }
        assertEquals(listOf("screen_view"), analytics.eventNames)
        // displayName is the destination id's full resource name, so the text after the last slash
        // is its entry name, and both screen_name and screen_class must equal it.
        val screen = activity.navController.currentDestination!!.displayName.substringAfterLast('/')
        assertEquals(screen, analytics.eventParams[0].getString("screen_name"))
        assertEquals(screen, analytics.eventParams[0].getString("screen_class"))
    }
}
