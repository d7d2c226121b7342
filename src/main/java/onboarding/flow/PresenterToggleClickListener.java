/*
 * On click, opens the control screen when the presenter's isInitial is true and the manage screen
 * otherwise. Clicks within 300 ms of the previous click are debounced, as on the pager buttons.
 */
package onboarding.flow;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.onboarding.OnboardingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterToggleClickListener implements View.OnClickListener {
    public final OnboardingFragment fragment;
    public long lastClickTime;

    public PresenterToggleClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        if (clickTime >= (lastClickTime + 300)) {
            OnboardingPresenter presenter = fragment.presenter;
            if (presenter == null) {
                // Throws if the Kotlin lateinit presenter has not been injected yet. The throw
                // null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            boolean initial = presenter.isInitial;
            OnboardingView onboardingView = presenter.getRouter();
            // A null router makes the click do nothing, but the click still updates lastClickTime
            // for the debounce.
            if (initial) {
                if (onboardingView != null) {
                    onboardingView.goToControl();
                }
            } else {
                if (onboardingView != null) {
                    onboardingView.goToManage();
                }
            }
        }
        lastClickTime = clickTime;
    }
}
