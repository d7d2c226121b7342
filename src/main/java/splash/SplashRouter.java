/*
 * The four destinations the splash screen can send the user to.
 */
package splash;

import app.injection.BaseView;

public interface SplashRouter extends BaseView {
    void navigateToMain();

    void navigateToHelpUs();

    void navigateToPairing();

    void navigateToWelcome();
}
