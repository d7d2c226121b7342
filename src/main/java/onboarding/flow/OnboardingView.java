/*
 * Routes the onboarding screen to either the control screen or the manage screen.
 */
package onboarding.flow;

import app.injection.BaseView;

public interface OnboardingView extends BaseView {
  void goToControl();
  void goToManage();
}
