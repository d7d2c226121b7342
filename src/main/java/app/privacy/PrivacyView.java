/*
 * Router contract for the privacy screen, called once the notice is accepted.
 */
package app.privacy;

import app.injection.BaseView;

public interface PrivacyView extends BaseView {
    void onAcceptClicked();
}
