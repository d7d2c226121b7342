/*
 * Holds the single isInitial navigation argument of the onboarding screen and rebuilds it from a
 * Bundle. The flag defaults to true when the key is missing. Equality and hashing depend on that
 * flag alone.
 */
package onboarding.flow;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFragmentArgs implements NavArgs {
  public final boolean isInitial;

  public OnboardingFragmentArgs(boolean isInitial) {
    this.isInitial = isInitial;
  }

  public OnboardingFragmentArgs() {
    this(true);
  }

  public static final OnboardingFragmentArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    bundle.setClassLoader(OnboardingFragmentArgs.class.getClassLoader());
    boolean isInitial;
    // A bundle from ToOnboardingAction.getArguments always has this key. Any other bundle without
    // it yields true, the same value as the no-argument constructor.
    if (bundle.containsKey("isInitial")) {
      isInitial = bundle.getBoolean("isInitial");
    } else {
      isInitial = true;
    }
    return new OnboardingFragmentArgs(isInitial);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnboardingFragmentArgs)) {
      return false;
    }
    OnboardingFragmentArgs thatOnboardingFragmentArgs = (OnboardingFragmentArgs) other;
    if (this.isInitial != thatOnboardingFragmentArgs.isInitial) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Gives 1 for true and 0 for false, which agrees with equals comparing only isInitial.
    result = (isInitial ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OnboardingFragmentArgs(" + "isInitial=" + isInitial + ")";
  }
}
