/*
 * Presenter for the help-us-improve screen; it only holds the preference store, which the enable
 * and skip click listeners write through before moving on via getRouter.
 */
package app.ui.analyticsflow;

import kotlinx.coroutines.CoroutineDispatcher;

import app.injection.BasePresenter;
import app.injection.ErrorHandler;

import app.preferences.PreferenceContract;

public final class HelpUsImprovePresenter extends BasePresenter<ErrorHandler, HelpUsImproveView> {
   public final PreferenceContract preferences;

   public HelpUsImprovePresenter(PreferenceContract preferences, CoroutineDispatcher taskHandler) {
      super(taskHandler);
      this.preferences = preferences;
   }
}
