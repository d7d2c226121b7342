/*
 * Hilt base for the configuration fragment: it wraps the fragment's context, creates its component
 * on demand and injects the fragment once on attach. Both onAttach overloads create the context
 * wrapper before requesting the component. getContext and onGetLayoutInflater then hand out that
 * wrapper instead of the plain host context.
 */
package app.torderia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;

import dagger.hilt.internal.GeneratedComponentManager;



import app.injection.BaseFragment;


/**
 * Base of {@link RogerConfigurationFragment} that wraps its context and injects it through Hilt.
 */

public abstract class TordeRiaBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  public android.content.ContextWrapper contextWrapper;
  public boolean contextInitialized;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;


/**
 * @param layoutId Identifier for the layout in the resources
 */
  public TordeRiaBaseFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater receive the wrapped context.
    return layoutInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /* Lazily creates the component manager and returns its component. */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the field is volatile and is checked again under the lock, so
    // concurrent callers create only one component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** If the context wrapper is null, it sets it up */
  public final void ensureContextWrapper() {
    // The wrapper is created once; later calls keep the first wrapper even if the fragment is
    // attached again.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the flag recorded when the wrapper was made allows reuse.
    // In that case the existing wrapper is returned.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   *
   * @param activity Activity that is being attached to the fragment.
   */

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    android.content.ContextWrapper wrapper = this.contextWrapper;

        // A repeated attach is accepted only when the existing wrapper belongs to the same
        // activity; otherwise checkState throws.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null
          || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
    ensureContextWrapper();
    // The injected flag limits injection to one run, whichever overload comes first. The casts
    // assume the component implements TordeRiaInjector and that this instance is a
    // RogerConfigurationFragment.
    if (!injected) {
      injected = true;

      ((TordeRiaInjector) generatedComponent())
              .injectFragment(((RogerConfigurationFragment) this));
    }
  }

  /**
   * Adding the context wrapper
   * @param context Corresponding context for this fragment's activity.
   */

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;

      ((TordeRiaInjector) generatedComponent())
              .injectFragment(((RogerConfigurationFragment) this));
    }
  }

}
