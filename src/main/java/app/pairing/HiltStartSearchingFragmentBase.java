/*
 * Base that hooks the start-searching fragment into Hilt. One FragmentComponentManager is made
 * lazily, the context and layout inflater are swapped for Hilt context wrappers so inflated views
 * can use the fragment component, and the StartSearchingFragment subclass is injected at its first
 * attach. The context wrapper is always prepared in onAttach before the component is requested,
 * and the injected flag ensures injection runs only once per instance.
 */
package app.pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.ui.pairing.StartSearchingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltStartSearchingFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked read in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set alongside the wrapper; when true, getContext returns the wrapper even if the fragment no
     * longer has a host context.
     */
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltStartSearchingFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the inner check under componentLock keeps concurrent first calls from
        // making two managers.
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
        // An existing wrapper tied to another activity makes checkState throw
        // IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Injection through the cast only works if the concrete class is StartSearchingFragment;
        // otherwise ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((StartSearchingInjector) generatedComponent()).inject((StartSearchingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((StartSearchingInjector) generatedComponent()).inject((StartSearchingFragment) this);
        }
    }
}
