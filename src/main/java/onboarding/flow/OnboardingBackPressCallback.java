/*
 * Handles back presses on the onboarding screen as a Kotlin one-argument function that receives
 * the OnBackPressedCallback. A back press either steps the pager back or leaves the screen.
 */
package onboarding.flow;

import androidx.activity.OnBackPressedCallback;

import com.galvemex.roger.myrogermic.ui.onboarding.OnboardingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A back press moves the pager back one page. Only on the first page does it go through
 * androidx.navigation.fragment.NavHostFragment.findNavController(fragment).o() instead.
 */
public final class OnboardingBackPressCallback extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final OnboardingFragment fragment;

    public OnboardingBackPressCallback(OnboardingFragment fragment) {
        // Arity 1 matches the single OnBackPressedCallback parameter of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(OnBackPressedCallback $this$addCallback) {
        // A null receiver throws here, before the pager is read.
        Intrinsics.checkNotNullParameter($this$addCallback, "$this$addCallback");
        if (fragment.getBinding().viewPager.getCurrentItem() > 0) {
            fragment.getBinding().viewPager.setCurrentItem(fragment.getBinding().viewPager.getCurrentItem() - 1);
        } else {
            // Page 0 has no page before it, so the fragment itself is popped off the navigation
            // back stack.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
        }
        // The callback stays registered, so every later back press runs the same check again.
        return Unit.INSTANCE;
    }
}
