/*
 * Injection entry point that WelcomeFragmentBase casts the fragment component to.
 */
package onboarding.flow;

import com.galvemex.roger.myrogermic.ui.onboarding.WelcomeFragment;

public interface WelcomeFragmentInjector {
  void inject(WelcomeFragment fragment);
}
