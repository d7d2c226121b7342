/*
 * Builds each screen's presenter or fields by hand from the application component whenever a
 * fragment is injected. Objects taken from the cached preferences and session store providers, and
 * the device SDK object behind every repository, are shared; the device repositories, clients,
 * commands, helpers, Bluetooth connectors and BuildInfo objects built here are new for each
 * argument. Methods that need a Bluetooth connector call getBluetoothAdapter, so on a device
 * without Bluetooth they throw IllegalStateException, and fields assigned after the failing lookup
 * stay unset.
 */
package app.injection;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;

import com.galvemex.roger.myrogermic.dev.DebugFragment;
import com.galvemex.roger.myrogermic.ui.analytics.AnalyticsFragment;
import com.galvemex.roger.myrogermic.ui.analytics.HelpUsImproveFragment;
import com.galvemex.roger.myrogermic.ui.faq.FaqFragment;
import com.galvemex.roger.myrogermic.ui.feedback.FeedbackFragment;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;
import com.galvemex.roger.myrogermic.ui.home.modes.table.SaveCustomModeFragment;
import com.galvemex.roger.myrogermic.ui.licence.LicencesFragment;
import com.galvemex.roger.myrogermic.ui.onboarding.OnboardingFragment;
import com.galvemex.roger.myrogermic.ui.onboarding.WelcomeFragment;
import com.galvemex.roger.myrogermic.ui.pairing.MultipleDevicePairedFragment;
import com.galvemex.roger.myrogermic.ui.pairing.PairingFragment;
import com.galvemex.roger.myrogermic.ui.pairing.SearchDevicesFragment;
import com.galvemex.roger.myrogermic.ui.pairing.StartSearchingFragment;
import com.galvemex.roger.myrogermic.ui.permission.BluetoothPermissionFragment;
import com.galvemex.roger.myrogermic.ui.privacy.InitialPrivacyFragment;
import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;
import com.galvemex.roger.myrogermic.ui.settings.SettingsFragment;
import com.galvemex.roger.myrogermic.ui.splash.SplashFragment;

import app.audio.AudioModeFragment;
import app.audio.AudioModePresenter;
import app.bluetooth.BluetoothPermissionPresenter;
import app.common.ValueHolder;
import app.connectivity.BluetoothConnector;
import app.dialog.ui.NetworkStateReceiver;
import app.eventloop.BuildInfo;
import kotlinx.coroutines.CoroutineDispatcher;
import app.faq.FaqPresenter;
import app.feedback.FeedbackPresenter;
import app.home.HomePresenter;
import app.licence.LicencesPresenter;
import app.licensing.LicenceLoader;
import app.ralravio.RalravioModeFragment;
import app.ralravio.RalravioModePresenter;
import app.observers.BluetoothState;
import onboarding.flow.OnboardingPresenter;
import onboarding.flow.WelcomePresenter;
import app.pairing.BluetoothStatePresenter;
import app.pairing.MultipleDevicePairedPresenter;
import app.pairing.PairingPresenter;
import app.pairing.SearchDevicePresenter;
import app.preferences.PreferenceContract;
import app.privacy.PrivacyPresenter;
import app.torderia.RogerConfigurationPresenter;
import app.scheduling.SchedulerProvider;
import app.session.SessionStore;
import app.splash.SplashPresenter;
import app.analytics.HomeAnalytics;
import app.ui.analyticsflow.AnalyticsPresenter;
import app.ui.analyticsflow.HelpUsImprovePresenter;
import app.ui.devices.SettingsPresenter;
import app.ui.savemode.SaveCustomModePresenter;
import app.ui.savemode.TableModeFragment;
import app.ui.savemode.TableModePresenter;
import app.usecase.DeviceClient;
import app.usecase.DeviceCommand;
import app.usecase.DeviceHelper;
import device.repository.DeviceRepositoryImpl;

public final class FragmentInjectorImpl extends FragmentComponentBase {
    /**
     * The only state; every injector method reads providers and helpers from it.
     */
    public final AppComponentImpl appComponent;

    public FragmentInjectorImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Preferences come first and the scheduler second here, the reverse of the scheduler-first
     * order most multi-argument presenters in this class use.
     */
    @Override
    public final void injectHelpUsImproveFragment(HelpUsImproveFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        PreferenceContract preferenceContract = this.appComponent.settingsRepositoryProvider.get();
        HelpUsImprovePresenter helpUsImprovePresenter = new HelpUsImprovePresenter(preferenceContract, provideMainScheduler);
        fragment.presenter = helpUsImprovePresenter;
    }

    /**
     * Builds the home presenter from twelve parts: three device clients, built with 1 through
     * createClient, 2 and 0, each over its own new repository, a helper with a fourth repository,
     * and Bluetooth state wrapped in a connector holder.
     */
    @Override
    public final void inject(HomeFragment fragment) {
        DeviceClient deviceClient = AppComponentImpl.createClient(this.appComponent);
        DeviceHelper deviceHelper = AppComponentImpl.createDeviceHelper(this.appComponent);
        DeviceClient deviceClient2 = new DeviceClient(this.appComponent.getDeviceRepository(), 2);
        Resources resources = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationModule).getResources();
        ValueHolder resourcesHolder = new ValueHolder(resources);
        DeviceClient deviceClient0 = new DeviceClient(this.appComponent.getDeviceRepository(), 0);
        HomeAnalytics analyticsTracker = new HomeAnalytics();
        PreferenceContract preferenceContract = this.appComponent.settingsRepositoryProvider.get();
        // serviceProvider is read twice. The first result goes to the presenter directly, and the
        // second only reaches it inside the FirmwareBannerPolicy together with a ValueHolder of 10.
        SessionStore sessionStore = this.appComponent.serviceProvider.get();
        // serviceProvider is a DoubleCheck provider, so this second read returns the same
        // SessionStoreImpl as the first: presenter and banner policy share one store.
        SessionStore wrappedSessionStore = this.appComponent.serviceProvider.get();
        ValueHolder limitHolder = new ValueHolder(10);
        app.firmware.FirmwareBannerPolicy sessionStoreWrapper = new app.firmware.FirmwareBannerPolicy(wrappedSessionStore, limitHolder);
        final AppComponentImpl appComponentImpl = this.appComponent;
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule);
        // Throws IllegalStateException on a device with no Bluetooth adapter, before the presenter
        // is assigned.
        BluetoothAdapter mainBluetoothAdapter = appComponentImpl.getBluetoothAdapter();
        BuildInfo buildInfo = new BuildInfo();
        // Built with the application context, the adapter just looked up and a BuildInfo used
        // nowhere else.
        BluetoothConnector bluetoothConnector = new BluetoothConnector(context, mainBluetoothAdapter, buildInfo);
        ValueHolder connectorHolder = new ValueHolder(bluetoothConnector);
        // A second BuildInfo: the first is only used inside the connector, this one goes straight
        // to the presenter.
        BuildInfo buildInfo2 = new BuildInfo();
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        // Argument order must match HomePresenter's constructor; DeviceClient appears three times
        // and ValueHolder twice, so a swap of same-typed arguments still compiles.
        fragment.presenter = new HomePresenter(deviceClient, deviceHelper, deviceClient2, resourcesHolder, deviceClient0, analyticsTracker, preferenceContract, sessionStore, sessionStoreWrapper, connectorHolder, buildInfo2, provideMainScheduler);
    }

    /**
     * Builds the table-mode presenter in one expression; its argument list calls
     * getDeviceRepository five times, directly or via createDeviceHelper, giving five repositories
     * over one SDK object.
     */
    @Override
    public final void onHostReady(TableModeFragment fragment) {
        // The two DeviceCommand values (1 and 2) and the DeviceClient values (0 and 2) sit next to
        // each other, so their positions must match the constructor.
        TableModePresenter presenter = new TableModePresenter(SchedulerProvider.provideDispatcher(), AppComponentImpl.createDeviceHelper(this.appComponent), new DeviceClient(this.appComponent.getDeviceRepository(), 0), new DeviceCommand(this.appComponent.getDeviceRepository(), 1), new DeviceCommand(this.appComponent.getDeviceRepository(), 2), new DeviceClient(this.appComponent.getDeviceRepository(), 2), this.appComponent.settingsRepositoryProvider.get(), this.appComponent.serviceProvider.get());
        fragment.presenter = presenter;
    }

    @Override
    public final void inject() {
    }

    /**
     * Builds four separate BluetoothConnector objects, each with its own adapter lookup and
     * BuildInfo: one behind the presenter's BluetoothState, one in the presenter's holder, one
     * behind the location receiver and one in bluetoothPermissionInteractor.
     */
    @Override
    public final void injectBluetoothPermissionFragment(BluetoothPermissionFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        final AppComponentImpl appComponentImpl = this.appComponent;
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule);
        BluetoothAdapter mainBluetoothAdapter = appComponentImpl.getBluetoothAdapter();
        BuildInfo buildInfo = new BuildInfo();
        BluetoothState bluetoothState = new BluetoothState(new BluetoothConnector(context, mainBluetoothAdapter, buildInfo));
        AppComponentImpl appComponentImpl2 = this.appComponent;
        Context context2 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl2.applicationModule);
        BluetoothAdapter mainBluetoothAdapter2 = appComponentImpl2.getBluetoothAdapter();
        BuildInfo buildInfo2 = new BuildInfo();
        BluetoothConnector bluetoothConnector = new BluetoothConnector(context2, mainBluetoothAdapter2, buildInfo2);
        ValueHolder valueHolder = new ValueHolder(bluetoothConnector);
        DeviceHelper deviceHelper = AppComponentImpl.createDeviceHelper(this.appComponent);
        BuildInfo buildInfo3 = new BuildInfo();
        // The presenter is assigned before the third adapter lookup, so a failure there leaves
        // presenter set but locationReceiver and both interactors unset.
        fragment.presenter = new BluetoothPermissionPresenter(provideMainScheduler, bluetoothState, valueHolder, deviceHelper, buildInfo3);
        final AppComponentImpl appComponentImpl3 = this.appComponent;
        Context context3 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl3.applicationModule);
        BluetoothAdapter mainBluetoothAdapter3 = appComponentImpl3.getBluetoothAdapter();
        BuildInfo buildInfo4 = new BuildInfo();
        fragment.locationReceiver = new NetworkStateReceiver(new BluetoothState(new BluetoothConnector(context3, mainBluetoothAdapter3, buildInfo4)));
        final AppComponentImpl appComponentImpl4 = this.appComponent;
        Context context4 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl4.applicationModule);
        BluetoothAdapter mainBluetoothAdapter4 = appComponentImpl4.getBluetoothAdapter();
        BuildInfo buildInfo5 = new BuildInfo();
        fragment.bluetoothPermissionInteractor = new ValueHolder(new BluetoothConnector(context4, mainBluetoothAdapter4, buildInfo5));
        // A sixth BuildInfo; no two objects built in this method share one.
        fragment.buildVersionInteractor = new BuildInfo();
    }

    /**
     * The client comes from createClient with 1, and it and the helper each hold their own new
     * repository.
     */
    @Override
    public final void inject(SettingsFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        DeviceHelper deviceHelper = AppComponentImpl.createDeviceHelper(this.appComponent);
        DeviceClient deviceClient = AppComponentImpl.createClient(this.appComponent);
        fragment.presenter = new SettingsPresenter(provideMainScheduler, deviceHelper, deviceClient);
    }

    /**
     * Takes the scheduler, a new BuildInfo and the shared preferences, in that order.
     */
    @Override
    public final void injectSplashFragment(SplashFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        BuildInfo buildInfo = new BuildInfo();
        PreferenceContract preferenceContract = this.appComponent.settingsRepositoryProvider.get();
        SplashPresenter splashPresenter = new SplashPresenter(provideMainScheduler, buildInfo, preferenceContract);
        fragment.presenter = splashPresenter;
    }

    @Override
    public final void injectFaqFragment(FaqFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        fragment.presenter = new FaqPresenter(provideMainScheduler);
    }

    /**
     * Passes a repository directly and a client over a second, separate repository; the session
     * store is the one shared through serviceProvider with the home and table-mode presenters.
     */
    @Override
    public final void injectFragment(RogerConfigurationFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        fragment.presenter = new RogerConfigurationPresenter(provideMainScheduler, this.appComponent.getDeviceRepository(), AppComponentImpl.createClient(this.appComponent), this.appComponent.serviceProvider.get());
    }

    /**
     * Preferences before the scheduler, as for the help-us-improve presenter.
     */
    @Override
    public final void inject(WelcomeFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        PreferenceContract preferenceContract = this.appComponent.settingsRepositoryProvider.get();
        WelcomePresenter welcomePresenter = new WelcomePresenter(preferenceContract, provideMainScheduler);
        fragment.presenter = welcomePresenter;
    }

    /**
     * Same argument order as the splash presenter: scheduler, new BuildInfo, shared preferences.
     */
    @Override
    public final void injectFragment(InitialPrivacyFragment fragment) {
        fragment.presenter = new PrivacyPresenter(SchedulerProvider.provideDispatcher(), new BuildInfo(), this.appComponent.settingsRepositoryProvider.get());
    }

    /**
     * The HomeAnalytics passed here is new, not the one the home presenter got; the client is
     * built with 1 through createClient.
     */
    @Override
    public final void inject(PairingFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        DeviceClient deviceClient = AppComponentImpl.createClient(this.appComponent);
        DeviceHelper deviceHelper = AppComponentImpl.createDeviceHelper(this.appComponent);
        HomeAnalytics analyticsTracker = new HomeAnalytics();
        PairingPresenter pairingPresenter = new PairingPresenter(provideMainScheduler, deviceClient, deviceHelper, analyticsTracker, this.appComponent.settingsRepositoryProvider.get());
        fragment.presenter = pairingPresenter;
    }

    /**
     * Takes the command first and the scheduler last; the command uses 2, as does one command in
     * the audio-mode presenter.
     */
    @Override
    public final void injectRalraVioFragment(RalravioModeFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        DeviceHelper deviceHelper = AppComponentImpl.createDeviceHelper(this.appComponent);
        // A separate repository from the helper's, since getDeviceRepository builds a new one per
        // call.
        DeviceRepositoryImpl deviceRepository = this.appComponent.getDeviceRepository();
        DeviceCommand deviceCommand = new DeviceCommand(deviceRepository, 2);
        fragment.presenter = new RalravioModePresenter(deviceCommand, deviceHelper, provideMainScheduler);
    }

    @Override
    public final void inject(OnboardingFragment fragment) {
        fragment.presenter = new OnboardingPresenter(SchedulerProvider.provideDispatcher());
    }

    /**
     * The one BluetoothState is built from a fresh connector; the adapter lookup throws
     * IllegalStateException without Bluetooth, leaving presenter unset.
     */
    @Override
    public final void inject(StartSearchingFragment fragment) {
        final AppComponentImpl appComponentImpl = this.appComponent;
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule);
        BluetoothAdapter mainBluetoothAdapter = appComponentImpl.getBluetoothAdapter();
        BuildInfo buildInfo = new BuildInfo();
        BluetoothState bluetoothState = new BluetoothState(new BluetoothConnector(context, mainBluetoothAdapter, buildInfo));
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        BluetoothStatePresenter presenter = new BluetoothStatePresenter(bluetoothState, provideMainScheduler);
        fragment.presenter = presenter;
    }

    @Override
    public final void injectFeedbackFragment(FeedbackFragment fragment) {
        FeedbackPresenter presenter = new FeedbackPresenter(SchedulerProvider.provideDispatcher());
        fragment.presenter = presenter;
    }

    /**
     * Preferences precede the scheduler here too; each injection yields a new presenter.
     */
    @Override
    public final void injectAnalyticsFragment(AnalyticsFragment fragment) {
        fragment.presenter = new AnalyticsPresenter(this.appComponent.settingsRepositoryProvider.get(), SchedulerProvider.provideDispatcher());
    }

    /**
     * The client uses 3, the only place that value is passed. The presenter and the location
     * receiver each get their own BluetoothState over separate connectors and adapter lookups.
     */
    @Override
    public final void inject(SearchDevicesFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        DeviceClient deviceClient = new DeviceClient(this.appComponent.getDeviceRepository(), 3);
        ValueHolder settingsHelper = this.appComponent.getSettingsHelper();
        final AppComponentImpl appComponentImpl = this.appComponent;
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationModule);
        BluetoothAdapter mainBluetoothAdapter = appComponentImpl.getBluetoothAdapter();
        BuildInfo buildInfo = new BuildInfo();
        BluetoothState bluetoothState = new BluetoothState(new BluetoothConnector(context, mainBluetoothAdapter, buildInfo));
        PreferenceContract preferenceContract = this.appComponent.settingsRepositoryProvider.get();
        SearchDevicePresenter presenter = new SearchDevicePresenter(provideMainScheduler, deviceClient, settingsHelper, bluetoothState, preferenceContract);
        // Assigned before the second adapter lookup, so if that lookup throws, presenter is set
        // while locationReceiver is not.
        fragment.presenter = presenter;
        final AppComponentImpl appComponentImpl2 = this.appComponent;
        Context context2 = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl2.applicationModule);
        BluetoothAdapter mainBluetoothAdapter2 = appComponentImpl2.getBluetoothAdapter();
        BuildInfo buildInfo2 = new BuildInfo();
        BluetoothState bluetoothState2 = new BluetoothState(new BluetoothConnector(context2, mainBluetoothAdapter2, buildInfo2));
        fragment.locationReceiver = new NetworkStateReceiver(bluetoothState2);
    }

    /**
     * Passes a command with 1, a helper and a client from createClient, each on its own new
     * repository.
     */
    @Override
    public final void inject(SaveCustomModeFragment fragment) {
        fragment.presenter = new SaveCustomModePresenter(SchedulerProvider.provideDispatcher(), new DeviceCommand(this.appComponent.getDeviceRepository(), 1), AppComponentImpl.createDeviceHelper(this.appComponent), AppComponentImpl.createClient(this.appComponent));
    }

    @Override
    public final void inject(MultipleDevicePairedFragment fragment) {
        fragment.presenter = new MultipleDevicePairedPresenter(SchedulerProvider.provideDispatcher());
    }

    /**
     * Both fields end up on the same cached preferences object: prefs directly and pairedRepo
     * through the new holder from getSettingsHelper.
     */
    @Override
    public final void inject(DebugFragment fragment) {
        fragment.prefs = this.appComponent.settingsRepositoryProvider.get();
        fragment.pairedRepo = this.appComponent.getSettingsHelper();
    }

    @Override
    public final void injectLicencesFragment(LicencesFragment fragment) {
        CoroutineDispatcher provideMainScheduler = SchedulerProvider.provideDispatcher();
        fragment.presenter = new LicencesPresenter(provideMainScheduler, new LicenceLoader(new BuildInfo()));
    }

    /**
     * Passes commands built with 2 then 0, before the helper; the two commands share a type, so
     * swapping them still compiles.
     */
    @Override
    public final void inject(AudioModeFragment fragment) {
        AudioModePresenter presenter = new AudioModePresenter(SchedulerProvider.provideDispatcher(), new DeviceCommand(this.appComponent.getDeviceRepository(), 2), new DeviceCommand(this.appComponent.getDeviceRepository(), 0), AppComponentImpl.createDeviceHelper(this.appComponent));
        fragment.presenter = presenter;
    }
}
