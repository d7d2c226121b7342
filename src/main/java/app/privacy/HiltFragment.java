/*
 * Base fragment that wires Hilt injection into InitialPrivacyFragment. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater with Hilt's
 * context wrapper. On the first onAttach it casts the generated component to
 * PrivacyFragmentInjector and injects the fragment. componentContext is built once and reused, and
 * the injected flag limits injection to a single run.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.galvemex.roger.myrogermic.ui.privacy.InitialPrivacyFragment;

import app.analytics.AnalyticsHelpers;
import app.injection.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean contextReady;
    public android.content.ContextWrapper componentContext;

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        HiltFragment hiltFragment = this;
        // The inflater is cloned around the Hilt context wrapper instead of the plain host
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, hiltFragment));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    HiltFragment hiltFragment = this;
                    FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(hiltFragment);
                    this.componentManager = fragmentComponentManager;
                }
            }
        }
        Object object = this.componentManager.generatedComponent();
        return object;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // contextReady comes from Hilt's FragmentGetContextFix flag; getContext uses it to
            // decide whether to hand out the wrapper when the fragment has no base context.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextReady false the result is null. Otherwise the wrapper is
        // created on first use, and the cached one is returned after that.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity_) {
        super.onAttach(activity_);
        android.content.ContextWrapper componentContext = this.componentContext;
        // A wrapper built for one activity cannot serve another, so re-attaching to a different
        // activity fails with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity_,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads can run for one attach, so the flag keeps injection to one run.
        // The casts throw ClassCastException unless this object is an InitialPrivacyFragment and
        // the component implements PrivacyFragmentInjector.
        if (!this.injected) {
            this.injected = true;
            HiltFragment hiltFragment = this;
            Object object = this.generatedComponent();
            PrivacyFragmentInjector injectionComponent = (PrivacyFragmentInjector)object;
            InitialPrivacyFragment f = (InitialPrivacyFragment)hiltFragment;
            injectionComponent.injectFragment(f);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            HiltFragment hiltFragment = this;
            Object object = this.generatedComponent();
            PrivacyFragmentInjector injectionComponent = (PrivacyFragmentInjector)object;
            InitialPrivacyFragment f = (InitialPrivacyFragment)hiltFragment;
            injectionComponent.injectFragment(f);
        }
    }
}
