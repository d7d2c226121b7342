/*
 * When a view attaches, the presenter fills it with the list from LicenceLoader; a pick is passed
 * on to the LicenceSelectionListener acting as router.
 */
package app.licence;

import app.injection.BasePresenter;
import app.licensing.LicenceLoader;
import kotlinx.coroutines.CoroutineDispatcher;
import licences.LicenceSelectionListener;
import licences.LicencesView;

/**
 * Shows the licences to the attached view; the router opens the one picked.
 */
public final class LicencesPresenter extends BasePresenter<LicencesView, LicenceSelectionListener> {
    public final LicenceLoader loader;

    public LicencesPresenter(CoroutineDispatcher dispatcher, LicenceLoader loader) {
        super(dispatcher);
        this.loader = loader;
    }

    @Override
    public void onViewAttached() {
        // Runs on every attach, so a view re-attached after detaching is filled again. The list is
        // built synchronously, so it is shown in the same call.
        getView().showLicences(loader.load());
    }
}
