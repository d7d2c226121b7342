/*
 * Presenter for the onboarding screen. Its isInitial flag, true by default, decides which screen
 * PresenterToggleClickListener opens.
 */
package onboarding.flow;

import kotlinx.coroutines.CoroutineDispatcher;
import app.injection.BasePresenter;
import app.injection.ErrorHandler;

public final class OnboardingPresenter extends BasePresenter<ErrorHandler, OnboardingView> {
  public boolean isInitial = true;

  public OnboardingPresenter(CoroutineDispatcher taskHandler) {
    super(taskHandler);
  }
}
