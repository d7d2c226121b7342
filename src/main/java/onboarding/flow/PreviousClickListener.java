/*
 * Moves the onboarding pager back one page per click. Clicks that arrive within 300 ms of the
 * previous click are dropped.
 */
package onboarding.flow;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.onboarding.OnboardingFragment;

public final class PreviousClickListener implements View.OnClickListener {
    public final OnboardingFragment fragment;
    public long lastClickTime;

    public PreviousClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Example: clicks at t, t+200 and t+450 ms give pass, drop, drop. Each click is compared
        // with the one just before it, not with the last accepted click.
        if (clickTime >= (lastClickTime + 300)) {
            fragment.getBinding().viewPager.setCurrentItem(fragment.getBinding().viewPager.getCurrentItem() - 1);
        }
        lastClickTime = clickTime;
    }
}
