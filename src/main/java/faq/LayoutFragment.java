/*
 * Ties the FAQ fragment to its injector, and hands the layout id straight up to InjectedFragment.
 */
package faq;

import com.galvemex.roger.myrogermic.ui.faq.FaqFragment;

import app.faq.FaqFragmentInjector;
import app.injection.InjectedFragment;

/**
 * Hilt base of the FAQ screen.
 */
public abstract class LayoutFragment extends InjectedFragment {
    public LayoutFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Throws ClassCastException unless this is a FaqFragment and component is a
     * FaqFragmentInjector.
     */
    @Override
    protected final void inject(Object component) {
        ((FaqFragmentInjector) component).injectFaqFragment((FaqFragment) this);
    }
}
