package app.analytics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.preferences.PreferenceContract;
import app.tracking.TrackingService;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.textfield.TextInputEditText;
import com.galvemex.roger.myrogermic.MainActivity;
import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.utils.AlertDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Shared helper functions: analytics event logging for Fragments and Activities,
 * UI and collection utilities, and measurement event name tables.
 */
public class AnalyticsHelpers implements ConfigSource, ValueSource {

    /**
     * Two distinct instances of the same class, so an identity comparison between them is false.
     */
    public static final AnalyticsHelpers INSTANCE = new AnalyticsHelpers();
    public static final AnalyticsHelpers ALTERNATE_INSTANCE = new AnalyticsHelpers();

    /** Full measurement event names; parallel to {@link #EVENT_NAME_ABBREVIATIONS}. */
    public static final String[] EVENT_NAMES = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "firebase_campaign"};
    public static final String[] AD_IMPRESSION_EVENT_NAMES = {"ad_impression"};
    /** Abbreviated measurement event names; parallel to {@link #EVENT_NAMES}. */
    public static final String[] EVENT_NAME_ABBREVIATIONS = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
            "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"};
    public static final String[] ECOMMERCE_EVENT_NAMES = {"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
    /** Attributes read from a fragment tag: name, id and tag. */
    public static final int[] FRAGMENT_ATTRIBUTES = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    /** Attributes read from a fragment container: name and tag. */
    public static final int[] FRAGMENT_CONTAINER_ATTRIBUTES = {android.R.attr.name, android.R.attr.tag};

    /**
     * Adds up the elevation of all parent views and stores it in the drawable's state
     * when the drawable has an enabled elevation overlay.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable drawable) {
        // Nothing is computed unless the drawable has an enabled elevation overlay; the parents'
        // elevations are summed, the view's own is not counted: parents at 4 and 2 give 6.
        MaterialShapeUtils.setParentAbsoluteElevation(view, drawable);
    }

    /**
     * Always throws ArithmeticException; it never returns normally.
     */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Always throws ArithmeticException; it never returns normally.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Returns an immutable map holding only the first entry of the given map. */
    public static Map toSingletonMap(LinkedHashMap map) {
        // Takes the first entry in insertion order and drops the rest. An empty map throws
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singleton;
    }

    public static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            // String.format runs only on failure, so a passing check never formats the message.
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /** Converts larger array lists to a faster lookup collection before repeated contains checks. */
    public static Collection optimizeForContains(Collection collection, Set set) {
        // Converts only when all of these hold: the collection is not already a Set, the set has
        // at least 2 elements, the kotlin.collections.convert_arg_to_set_in_removeAll property is set, and the collection is an ArrayList with more than
        // 2 elements. Otherwise the same instance is returned.
        return !(collection instanceof Set) && set.size() >= 2
                && Boolean.getBoolean("kotlin.collections.convert_arg_to_set_in_removeAll") && collection.size() > 2 && collection instanceof ArrayList
                ? CollectionsKt.toHashSet(collection) : collection;
    }

    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        // Only 1 selects the cut corner. Every other value, including 0 and negatives, selects the
        // rounded one.
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return new RoundedCornerTreatment();
            }
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /* ==================== Fragment Extensions ==================== */

    /**
     * Logs the event named by the given string resource for a Fragment.
     */
    public static void logFragmentEvent(int screenNameResId, androidx.fragment.app.Fragment fragment) {
        // The fragment's activity must be a MainActivity, because logEventIfEnabled casts to it.
        logActivityEvent(fragment.requireActivity(), screenNameResId);
    }

    /**
     * Logs the event named by the given string resource using the Activity context.
     */
    public static void logActivityEvent(Activity activity, int screenNameResId) {
        // The event is always sent with an empty Bundle, so it carries no parameters.
        Bundle bundle = new Bundle();
        String screenName = activity.getString(screenNameResId);
        logEventIfEnabled(activity, screenName, bundle);
    }

    /**
     * Logs an event only if data usage sharing is enabled.
     */
    public static void logEventIfEnabled(Activity activity, String eventName, Bundle params) {
        // A non-MainActivity throws ClassCastException. A null prefs throws even when sharing is
        // off, but analyticsInteractor is checked only when sharing is on.
        final MainActivity mainActivity = (MainActivity) activity;
        final PreferenceContract prefs = mainActivity.prefs;
        if (prefs == null) {
            throw new IllegalStateException("prefs is null");
        }

        // With data sharing off, the event is dropped silently.
        if (prefs.isShareDataUsage()) {
            final TrackingService analyticsInteractor = mainActivity.tracker;
            if (analyticsInteractor == null) {
                throw new IllegalStateException("analyticsInteractor is null");
            }
            analyticsInteractor.logEvent(eventName, params);
        }
    }

    /**
     * Logs the event named by the given string resource with custom parameters for a Fragment.
     */
    public static void logFragmentEventWithBundle(androidx.fragment.app.Fragment fragment, int screenNameResId,
        Bundle params) {
        final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        final String screenName = activity.getString(screenNameResId);
        logEventIfEnabled(activity, screenName, params);
    }

    /**
     * Logs the multibeam support user property for a Fragment.
     */
    public static void logMultibeamSupport(androidx.fragment.app.Fragment fragment, boolean supportsMultibeam) {
        final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        final String userPropertyName = fragment.getString(R.string.supports_multibeam);
        // The property value is always the literal "yes" or "no".
        final String userPropertyValue = supportsMultibeam ? "yes" : "no";
        logUserProperty(activity, userPropertyName, userPropertyValue);
    }

    /**
     * Logs a user property only if data usage sharing is enabled.
     */
    public static void logUserProperty(androidx.fragment.app.FragmentActivity activity, String propertyName, String value) {
        // Follows the same rules as logEventIfEnabled: cast to MainActivity, prefs required, and
        // the interactor is checked only when sharing is on.
        final MainActivity mainActivity = (MainActivity) activity;
        final PreferenceContract prefs = mainActivity.prefs;
        if (prefs == null) {
            throw new IllegalStateException("prefs is null");
        }

        if (prefs.isShareDataUsage()) {
            final TrackingService analyticsInteractor = mainActivity.tracker;
            if (analyticsInteractor == null) {
                throw new IllegalStateException("analyticsInteractor is null");
            }
            analyticsInteractor.setUserProperty(propertyName, value);
        }
    }

    /** Resolves a color resource through the Fragment's activity. */
    public static int getColor(int colorResId, androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        return ContextCompat.getColor(activity, colorResId);
    }

    public static int lastIndex(List list) {
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    /** Reads the bundled privacy notice as windows-1252 text. */
    public static String readPrivacyNotice(androidx.fragment.app.Fragment fragment) {
        try {
            InputStream stream = fragment.getResources().openRawResource(R.raw.privacy_notice);
            // available() is only an estimate. It sizes the buffer to at least 8192 bytes, and the
            // loop reads until -1 whatever the estimate was.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
            byte[] chunk = new byte[8192];
            while (true) {
                int read = stream.read(chunk);
                if (read < 0) {
                    break;
                }
                buffer.write(chunk, 0, read);
            }
            byte[] bytes = buffer.toByteArray();
            // Decodes with windows-1252 whatever the device's default charset is. Each byte maps
            // to exactly one char.
            Charset charset = Charset.forName("windows-1252");
            String text = new String(bytes, charset);
            stream.close();
            return text;
        } catch (Throwable thrown) {
            // Rethrows the original exception, IOException included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public static void hideKeyboardInActivity(androidx.fragment.app.FragmentActivity activity, TextInputEditText text) {
        // "input_method" is the input method service name. The instanceof check also turns a null
        // service into a no-op.
        Object systemService = activity.getSystemService("input_method");
        InputMethodManager manager;
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(text.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(TextInputEditText text) {
        // Same as hideKeyboardInActivity, but the service is taken from the field's own context
        // rather than an activity.
        Object systemService = text.getContext().getSystemService("input_method");
        InputMethodManager manager;
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(text.getWindowToken(), 0);
        }
    }

    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        return list;
    }

    public static List listOf(Object... elements) {
        // With no elements, the shared empty list is returned instead of a new list.
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    public static List listOfNotNull(Object element) {
        // Null yields the shared empty list; any other value yields a one-element list.
        return element != null ? singletonListOf(element) : CollectionsKt.emptyList();
    }

    /** Returns a hash map capacity that holds the expected number of entries without resizing. */
    public static int mapCapacity(int expectedSize) {
        // Negative input is returned unchanged. Below 3 adds one: 0 gives 1, 2 gives 3. Otherwise
        // the size is divided by the 0.75 load factor plus one: 3 gives 5, 12 gives 17. From 2^30
        // upward the result is Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    public static Map singletonMapOf(Pair pair) {
        // The pair's first becomes the key and its second the value.
        Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        return map;
    }

    /**
     * Stores the value under the key in the current navigation entry's saved state and
     * observes it with the Fragment's view lifecycle.
     */
    public static void setAndObserveResult(androidx.fragment.app.Fragment fragment, String key, Boolean value,
            Observer<Boolean> observer) {
        // Does nothing when there is no entry.
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        if (entry != null) {
            // The cached live data is reused, or one is created seeded from the saved value; the
            // value is then set in every case, replacing whatever was saved under the key.
            MutableLiveData<Boolean> liveData = entry.getSavedStateHandle().getLiveData(key, value);
            liveData.setValue(value);
            // The observer is tied to the view lifecycle, so it stops receiving updates when the
            // view is destroyed; this throws before onCreateView or after onDestroyView.
            liveData.observe(fragment.getViewLifecycleOwner(), observer);
        }
    }

    /** Opens the URL in a matching app, if one is installed. */
    public static void openUrl(androidx.fragment.app.FragmentActivity activity, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Without a resolving app nothing happens. This avoids ActivityNotFoundException from
        // startActivity.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    public static List optimizeReadOnlyList(List list) {
        int size = list.size();
        // Empty gives the shared empty list and one element gives a singleton list. Larger lists come back as the
        // same instance.
        if (size != 0) {
            if (size == 1) {
                list = singletonListOf(list.get(0));
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    /** Plays the animators together, preceded by an empty animator spanning the longest one. */
    public static void playTogether(AnimatorSet set, ArrayList list) {
        int size = list.size();
        long totalDuration = 0L;
        // The span is the largest delay plus duration. Animators of 300 ms with 100 ms delay and
        // 200 ms with none give 400 ms.
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) list.get(index);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        // This changes the caller's list: the placeholder becomes element 0.
        list.add(0, placeholder);
        set.playTogether(list);
    }

    /**
     * Stores the value under the key in the saved state of the nearest previous
     * navigation entry that is not a navigation graph.
     */
    public static void setResultOnPreviousEntry(AlertDialogFragment fragment, String key, Boolean value) {
        // The search starts one entry back from the current one and skips navigation graphs.
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getPreviousBackStackEntry();
        if (entry != null) {
            entry.getSavedStateHandle().set(key, value);
        }
    }

    @Override
    public Object get() {
        List flags = MeasurementFlags.a;
        // Casting to int truncates the value.
        return (int) NumericFlagHolder.o.a().f();
    }

    @Override
    public String b(String first, String second) {
        // Always returns null.
        return null;
    }

    /**
     * The cast to T is erased at runtime, so the throwable propagates as is. The return type only
     * lets callers write "throw sneakyThrow(...)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
