/*
 * Base fragment that connects Hilt field injection to the fragment lifecycle. It lazily builds one
 * FragmentComponentManager and wraps both the host context and the layout inflater so they resolve
 * through the Hilt component. It injects the fragment on the first attach. Injection casts this to
 * SettingsFragment, so that is the only subclass it accepts. getContext and both onAttach
 * overloads share the same cached wrapper and flags.
 */
package app.ui.devices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsHelpers;
import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.ui.settings.SettingsFragment;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectableFragment extends BaseFragment implements GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean isContextReady;
    public boolean isInjected;

    public HiltInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.isInjected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapped for this fragment, so views inflated
        // through it see the fragment's Hilt component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field allows a fast path without locking, and the
        // second check under componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // isContextReady stores the Hilt flag read from the host context. getContext uses it
            // to decide whether to keep returning the wrapper after super.getContext() becomes
            // null.
            isContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the flag is unset. Otherwise it builds
        // the wrapper if needed and returns the cached wrapper, even once the host context is
        // gone.
        if (super.getContext() == null && !isContextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper2 = contextWrapper;
        // Attaching again to a different activity fails here, because the cached wrapper would
        // still point at the first activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The Context overload's super call can reach the Activity overload, so both can run on
        // one attach; the flag keeps injection to a single time.
        if (!isInjected) {
            isInjected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!isInjected) {
            isInjected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }
}
