/*
 * Opens the next screen from the welcome screen through the presenter's router. Clicks within 300
 * ms of the previous click are ignored.
 */
package onboarding.flow;

import android.view.View;

import app.injection.BasePresenter;
import com.galvemex.roger.myrogermic.ui.onboarding.WelcomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeNextClickListener implements View.OnClickListener {
  public final WelcomeFragment fragment;
  public long lastClickTime;

  public WelcomeNextClickListener(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    long clickTime = System.currentTimeMillis();
    if (clickTime >= (lastClickTime + 300)) {
      BasePresenter presenter = fragment.presenter;
      if (presenter == null) {
        // Throws if the lateinit presenter is not set yet. The throw null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
      }
      // The router is cast to WelcomeView, so a router of another type throws ClassCastException.
      // A null router makes the click do nothing.
      WelcomeView welcomeView = (WelcomeView) presenter.getRouter();
      if (welcomeView != null) {
        welcomeView.openNextScreen();
      }
    }
    lastClickTime = clickTime;
  }
}
