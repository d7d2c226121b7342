package app.ui.analyticsflow;

import app.injection.BaseView;

/**
 * goToNextScreen runs after the user accepts or skips analytics.
 */
public abstract interface HelpUsImproveView extends BaseView {
   void goToNextScreen();
}
