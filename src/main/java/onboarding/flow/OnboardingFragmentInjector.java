/*
 * Injection entry point that OnboardingFragmentBase casts the fragment component to.
 */
package onboarding.flow;

import com.galvemex.roger.myrogermic.ui.onboarding.OnboardingFragment;

public interface OnboardingFragmentInjector {
  void inject(OnboardingFragment fragment);
}
