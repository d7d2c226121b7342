/*
 * Routes the welcome screen to either the next screen or the control screen.
 */
package onboarding.flow;

import app.injection.BaseView;

public interface WelcomeView extends BaseView {
  void openNextScreen();
  void openControlScreen();
}
