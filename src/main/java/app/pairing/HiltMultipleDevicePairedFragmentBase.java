/*
 * Base that wires the multiple-paired-devices fragment into Hilt. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context and layout inflater in Hilt context
 * wrappers so views it inflates can reach the fragment component, and injects the subclass on
 * first attach. Each onAttach overload builds the context wrapper before it asks for the
 * component, and the injected flag limits injection to once per instance.
 */
package app.pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.ui.pairing.MultipleDevicePairedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltMultipleDevicePairedFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper after the host context is gone instead of
     * returning null.
     */
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMultipleDevicePairedFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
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
        // A wrapper built for one activity may not be reused with another; checkState throws
        // IllegalStateException with this message when it would be.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The cast requires the concrete subclass to be MultipleDevicePairedFragment; any other
        // subclass throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((MultipleDevicePairedInjector) generatedComponent()).inject((MultipleDevicePairedFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MultipleDevicePairedInjector) generatedComponent()).inject((MultipleDevicePairedFragment) this);
        }
    }
}
