/*
 * View contract for the analytics settings screen: it receives the switch state and shows messages
 * given as string resource ids.
 */
package app.ui.analyticsflow;

import app.injection.ErrorHandler;

public abstract interface AnalyticsView extends ErrorHandler {
   void setAnalyticsEnabled(boolean enabled);

   void showMessage(int messageRes);
}
