/*
 * Gives a fragment its Hilt fragment component and injects it once, on first attach.
 * generatedComponent creates the component manager lazily under a lock. The layout inflater and
 * getContext both hand out a wrapper around the fragment's context, so inflated views and callers
 * can reach the component. Either onAttach overload leads to attached(), which builds that wrapper
 * first and then passes the component to the subclass's inject.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of a fragment that the fragment component injects once per instance, when it attaches;
 * each subclass hands itself to its injector.
 */
public abstract class InjectedFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of the manager, not the component it returns.
     */
    private final Object componentLock = new Object();
    /**
     * Built on the first attach, or the first getContext with a live context, and kept for the
     * fragment's lifetime. onAttach(Activity) checks that it still belongs to the same activity.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the fragment has detached instead of
     * null.
     */
    private boolean getContextFixDisabled;
    /**
     * Both onAttach overloads call attached(). This flag keeps inject to one call per instance,
     * even when both run or the fragment attaches again.
     */
    private boolean injected;

    public InjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Hands this fragment to its injector, the fragment component. */
    protected abstract void inject(Object component);

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-aware wrapper, so views inflated for this fragment resolve
        // the fragment's component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronised test skips the lock once the manager exists. The second test inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Runs only once; later calls keep this first wrapper even after a new attach, which
            // is why onAttach(Activity) insists on the same activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same context at the same moment, so the flag is fixed for the
            // fragment's lifetime.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null. With the fix on, callers get null like a plain
        // fragment; with it disabled, they keep getting the retained wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper and component are kept, not rebuilt, so a second attach must be to the
        // activity the first wrapper was made for.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attached();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached();
    }

    /**
     * The wrapper is built before inject so that getContext already works inside injection.
     */
    private void attached() {
        initComponentContext();
        if (!injected) {
            // The flag is set before inject runs, so an attach reached again during injection
            // cannot inject a second time.
            injected = true;
            inject(generatedComponent());
        }
    }
}
