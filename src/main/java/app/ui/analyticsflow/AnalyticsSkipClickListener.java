/*
 * Handles the skip button on the help-us-improve screen: it marks the prompt as answered and moves
 * on, leaving the data-sharing setting untouched and logging no event.
 */
package app.ui.analyticsflow;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.analytics.HelpUsImproveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsSkipClickListener implements View.OnClickListener {
   public long lastClickTime;
   public final HelpUsImproveFragment fragment;

   public AnalyticsSkipClickListener(HelpUsImproveFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      long now = System.currentTimeMillis();
      // Ignore clicks that come within 300 ms of the previous one.
      if (now >= this.lastClickTime + 300L) {
         HelpUsImprovePresenter presenter = this.fragment.presenter;
         if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
         } else {
            presenter.preferences.setHelpUsConfirmed();
            HelpUsImproveView nextView = presenter.getRouter();
            if (nextView != null) {
               nextView.goToNextScreen();
            }

         }
      }

      // Stored for ignored taps as well, so taps closer than 300 ms to the last one keep being
      // dropped.
      this.lastClickTime = now;
   }
}
