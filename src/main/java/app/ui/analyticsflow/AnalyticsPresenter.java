/*
 * Presenter for the analytics settings screen that holds the preference store and, whenever a view
 * attaches, shows it the stored data-sharing choice.
 */
package app.ui.analyticsflow;

import kotlinx.coroutines.CoroutineDispatcher;

import app.injection.BasePresenter;
import app.injection.BaseView;

import app.preferences.PreferenceContract;

public final class AnalyticsPresenter extends BasePresenter<AnalyticsView, BaseView> {
   public final PreferenceContract preferences;

   public AnalyticsPresenter(PreferenceContract maPiPreferences, CoroutineDispatcher taskHandler) {
      super(taskHandler);
      this.preferences = maPiPreferences;
   }

   @Override
   public final void onViewAttached() {
      AnalyticsView view = this.getView();
      // Skipped when no view is attached, so the switch is only set once one is present.
      if (view != null) {
         view.setAnalyticsEnabled(this.preferences.isShareDataUsage());
      }

   }
}
