/*
 * Router for the licences screen, which opens one licence by its URL.
 */
package licences;

import app.injection.BaseView;

public interface LicenceSelectionListener extends BaseView {
    void openLicence(String licenceUrl);
}
