/*
 * Starts MainActivity with one paired microphone through an ActivityController, which is kept so a
 * test can walk the activity through its lifecycle. It then opens drawer pages from the menu and
 * checks what they start, show and log.
 */
package app.licence

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import com.galvemex.roger.myrogermic.MainActivity
import com.galvemex.roger.myrogermic.R
import com.google.firebase.FirebaseApp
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
import org.robolectric.android.controller.ActivityController
import testutil.arrangeUser
import testutil.awaitScreen
import testutil.onMainLooper
import testutil.resetDevices
import testutil.rows
import testutil.shows

/** The drawer's licences and analytics pages, and what every start runs before them. */
@RunWith(RobolectricTestRunner::class)
class DrawerPagesTest {
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(): MainActivity {
        arrangeUser(permissions = true, agreed = true, paired = mapOf("00:11:22:33:44:55" to "Mic A"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get().also { it.awaitScreen(R.id.homeFragment) }
    }

    @After
    fun tearDown() = resetDevices()

    @Test
    fun everyStartCreatesTheDefaultFirebaseApp() {
        // The host creates the providers the manifest declares as the app starts; Robolectric leaves that to the test.
        val app = RuntimeEnvironment.getApplication()
        // Finds the androidx startup provider by the app's authority; !! fails the test at once if
        // the manifest declares none.
        val provider = app.packageManager.resolveContentProvider("com.galvemex.roger.myrogermic.androidx-startup", PackageManager.GET_META_DATA)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        start()
        // Exactly the default FirebaseApp must exist after start, so a second initialisation would
        // lengthen the list.
        assertEquals(listOf(FirebaseApp.getInstance()), FirebaseApp.getApps(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun theLicencesListShowsItsRowsAndATapOpensThatLicencesPage() {
        // An activity that filters ACTION_VIEW on https lets the licence tap resolve instead of
        // finding no handler.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        val activity = start()
        activity.findViewById<View>(R.id.menuButtonLegal).performClick()
        activity.findViewById<View>(R.id.menuButtonLicences).performClick()
        val licences = activity.awaitScreen(R.id.licencesFragment)
        // The list fills after the screen opens, so the test polls until it has rows.
        onMainLooper { while (licences.rows(R.id.licencesList).isEmpty()) delay(100) }
        licences.rows(R.id.licencesList)[0].performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so the later read sees
        // only the second tap's start.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", opened.dataString)

        // Back from the browser, the next tap opens its page too.
        controller.pause().stop().restart().start().resume()
        // licences is the same fragment object as before, so this holds only if its rows are still
        // there after the restart.
        licences.rows(R.id.licencesList)[1].performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun switchingAnalyticsOffAndOnShowsItsMessageAndLogsItsEventWhileSharingIsOn() {
        val activity = start()
        // Sharing goes on first, so the switch's own events are not dropped by the sharing check.
        activity.prefs.setShareDataUsage(true)
        activity.findViewById<View>(R.id.menuButtonAnalytics).performClick()
        val switch = activity.awaitScreen(R.id.analyticsFragment).requireView().findViewById<CompoundButton>(R.id.shareDataSwitch)
        val events = activity.tracker.analytics.eventNames

        // The first click turns sharing off and the second turns it back on; each shows its
        // message and logs that same text as the last event name.
        switch.performClick()
        onMainLooper { delay(100) }
        assertTrue(activity.shows(activity.getString(R.string.setting_analytics_off)))
        assertEquals(activity.getString(R.string.setting_analytics_off), events.last())
        switch.performClick()
        onMainLooper { delay(100) }
        assertTrue(activity.shows(activity.getString(R.string.setting_analytics_on)))
        assertEquals(activity.getString(R.string.setting_analytics_on), events.last())
        // Off then on leaves the preference on, the value it started with.
        assertTrue(activity.prefs.isShareDataUsage())
    }
}
