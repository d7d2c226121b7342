/*
 * Gives a fragment Hilt-style injection. It lazily builds one `FragmentComponentManager` per
 * instance, wraps both the fragment's context and its layout inflater with Hilt context wrappers,
 * and on the first attach injects through `SaveCustomModeInjector`. Injection casts `this` to
 * `SaveCustomModeFragment`, so any subclass of another type fails with `ClassCastException` on
 * attach. Both `onAttach` overloads share the `injected` flag, so injection runs at most once per
 * instance.
 */
package app.ui.savemode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsHelpers;
import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.ui.home.modes.table.SaveCustomModeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * `volatile` lets the double-checked locking in `generatedComponent` publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting, so a second `onAttach` call, from either overload, skips injection.
     */
    public boolean injected = false;
    /**
     * Created once by `ensureContext` and then reused, even across later attaches to the same
     * activity.
     */
    public android.content.ContextWrapper contextWrapper;

    public HiltFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned into a Hilt wrapper so views inflated for this fragment see the
        // wrapped context.
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /**
     * Checks for null outside and inside the lock, so the manager is built only once and the lock
     * is taken only while it is still null.
     */
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Creates the wrapper from the superclass context the first time only. The flag stores Hilt's
     * get-context-fix setting, read for that same context.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    public Context getContext() {
        // With no superclass context, this returns null unless the flag is set. The flag can only
        // be true after a wrapper exists, so that path returns the existing wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws `IllegalStateException` if the fragment is attached again to a different activity
        // than the one its wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, so injected code calling `getContext()` gets
        // it.
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            SaveCustomModeInjector injector = ((SaveCustomModeInjector) this.generatedComponent());
            SaveCustomModeFragment fragment = (SaveCustomModeFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            SaveCustomModeInjector injector = ((SaveCustomModeInjector) this.generatedComponent());
            SaveCustomModeFragment fragment = (SaveCustomModeFragment) this;
            injector.inject(fragment);
        }
    }
}
