/*
 * Presenter for the privacy notice screen. It routes to a PrivacyView and holds the preferences
 * where DebouncedClickListener records the agreement, along with a BuildInfo value.
 */
package app.privacy;

import app.eventloop.BuildInfo;
import app.injection.BasePresenter;
import app.injection.ErrorHandler;
import app.preferences.PreferenceContract;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPresenter extends BasePresenter<ErrorHandler, PrivacyView> {
    public final BuildInfo scope;
    public final PreferenceContract prefs;

    public PrivacyPresenter(kotlinx.coroutines.CoroutineDispatcher dispatcher, BuildInfo scope, PreferenceContract prefs) {
        super(dispatcher);
        // Only prefs is null-checked; scope is stored as given.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.scope = scope;
        this.prefs = prefs;
    }
}
