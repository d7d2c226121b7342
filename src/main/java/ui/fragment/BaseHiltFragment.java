/*
 * Base fragment that wires Hilt injection into a fragment showing the no-hearing-aid-paired
 * layout. A FragmentComponentManager is created lazily, at most once. The host context is wrapped
 * in a Hilt context wrapper, which getContext and the layout inflater hand out in place of the raw
 * context. On attach, the wrapper is prepared and the injector from the generated component runs
 * once per instance.
 */
package ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;

import dagger.hilt.internal.Preconditions;

import com.galvemex.roger.myrogermic.R;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * volatile, together with the second null check inside the lock, lets threads skip locking
     * once the manager exists without ever building two.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * androidx onAttach(Context) also calls onAttach(Activity) when attached to an activity, so
     * both overrides run; this flag limits injection to the first.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
        super(R.layout.fragment_no_hearing_aid_paired);
    }
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    public boolean contextInjected;
    public android.content.ContextWrapper contextWrapper;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater result=super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper gives views inflated by this fragment the Hilt
        // context.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
    @Override
    public final Object generatedComponent() {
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
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper =
                contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; re-attaching to
        // a different activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            // verifies the concrete fragment type before injecting
            NoHearingAidPairedFragment fragment = (NoHearingAidPairedFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            // verifies the concrete fragment type before injecting
            NoHearingAidPairedFragment fragment = (NoHearingAidPairedFragment) this;
            injector.inject();
        }
    }
}
