/*
 * Navigation directions for the toOnboarding action, carrying a single isInitial flag as the
 * destination's argument.
 */
package app.injection;

import android.os.Bundle;

import com.galvemex.roger.myrogermic.R;

public final class ToOnboardingAction implements androidx.navigation.NavDirections {
    public final int actionId;
    public final boolean isInitial;

    public ToOnboardingAction(boolean isInitial) {
        this.isInitial = isInitial;
        this.actionId = R.id.toOnboarding;
    }

    /**
     * The no-argument form defaults isInitial to true.
     */
    public ToOnboardingAction() {
        this(true);
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        boolean isInitial = this.isInitial;
        // Each call builds a new Bundle that holds only this flag, under the key "isInitial".
        result.putBoolean("isInitial", isInitial);
        return result;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToOnboardingAction)) return false;
        ToOnboardingAction that = (ToOnboardingAction) other;
        // actionId is the same constant for every instance, so equality and hashCode depend only
        // on isInitial: true hashes to 1, false to 0.
        return isInitial == that.isInitial;
    }

    @Override
    public final int hashCode() {
        return isInitial ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ToOnboarding(isInitial=" + isInitial + ")";
    }
}
