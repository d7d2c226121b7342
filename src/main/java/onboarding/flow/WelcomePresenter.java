/*
 * Presenter for the welcome screen. It clears the first-launch mark in preferences each time a
 * WelcomeView router attaches.
 */
package onboarding.flow;

import kotlinx.coroutines.CoroutineDispatcher;
import app.injection.BasePresenter;
import app.injection.ErrorHandler;
import app.preferences.PreferenceContract;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomePresenter extends BasePresenter<ErrorHandler, WelcomeView> {
  public final PreferenceContract prefs;

  public WelcomePresenter(PreferenceContract prefs, CoroutineDispatcher taskHandler) {
    super(taskHandler);
    // A null prefs throws here, so the field is set only with a non-null value.
    Intrinsics.checkNotNullParameter(prefs, "prefs");
    this.prefs = prefs;
  }

  @Override
  public final void onRouterAttached() {
    // Runs on every router attach, so a re-attach clears the first-launch mark again.
    prefs.clearFirstLaunch();
  }
}
