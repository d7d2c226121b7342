/*
 * Handles the enable-analytics button on the help-us-improve screen: it turns on data sharing,
 * marks the prompt as answered, moves to the next screen and logs an event, with repeated taps
 * debounced.
 */
package app.ui.analyticsflow;

import android.view.View;

import app.analytics.AnalyticsHelpers;

import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.ui.analytics.HelpUsImproveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEnableClickListener implements View.OnClickListener {
   public long lastClickTime;
   public final HelpUsImproveFragment fragment;

   public AnalyticsEnableClickListener(HelpUsImproveFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      long now = System.currentTimeMillis();
      // Ignore clicks that come within 300 ms of the previous one.
      if (now >= this.lastClickTime + 300L) {
         HelpUsImprovePresenter presenter = this.fragment.presenter;
         if (presenter == null) {
            // Throws, so nothing below runs when the fragment's presenter was never set.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
         } else {
            presenter.preferences.setShareDataUsage(true);
            presenter.preferences.setHelpUsConfirmed();
            HelpUsImproveView nextView = presenter.getRouter();
            if (nextView != null) {
               nextView.goToNextScreen();
            }

            AnalyticsHelpers.logFragmentEvent(R.string.onboarding_analytics_on, this.fragment);
         }
      }

      // The time is stored even for ignored taps, so a run of taps each under 300 ms apart keeps
      // being dropped after the first.
      this.lastClickTime = now;
   }
}
