package app.privacy;

import app.injection.Router;

/**
 * Called once the privacy notice has been recorded as agreed.
 */
public interface PrivacyView extends Router {
    void onAcceptClicked();
}
