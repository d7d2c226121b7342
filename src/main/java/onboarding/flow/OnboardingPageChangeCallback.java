/*
 * Shows or hides the previous, next and done buttons whenever the pager selects a page. The choice
 * depends on whether the page is the first, the last or one in between.
 */
package onboarding.flow;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galvemex.roger.myrogermic.databinding.FragmentOnboardingBinding;

public final class OnboardingPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final FragmentOnboardingBinding binding;
    public final OnboardingPagerAdapter adapter;

    public OnboardingPageChangeCallback(FragmentOnboardingBinding binding,
                                        OnboardingPagerAdapter adapter) {
        super();
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        // First page: previous is hidden. Control then falls through to show next and hide done.
        if (position == 0) {
            binding.btnPrev.setVisibility(View.GONE);
        } else if (position == adapter.layoutIds.length - 1) {
            binding.btnPrev.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.GONE);
            binding.btnDone.setVisibility(View.VISIBLE);
            return;
        } else {
            // Middle pages show both previous and next, and hide done.
            binding.btnPrev.setVisibility(View.VISIBLE);
        }
        binding.btnNext.setVisibility(View.VISIBLE);
        binding.btnDone.setVisibility(View.GONE);
    }
}
