/*
 * Base that gives the pairing fragment Hilt injection. A single FragmentComponentManager is
 * created lazily, the fragment's context and its layout inflater are replaced by Hilt context
 * wrappers so inflated views see the fragment component, and the PairingFragment subclass is
 * injected the first time it is attached. Both onAttach overloads create the context wrapper first
 * and then fetch the component; the injected flag keeps injection to a single time per instance.
 */
package app.pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.ui.pairing.PairingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltPairingFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;
    /**
     * Read outside the lock in generatedComponent; volatile makes the lock-free fast path see a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; if true, getContext returns the
     * wrapper even with no host context.
     */
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltPairingFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under componentLock so concurrent callers end up sharing one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Attaching to a different activity than the one the existing wrapper belongs to fails
        // here with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The cast means only a PairingFragment subclass works; another subclass throws
        // ClassCastException on attach.
        if (!this.injected) {
            this.injected = true;
            ((PairingFragmentInjector) generatedComponent()).inject((PairingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PairingFragmentInjector) generatedComponent()).inject((PairingFragment) this);
        }
    }
}
