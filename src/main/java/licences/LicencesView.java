/*
 * View of the licences screen: it receives the list, and errors arrive through ErrorHandler.
 */
package licences;

import java.util.List;

import app.injection.ErrorHandler;
import model.Licence;

public interface LicencesView extends ErrorHandler {
    void showLicences(List<Licence> licences);
}
