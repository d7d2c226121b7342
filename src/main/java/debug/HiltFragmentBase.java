/*
 * Hilt base for the debug fragment: it lazily builds one fragment component manager, wraps the
 * fragment's context and layout inflater so lookups go through that component, and injects the
 * fragment once on its first attach. generatedComponent builds the manager with double-checked
 * locking on a dedicated lock object, and the volatile field makes the finished manager visible to
 * other threads. Both onAttach overloads call ensureContext before injecting, so the wrapper
 * exists by the time injection runs.
 */
package debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;

import com.galvemex.roger.myrogermic.dev.DebugFragment;


import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper after the fragment's own context has become
     * null.
     */
    public boolean ignoreNullContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager<Object>
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapping context, so views inflated by this fragment see
        // that context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment is detached, unless the flag above is set.
        if (super.getContext() == null && !this.ignoreNullContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, so a fragment
        // re-attached to a different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (this.injected) {
            return;
        }
        // Set before injecting so any later attach skips injection.
        this.injected = true;
        ((DebugFragmentInjector) generatedComponent()).inject((DebugFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DebugFragmentInjector) generatedComponent()).inject((DebugFragment) this);
    }

    /**
     * Creates the wrapper only once and reads the null-context flag at the same moment; later
     * calls reuse both.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.ignoreNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
