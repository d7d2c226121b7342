/*
 * Component interface the help-us-improve fragment base casts to in order to inject a
 * HelpUsImproveFragment.
 */
package app.ui.analyticsflow;

import com.galvemex.roger.myrogermic.ui.analytics.HelpUsImproveFragment;

public abstract interface HelpUsImproveInjector {
   void injectHelpUsImproveFragment(HelpUsImproveFragment fragment);
}
