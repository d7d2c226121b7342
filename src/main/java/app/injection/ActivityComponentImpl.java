/*
 * Builds the activity-level graph: configure fills MainActivity's fields from the application
 * component, and fragmentComponentBuilder starts the fragment graph. The presenter provider is
 * wrapped in DoubleCheck, so every configure on one component instance gets the same presenter.
 */
package app.injection;

import com.galvemex.roger.myrogermic.MainActivity;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl activityImpl;
    public final AppComponentImpl appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public javax.inject.Provider<AnalyticsPresenter> viewModelProvider;

    public static final class ViewModelFactoryProvider<T> implements javax.inject.Provider<T> {
        public final AppComponentImpl appComponent;

        public ViewModelFactoryProvider(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public final T get() {
            AppComponentImpl appComponent = this.appComponent;
            // Runs at most once per component because of the DoubleCheck wrapper; createClient
            // builds a fresh device repository around the shared device SDK object.
            return (T) new AnalyticsPresenter(AppComponentImpl.createClient(appComponent));
        }
    }

    public ActivityComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.activityImpl = this;
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.viewModelProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactoryProvider(appComponent));
    }

    @Override
    public final void configure(MainActivity mainActivity) {
        mainActivity.prefs = this.appComponent.settingsRepositoryProvider.get();
        // Throws IllegalStateException when the device offers no Bluetooth manager or adapter,
        // leaving the later fields unset.
        mainActivity.bluetoothAdapter = this.appComponent.getBluetoothAdapter();
        mainActivity.tracker = this.appComponent.analyticsProvider.get();
        mainActivity.presenter = this.viewModelProvider.get();
    }

    @Override
    public final ViewComponent fragmentComponentBuilder() {
        return new ViewComponent(this.appComponent, this.retainedComponent, this.activityImpl);
    }
}
