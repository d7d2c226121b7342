/*
 * Component interface the analytics fragment base casts to in order to inject an
 * AnalyticsFragment.
 */
package app.ui.analyticsflow;

import com.galvemex.roger.myrogermic.ui.analytics.AnalyticsFragment;

public abstract interface AnalyticsFragmentInjector {
   void injectAnalyticsFragment(AnalyticsFragment fragment);
}
