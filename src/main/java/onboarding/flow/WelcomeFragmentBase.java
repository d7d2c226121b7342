/*
 * Sets up Hilt injection for the welcome fragment. Attach wraps the host context once, builds the
 * fragment component on first use and injects the fragment a single time. getContext returns that
 * same wrapper, and the layout inflater is cloned with it, so inflated views resolve against the
 * Hilt context. The concrete subclass must be WelcomeFragment, because injection casts this to
 * that type.
 */
package onboarding.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;
import com.galvemex.roger.myrogermic.ui.onboarding.WelcomeFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WelcomeFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Host context wrapped for Hilt. It is created on the first ensureContext call and reused from
   * then on.
   */
  public android.content.ContextWrapper componentContext;

  /**
   * Volatile, so the double-checked creation in generatedComponent never hands another thread a
   * partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read from the Hilt get-context flag when the wrapper is built. When it is true, getContext
   * returns the wrapper even without a host context.
   */
  public boolean hiltContextReady;

  /**
   * Ensures the fragment is injected only once, even when both onAttach overloads run or the
   * fragment is attached again.
   */
  public boolean injected = false;

  public WelcomeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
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

  public final void ensureContext() {
    // The wrapper is built only when none exists. A re-attach keeps the original wrapper, so
    // onAttach(Activity) requires the same activity.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
      hiltContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no host context and the flag is false, instead of wrapping a null
    // context.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      ((WelcomeFragmentInjector) generatedComponent()).inject((WelcomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((WelcomeFragmentInjector) generatedComponent()).inject((WelcomeFragment) this);
    }
  }
}
