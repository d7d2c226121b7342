package app.injection;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl retainedImpl;
    public final AppComponentImpl appComponent;
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> contextProvider;

    /**
     * Each get() returns a new j7.a_2 instance.
     */
    public static final class ContextProvider<T> implements javax.inject.Provider<T> {
        @Override // javax.inject.Provider
        public final T get() {
            return (T) new j7.a_2();
        }
    }

    public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
        this.retainedImpl = this;
        this.appComponent = appComponent;
        this.contextProvider = dagger.internal.DoubleCheck.provider(new ContextProvider());
    }

    @Override
    public final ComponentPair a() {
        return new ComponentPair(this.appComponent, this.retainedImpl);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle b() {
        return this.contextProvider.get();
    }
}
