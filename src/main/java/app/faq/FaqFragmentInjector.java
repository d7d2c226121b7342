/*
 * Declares the single method through which a FaqFragment receives its injected dependencies.
 */
package app.faq;

import com.galvemex.roger.myrogermic.ui.faq.FaqFragment;

public interface FaqFragmentInjector {
    void injectFaqFragment(FaqFragment fragment);
}
