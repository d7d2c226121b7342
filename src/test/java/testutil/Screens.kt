/*
 * Helpers the screen tests use to set the user's state before MainActivity starts, and to follow
 * its navigation. arrangeUser and resetDevices set and clear state that outlives a test object.
 * awaitScreen and awaitRow spin the main looper until the navigation or a list reaches what is
 * asked. tap, text, rows and shows act on or read views as they are at the moment of the call.
 */
package testutil

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.ValueHolder
import app.core.Singletons
import app.preferences.AppPreferences
import app.tracking.TrackingService
import com.galvemex.roger.myrogermic.MainActivity
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.delay
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.microphone.FakeMicrophone

/** What the user has done before the app starts: Bluetooth on, and what was agreed and paired. */
fun arrangeUser(permissions: Boolean, agreed: Boolean, paired: Map<String, String> = emptyMap()): AppPreferences {
    val app = RuntimeEnvironment.getApplication()
    // Permissions are only ever granted here; with false they stay as the fresh application has
    // them.
    if (permissions) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    // The Bluetooth adapter is switched on in every case.
    shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    // Uses the default shared-preferences file name, the package name plus "_preferences".
    val prefs = AppPreferences(app.getSharedPreferences(app.packageName + "_preferences", 0), TrackingService(app))
    if (agreed) {
        prefs.setPrivacyNoticeAgreed()
        prefs.setHelpUsConfirmed()
    }
    // Only the map's first key, in insertion order, is flagged true. For example, with Mic A then
    // Mic B, only Mic A gets true. An empty map stores no devices.
    ValueHolder(prefs).setDevices(paired.mapValues { (id, name) -> MapiDevice(id, name, id == paired.keys.first(), false) })
    return prefs
}

/** No microphone in range, and the app's microphone service, which outlives a test, made anew at the next start. */
fun resetDevices() {
    FakeMicrophone.reset()
    // Clearing the singleton makes the next start build the microphone service again.
    Singletons.deviceSdk = null
}

/** The screen the navigation shows, once it is the one asked for. */
fun MainActivity.awaitScreen(destination: Int): Fragment = onMainLooper {
    // The current destination is polled every 100 ms until it matches.
    while (navController.currentDestination?.id != destination) delay(100)
    // A further 100 ms lets the new fragment become the primary navigation fragment before it is
    // read; the !! fails otherwise.
    delay(100)
    (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!
}

/** Whether a text shows anywhere in the activity's window, a message at its bottom included. */
fun MainActivity.shows(text: String): Boolean {
    // A depth-first walk that matches a TextView's whole text exactly, not a part of it.
    fun View.find(): Boolean = (this as? TextView)?.text?.toString() == text ||
        (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).find() })
    return window.decorView.find()
}

fun Fragment.tap(id: Int) {
    requireView().findViewById<View>(id).performClick()
}

fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

/** The rows a list shows, laid out as on a phone's screen. */
fun Fragment.rows(list: Int): List<View> {
    val recycler = requireView().findViewById<RecyclerView>(list)
    // Measures and lays out the list at a fixed 1080 by 1920 pixels, so it creates row views for
    // what fits on that screen. Rows beyond it are not returned.
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    recycler.layout(0, 0, 1080, 1920)
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}

/** The row that shows the name, once the list shows it. */
fun Fragment.awaitRow(list: Int, name: String): View = onMainLooper {
    var row: View? = null
    while (row == null) {
        // Waits before each check, so the list gets one looper pass before the first look.
        delay(100)
        // Matches a row that is itself a TextView, as in the search list, or one with a deviceName
        // child, as in the settings list.
        row = rows(list).firstOrNull { (it as? TextView)?.text == name || it.findViewById<TextView>(R.id.deviceName)?.text == name }
    }
    row
}
