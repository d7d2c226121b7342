/*
 * Extension helpers for the mode screens: visibility toggles, a version-aware read of a
 * Serializable from a Bundle, and thin forwards from a Fragment to DialogHelper and
 * AnalyticsHelpers for navigation, event logging and result observation.
 */
package app.ui.savemode

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import app.analytics.AnalyticsHelpers
import app.dialog.DialogHelper
import java.io.Serializable

/**
 * GONE rather than INVISIBLE, so a hidden view takes no layout space.
 */
fun View.toggleVisibility(isShown: Boolean) {
    visibility = if (isShown) View.VISIBLE else View.GONE
}

/**
 * Setting a ConstraintLayout Group's visibility applies it to every view the group references.
 */
fun Group.toggleViewGroupVisibility(isShown: Boolean) {
    visibility = if (isShown) View.VISIBLE else View.GONE
}

/** The info button shows while the beams are locked, in auto mode. */
fun View.toggleVisibilityForLockedMode(isLocked: Boolean) = toggleVisibility(isLocked)

/**
 * From API 33 the typed getSerializable is used. Older versions use the untyped call, where
 * type.cast throws ClassCastException if the stored value is of another type. A missing key gives
 * null either way.
 */
fun <T : Serializable> Bundle.serializableOf(key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getSerializable(key, type) else type.cast(getSerializable(key))

/**
 * Both navigation helpers only forward to DialogHelper with this fragment.
 */
fun Fragment.navigate(directions: NavDirections) = DialogHelper.navigate(this, directions)

fun Fragment.navigateBack() = DialogHelper.navigateBack(this)

/**
 * eventName is an int resource id, matching the ids the presenters log with.
 */
fun Fragment.logFragmentEvent(eventName: Int, params: Bundle) =
    AnalyticsHelpers.logFragmentEventWithBundle(this, eventName, params)

fun Fragment.logMultibeamSupport(supported: Boolean) = AnalyticsHelpers.logMultibeamSupport(this, supported)

/**
 * The cast lets an observer of any supertype of Boolean be passed where Observer<Boolean> is
 * required; such an observer accepts every Boolean.
 */
fun Fragment.observeFragmentResult(key: String, initial: Boolean, observer: Observer<in Boolean>) =
    @Suppress("UNCHECKED_CAST")
    AnalyticsHelpers.setAndObserveResult(this, key, initial, observer as Observer<Boolean>)
