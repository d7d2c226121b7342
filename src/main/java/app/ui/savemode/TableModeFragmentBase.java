/*
 * Hilt-style base for the table-mode fragment, fixed to the `fragment_table_mode` layout. It
 * lazily builds one `FragmentComponentManager` per instance, gives the fragment a wrapped context
 * and a wrapped layout inflater, and on the first attach hands the fragment to
 * `ModeHostListener.onHostReady`. That call casts `this` to `TableModeFragment`, so a subclass of
 * any other type fails on attach. The `injected` flag is shared by both `onAttach` overloads, so
 * the host callback runs at most once per instance.
 */
package app.ui.savemode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsHelpers;
import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TableModeFragmentBase extends BaseFragment
        implements GeneratedComponentManager {

    /**
     * Kept `volatile` so the double-checked creation in `generatedComponent` is seen fully built
     * on every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Built lazily by `ensureContext`. After that, both `getContext` and the attach check reuse
     * it.
     */
    public android.content.ContextWrapper contextWrapper;

    public TableModeFragmentBase() {
        super(R.layout.fragment_table_mode);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this fragment get a Hilt wrapper around the inflater's context.
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        android.content.ContextWrapper contextWrapper =
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        superInflater, this);
        return superInflater.cloneInContext(contextWrapper);
    }

    /**
     * Runs its body only while no wrapper exists. The flag records Hilt's get-context-fix setting
     * for the same superclass context.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    public Context getContext() {
        // When the fragment has no superclass context, this returns null unless the flag is set.
        // The flag is set only alongside an existing wrapper, so that path returns the earlier
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with `IllegalStateException` if a wrapper already exists for a different activity
        // than this one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before `onHostReady`, so code run there gets a non-null
        // `getContext()`.
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement `ModeHostListener`, or this cast throws
            // `ClassCastException`.
            ModeHostListener injector = ((ModeHostListener) this.generatedComponent());
            TableModeFragment fragment = (TableModeFragment) this;
            injector.onHostReady(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ModeHostListener injector = ((ModeHostListener) this.generatedComponent());
            TableModeFragment fragment = (TableModeFragment) this;
            injector.onHostReady(fragment);
        }
    }
}
