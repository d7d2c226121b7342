/*
 * Timer task that counts a progress value down on a background thread. It starts from the count
 * the fragment parses from its text. Once a second it posts the current value to the fragment's
 * updateProgress on the UI thread, then lowers it by 5. It stops at zero or below, or when
 * cancelled is set.
 */
package app.home;

import android.app.Activity;

import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

import kotlin.jvm.internal.Ref;

public final class ProgressDecrementTask extends CancellableTimerTask {
    public final HomeFragment fragment;
    public static final int START = 0;

    public ProgressDecrementTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            Ref.IntRef intRef = new Ref.IntRef();
            intRef.element = HomeFragment.parseCountFromText(this.fragment);
            // Starting from 20 it posts 20, 15, 10 and 5, then stops without posting 0. cancelled
            // is checked only between steps, so a cancel takes effect within about a second.
            while (intRef.element > 0 && !this.cancelled) {
                // requireActivity throws IllegalStateException once the fragment is detached,
                // which ends the loop through the rethrow below.
                Activity activity = this.fragment.requireActivity();
                HomeFragment fragment = this.fragment;
                // The value is copied into a local before posting, because the lambda runs later
                // on the UI thread, after the count has already moved on.
                int shown = intRef.element;
                activity.runOnUiThread(() -> fragment.updateProgress(shown));
                intRef.element -= 5;
                Thread.sleep(1000L);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Thread.sleep) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
