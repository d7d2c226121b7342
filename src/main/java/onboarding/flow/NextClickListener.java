/*
 * Moves the onboarding pager forward one page per click. A click is ignored if it comes less than
 * 300 ms after the click before it.
 */
package onboarding.flow;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.onboarding.OnboardingFragment;

public final class NextClickListener implements View.OnClickListener {
    public final OnboardingFragment fragment;
    /**
     * Time of the most recent click in epoch milliseconds, whether or not that click was acted on.
     * Starts at 0.
     */
    public long lastClickTime;

    public NextClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        if (clickTime >= (lastClickTime + 300)) {
            fragment.getBinding().viewPager.setCurrentItem(fragment.getBinding().viewPager.getCurrentItem() + 1);
        }
        // This is updated even for ignored clicks, so taps that keep coming under 300 ms apart
        // keep being dropped.
        lastClickTime = clickTime;
    }
}
