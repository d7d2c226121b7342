/*
 * Navigation action to the onboarding screen. It carries isInitial, true by default, which
 * getArguments writes under the key that OnboardingFragmentArgs.fromBundle reads back.
 */
package onboarding.flow;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.galvemex.roger.myrogermic.R;

public final class ToOnboardingAction implements NavDirections {
  public final boolean isInitial;

  public final int actionId;

  public ToOnboardingAction(boolean isInitial) {
    this.isInitial = isInitial;
    // Every instance uses the same action id; only isInitial differs between instances.
    this.actionId = R.id.toOnboarding;
  }

  public ToOnboardingAction() {
    this(true);
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The key string must match the one checked in OnboardingFragmentArgs.fromBundle, or the flag
    // falls back to true there.
    __outBundle.putBoolean("isInitial", this.isInitial);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return this.actionId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ToOnboardingAction)) {
      return false;
    }
    ToOnboardingAction thatToOnboardingAction = (ToOnboardingAction) other;
    if (this.isInitial != thatToOnboardingAction.isInitial) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Gives 1 for true and 0 for false, which agrees with equals. actionId is left out because it
    // is the same for every instance.
    result = (isInitial ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ToOnboarding(" + "isInitial=" + isInitial + ")";
  }
}
