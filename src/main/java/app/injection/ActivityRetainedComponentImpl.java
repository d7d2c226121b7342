package app.injection;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl retainedImpl;
    public final AppComponentImpl appComponent;
    public o7.a_2<g7.a_2> contextProvider;

    /**
     * Each get() returns a new j7.a_2 instance.
     */
    public static final class ContextProvider<T> implements o7.a_2<T> {
        @Override // o7.a_2
        public final T get() {
            return (T) new j7.a_2();
        }
    }

    public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
        this.retainedImpl = this;
        this.appComponent = appComponent;
        this.contextProvider = n7.a_2.a(new ContextProvider());
    }

    @Override
    public final ComponentPair a() {
        return new ComponentPair(this.appComponent, this.retainedImpl);
    }

    @Override
    public final g7.a_2 b() {
        return this.contextProvider.get();
    }
}
