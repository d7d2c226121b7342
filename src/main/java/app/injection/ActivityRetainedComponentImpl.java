/*
 * Component that, in Hilt's model, outlives activity recreation: it builds activity components
 * from the application component and itself, and exposes one cached ActivityRetainedLifecycle.
 */
package app.injection;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl retainedImpl;
    public final AppComponentImpl appComponent;
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> contextProvider;

    /**
     * Each get() returns a new ActivityRetainedComponentManager.Lifecycle instance.
     */
    public static final class ContextProvider<T> implements javax.inject.Provider<T> {
        @Override // javax.inject.Provider
        public final T get() {
            return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }

    public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
        this.retainedImpl = this;
        this.appComponent = appComponent;
        // DoubleCheck turns the fresh-instance provider into a per-component singleton, so
        // getActivityRetainedLifecycle always returns the same object.
        this.contextProvider = dagger.internal.DoubleCheck.provider(new ContextProvider());
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        // A new builder on each call; each build it performs creates a separate
        // ActivityComponentImpl.
        return new ComponentPair(this.appComponent, this.retainedImpl);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.contextProvider.get();
    }
}
