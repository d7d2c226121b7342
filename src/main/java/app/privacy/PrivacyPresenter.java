package app.privacy;

import app.injection.BasePresenter;
import app.injection.ViewCallbacks;
import app.preferences.PreferenceContract;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the privacy screen. Its router receives the accept action.
 */
public final class PrivacyPresenter extends BasePresenter<ViewCallbacks, PrivacyView> {
    public final pa.a0_2 scope;
    public final PreferenceContract prefs;

    public PrivacyPresenter(pa.v dispatcher, pa.a0_2 scope, PreferenceContract prefs) {
        super(dispatcher);
        // Only prefs is null-checked; scope is stored as given.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.scope = scope;
        this.prefs = prefs;
    }
}
