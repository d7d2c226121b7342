/*
 * Opens the forget-device confirmation through the presenter's router and logs an analytics event
 * for it, ignoring rapid repeat clicks.
 */
package app.torderia;

import android.view.View;

import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;

import app.analytics.AnalyticsHelpers;

public final class TordeRiaClickListener implements View.OnClickListener {
  public final RogerConfigurationFragment fragment;
  public long lastClickTime = 0;

  public TordeRiaClickListener(RogerConfigurationFragment rogerConfigurationFragment) {
    this.fragment = rogerConfigurationFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    long currentTimeMillis = System.currentTimeMillis();
    // Clicks within 300 ms of the previous one are ignored.
    if (currentTimeMillis >= this.lastClickTime + 300) {
      RogerNavigator router = this.fragment.getPresenter().getRouter();
      if (router != null) {
        router.showForgetConfirmation();
      }
      AnalyticsHelpers.logFragmentEvent(R.string.forget_roger, this.fragment);
    }
    // The time is recorded even for ignored clicks, so a steady run of fast taps stays ignored.
    // Example: clicks at 1000, 1200 and 1400 ms act only at 1000, because each later gap is under
    // 300 ms.
    this.lastClickTime = currentTimeMillis;
  }
}
