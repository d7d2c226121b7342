/*
 * Hilt base for the analytics fragment: it lazily builds a per-fragment component, wraps the
 * fragment's context and layout inflater with a Hilt context wrapper, and injects the fragment
 * once on first attach. Either onAttach overload calls initContextWrapper before injecting, so the
 * wrapper exists by the time getContext or the inflater is used, and the injected flag keeps a
 * second attach from injecting again.
 */
package app.ui.analyticsflow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsHelpers;

import com.galvemex.roger.myrogermic.ui.analytics.AnalyticsFragment;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.injection.BaseFragment;

public abstract class AnalyticsFragmentBase extends BaseFragment implements GeneratedComponentManager {
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;
   public android.content.ContextWrapper contextWrapper;
   public boolean isHiltContext;

   public AnalyticsFragmentBase(int layoutId) {
      super(layoutId);
      this.componentLock = new Object();
      this.injected = false;
   }
   
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater onto the wrapper makes views inflated for this fragment see the Hilt
      // context rather than the plain one.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
   
   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the second null check under the lock stops two threads from each creating
      // one.
      if(this.componentManager == null) {
    	  synchronized(this.componentLock) {
    	      if(this.componentManager == null) {
    	    	  this.componentManager = new FragmentComponentManager(this);
    	      }
    	  }
      }
      return this.componentManager.generatedComponent();
   }
   
   public final void initContextWrapper() {
      // Runs its body once; later calls keep the first wrapper even after another attach.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
   
   @Override
   public final Context getContext() {
      // Returns null only while the fragment has no context and isHiltContext is false; otherwise
      // it returns the wrapper, building it on demand.
      if(super.getContext() == null && !this.isHiltContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }
   
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.contextWrapper;
      // A re-attach whose existing wrapper resolves to a different activity fails this check
      // instead of reusing a wrapper tied to the old one.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if(!this.injected) {
         this.injected = true;
         AnalyticsFragmentInjector injector = (AnalyticsFragmentInjector)this.generatedComponent();
         // The cast assumes the concrete subclass is AnalyticsFragment; any other subclass fails
         // here with a ClassCastException.
         injector.injectAnalyticsFragment((AnalyticsFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if(!this.injected) {
         this.injected = true;
         AnalyticsFragmentInjector injector = (AnalyticsFragmentInjector)this.generatedComponent();
         injector.injectAnalyticsFragment((AnalyticsFragment)this);
      }
   }
}
