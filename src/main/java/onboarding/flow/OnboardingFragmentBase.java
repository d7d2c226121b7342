/*
 * Sets up Hilt injection for the onboarding fragment. On attach, it wraps the host context once,
 * lazily builds the fragment component and injects the fragment a single time. getContext returns
 * the same wrapper, and the layout inflater is cloned with it, so views inflated by the fragment
 * see the Hilt context. The concrete subclass must be OnboardingFragment, because injection casts
 * this to that type.
 */
package onboarding.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;
import com.galvemex.roger.myrogermic.ui.onboarding.OnboardingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class OnboardingFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host context. It is built once by ensureContext and then kept for the
   * fragment's lifetime.
   */
  public android.content.ContextWrapper componentContext;

  /**
   * Volatile, so a thread that sees a non-null value in generatedComponent also sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Taken from the Hilt get-context flag. When it is true, getContext keeps returning the wrapper
   * even after the host context is gone.
   */
  public boolean hiltContextReady;

  /**
   * Prevents a second injection when both onAttach overloads run for the same attach, or when the
   * fragment is attached again.
   */
  public boolean injected = false;

  public OnboardingFragmentBase(int contentLayoutId) {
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
    // Only the first call builds the wrapper. A later attach reuses it, which is why
    // onAttach(Activity) requires the same activity.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
      hiltContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, there is nothing to wrap, so null is returned.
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
      ((OnboardingFragmentInjector) generatedComponent()).inject((OnboardingFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((OnboardingFragmentInjector) generatedComponent()).inject((OnboardingFragment) this);
    }
  }
}
