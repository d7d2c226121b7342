/*
 * Base that connects the device-search fragment to Hilt. It builds one FragmentComponentManager on
 * demand, wraps the context and layout inflater with Hilt context wrappers so views inflated here
 * can resolve the fragment component, and injects the SearchDevicesFragment subclass when first
 * attached. Either onAttach overload sets up the context wrapper before requesting the component,
 * and the injected flag stops a second injection on the same instance.
 */
package app.pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.ui.pairing.SearchDevicesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSearchDevicesFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it without locking; this makes the double-checked
     * creation publish the manager safely.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * If set, getContext still hands back the wrapper once the host context is null, rather than
     * null.
     */
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSearchDevicesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free check first; the repeat check under the lock prevents two threads building
        // separate managers.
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
        // Rejects reuse of an existing wrapper with a different activity by throwing
        // IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Casting this to SearchDevicesFragment requires that concrete type; any other subclass
        // throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((SearchDevicesInjector) generatedComponent()).inject((SearchDevicesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SearchDevicesInjector) generatedComponent()).inject((SearchDevicesFragment) this);
        }
    }
}
