/*
 * A fragment base that hooks the fragment into a Hilt-style component. The component manager is
 * built lazily under a lock, the inflater and getContext hand out a wrapped context, and the first
 * attach injects the fragment. Both onAttach overloads share the injected flag, so injection
 * happens at most once whichever overload runs. ensureContextWrapper must run after the fragment
 * has a real context, which both onAttach paths guarantee.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.injection.BaseFragment;

import app.analytics.AnalyticsHelpers;


import com.galvemex.roger.myrogermic.R;

public abstract class AudioModeFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    /**
     * The field is volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * This holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. It is read
     * by getContext once the base context is gone.
     */
    public boolean contextChecked;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AudioModeFragmentBase() {
        super(R.layout.fragment_audio_mode);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over the wrapped context, so views inflated through it see the
        // component-aware context rather than the raw one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test avoids taking componentLock on every call, and
        // the second test inside the lock stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and then reused, so it stays bound to the first base context
        // it saw.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null and this returns null, unless the flag was
        // true. In that case the old wrapper built at attach time is still returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to this same activity. Reattaching to
        // another activity makes checkState throw.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag is set before injection, so a later onAttach call returns early instead of
        // injecting a second time.
        this.injected = true;
        ((AudioModeInjector) generatedComponent()).inject((AudioModeFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AudioModeInjector) generatedComponent()).inject((AudioModeFragment) this);
    }
}
