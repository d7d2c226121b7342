/*
 * Application-wide graph: holds the application context module and three cached providers, and
 * builds device-facing helpers on demand. The preferences, tracking service and session store each
 * exist once per component, since DoubleCheck caches their first result; preferences depend on the
 * tracking service, so asking for preferences first also creates it. Device repositories, clients,
 * helpers and Bluetooth adapters are not cached: each call builds new ones, though all
 * repositories share the process-wide device SDK object held in Singletons.
 */
package app.injection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

import app.common.ValueHolder;
import app.core.Singletons;
import app.preferences.AppPreferences;
import app.preferences.PreferenceContract;
import bridator.RogerServiceImp;
import app.session.SessionStoreImpl;
import app.tracking.TrackingService;
import app.usecase.DeviceClient;
import app.usecase.DeviceHelper;
import device.repository.DeviceRepositoryImpl;

public final class AppComponentImpl extends AppComponentBase {
    public javax.inject.Provider<TrackingService> analyticsProvider;
    public final AppComponentImpl appImpl;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule;
    public javax.inject.Provider<AppPreferences> settingsRepositoryProvider;
    public javax.inject.Provider<SessionStoreImpl> serviceProvider;

    // providerId: 0 = preferences, 1 = tracking service, 2 = session store
    public static final class ProviderFactory<T> implements javax.inject.Provider<T> {
        public final AppComponentImpl appComponent;
        public final int providerId;

        public ProviderFactory(AppComponentImpl appComponent, int providerId) {
            this.appComponent = appComponent;
            this.providerId = providerId;
        }

        @Override // javax.inject.Provider
        public final T get() {
            // Dispatches on the id given at construction; an id outside 0 to 2 throws
            // AssertionError carrying that id.
            int i = this.providerId;
            if (i == 0) {
                AppComponentImpl appComponent = this.appComponent;
                Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
                // The file name is the package name plus "_preferences", so package p.q gives
                // p.q_preferences.
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                // Goes through the cached tracking provider, so the preferences and MainActivity's
                // tracker share one TrackingService.
                TrackingService tracker = this.appComponent.analyticsProvider.get();
                return (T) new AppPreferences(sharedPreferences, tracker);
            } else if (i == 1) {
                Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationModule);
                return (T) new TrackingService(context);
            } else if (i == 2) {
                return (T) new SessionStoreImpl();
            } else {
                throw new AssertionError(this.providerId);
            }
        }
    }

    public AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
        this.appImpl = this;
        this.applicationModule = appModule;
        // Each provider is wrapped in DoubleCheck, which calls the factory once and returns that
        // same instance afterwards, also across threads.
        this.analyticsProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 1));
        this.settingsRepositoryProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 0));
        this.serviceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 2));
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this.appImpl);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final void injectApplication() {
    }

    public final BluetoothAdapter getBluetoothAdapter() {
        BluetoothAdapter adapter;
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationModule);
        BluetoothManager service = androidx.core.content.ContextCompat.getSystemService(context, BluetoothManager.class);
        // Fetched anew on every call; with no BluetoothManager service or no adapter, this throws
        // instead of returning null.
        if (service == null || (adapter = service.getAdapter()) == null) throw new IllegalStateException("Not possible to get BluetoothManager");
        return adapter;
    }

    public final ValueHolder getSettingsHelper() {
        // Each call makes a new holder, but it wraps the single cached preferences object.
        return new ValueHolder(this.settingsRepositoryProvider.get());
    }

    public final DeviceRepositoryImpl getDeviceRepository() {
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationModule);
        // Shared instance, created on first use
        if (Singletons.deviceSdk == null) {
            // Built with the application context from the module, so it does not hold an activity.
            Singletons.deviceSdk = new RogerServiceImp(context);
        }
        RogerServiceImp deviceSdk = Singletons.deviceSdk;
        // Throws NullPointerException if the shared field is still null at this point.
        kotlin.jvm.internal.Intrinsics.checkNotNull(deviceSdk);
        PreferenceContract settings = this.settingsRepositoryProvider.get();
        ValueHolder settingsHelper = getSettingsHelper();
        // A new repository per call; callers that call this several times get several repositories
        // over one SDK object.
        return new DeviceRepositoryImpl(deviceSdk, settings, settingsHelper);
    }

    public static DeviceClient createClient(AppComponentImpl appComponent) {
        // The 1 is passed as given; the injectors also build DeviceClient with 0, 2 and 3.
        return new DeviceClient(appComponent.getDeviceRepository(), 1);
    }

    public static DeviceHelper createDeviceHelper(AppComponentImpl appComponent) {
        // Calls getDeviceRepository and getSettingsHelper, so each helper gets its own repository
        // and holder.
        return new DeviceHelper(appComponent.getDeviceRepository(), appComponent.getSettingsHelper());
    }
}
