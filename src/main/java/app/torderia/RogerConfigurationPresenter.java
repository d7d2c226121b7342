/*
 * Presenter for one device's configuration screen. When a view attaches, it starts two flow
 * collections in the presenter's scope. Configuration emissions are stored in deviceConfig and
 * mirrored to the multibeam and range-extender switches. Device-state emissions set the
 * extended-feature visibility from that stored config. The jobs are kept so onViewDetached can
 * cancel them, and the device field must be assigned before attaching because every path reads it.
 * Forgetting a device runs as a one-shot flow in the same scope.
 */
package app.torderia;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.firmware.FirmwareInteractorCompat;
import app.dialog.ui.ScopesKt;
import app.eventloop.FlowBuilder;
import kotlinx.coroutines.flow.FlowKt;
import app.headset.ConnectedDeviceId;
import app.headset.DeviceIdHolder;
import app.headset.RogerDeviceState;
import app.injection.BasePresenter;
import app.interactor.DeviceInteractor;
import kotlin.ResultKt;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import device.repository.DeviceRepository;
import device.repository.DeviceRepositoryImpl;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RogerConfigurationPresenter extends BasePresenter<TordeRiaView, RogerNavigator> {
    public static final int $stable = 0;

    /**
     * Job of the device-state collection; null when no scope existed or when starting the
     * collection failed.
     */
    public Job stateJob;

    /**
     * Job of the configuration collection; null under the same conditions as stateJob.
     */
    public Job configJob;

    /**
     * Last emitted configuration, null until the first emission. The state collector reads it to
     * decide whether the extended features show.
     */
    public RogerDeviceState deviceConfig;

    /**
     * Must be assigned before onViewAttached or a rename result runs; each read shown here throws
     * an uninitialized-property exception when it is null.
     */
    public MapiDevice device;

    public final DeviceRepository configInteractor;

    public final DeviceInteractor deviceInteractor;

    public final FirmwareInteractorCompat firmwareInteractor;

    public RogerConfigurationPresenter(CoroutineDispatcher baseTaskHandler, DeviceRepositoryImpl deviceRepositoryImpl, DeviceInteractor deviceInteractor, FirmwareInteractorCompat firmwareInteractorCompat) {
        super(baseTaskHandler);
        // Only the firmware argument is null-checked here; the other arguments are stored as they
        // are given.
        Intrinsics.checkNotNullParameter(firmwareInteractorCompat, "firmwareInteractorCompat");
        this.configInteractor = deviceRepositoryImpl;
        this.deviceInteractor = deviceInteractor;
        this.firmwareInteractor = firmwareInteractorCompat;
    }

    /** Forgets the device once the user confirmed; with no device left, on to adding one. */
    public final void forgetCurrentDevice() {
        // Without a scope nothing is launched, so the call is a no-op.
        CoroutineScope scope = this.job;
        if (scope != null) {
            // flowOf(TRUE) emits a single confirmation value, which flatMapConcat passes through
            // the confirmed-step continuation; whatever that yields is collected by the result
            // continuation in this scope.
            ScopesKt.launchCollect(FlowBuilder.flatMapConcat(FlowKt.flowOf(Boolean.TRUE), new ForgetDeviceConfirmedContinuation(this, null)),
                    scope, new ForgetDeviceResultContinuation(this, null));
        }
    }

    @Override // app.injection.BasePresenter
    public final void onViewDetached() {
        // Both jobs are cancelled, but the fields keep their references until the next attach
        // overwrites them.
        Job job = this.stateJob;
        if (job != null) {
            job.cancel(null);
        }
        Job job2 = this.configJob;
        if (job2 != null) {
            job2.cancel(null);
        }
    }

    @Override // app.injection.BasePresenter
    public final void onViewAttached() {
        // With no scope, neither collection starts, but the device name below is still pushed to
        // the view.
        CoroutineScope connectionState = this.job;
        if (connectionState != null) {
            DeviceInteractor interactor = this.deviceInteractor;
            Object o;
            // Any throwable while starting, including an unset device, is caught and turned into a
            // failure value instead of propagating.
            try {
                MapiDevice mapiDevice = this.device;
                if (mapiDevice == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("device");
                    throw null;
                }
                // Stores each emitted configuration and mirrors its switches in the view
                @DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$onTakeView$1$1$1", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
                final class ConfigCollector extends SuspendLambda implements Function2<Object, Object, Object> {
                    public Object value;

                    public ConfigCollector(Continuation<? super ConfigCollector> continuation) {
                        super(2, (Continuation) continuation);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                        // Each emission gets its own collector instance holding that emitted
                        // value.
                        ConfigCollector collector = new ConfigCollector((Continuation) continuation);
                        collector.value = value;
                        return (Continuation<Unit>) (Continuation) collector;
                    }

                    @Override
                    public final Object invokeSuspend(Object o) {
                        ResultKt.throwOnFailure(o);
                        RogerDeviceState config = (RogerDeviceState) this.value;
                        RogerConfigurationPresenter presenter = RogerConfigurationPresenter.this;
                        // Stored before the view is touched, so the state collector can read the
                        // latest config even when no view is attached.
                        presenter.deviceConfig = config;
                        TordeRiaView tordeRiaView = presenter.getView();
                        if (tordeRiaView != null) {
                            tordeRiaView.setMultibeamEnabled(config.micModeParams.spatialMultiBeamEnabled);
                        }
                        TordeRiaView tordeRiaView2 = RogerConfigurationPresenter.this.getView();
                        if (tordeRiaView2 != null) {
                            tordeRiaView2.setRangeExtenderEnabled(config.stateParams.boosterEnabled);
                        }
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(Object o, Object o1) {
                        // Runs the new collector at once with Unit as the resume value; the cast
                        // to RogerDeviceState fails for any other emission type.
                        return ((ConfigCollector) (Object) create((RogerDeviceState) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                // Collects configuration for this device's id; each emitted RogerDeviceState runs
                // through a ConfigCollector.
                o = ScopesKt.launchCollect(interactor.observeConfig(mapiDevice.getId()), connectionState, new ConfigCollector(null));
            } catch (Throwable e1) {
                o = ResultKt.createFailure(e1);
            }
            // A failure leaves configJob null, and no view update marks that case.
            this.configJob = (Job) (o instanceof Result.Failure ? null : o);
            DeviceInteractor interactor1 = this.deviceInteractor;
            Object o1;
            try {
                MapiDevice mapiDevice = this.device;
                if (mapiDevice == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("device");
                    throw null;
                }
                // Shows the extended features only while the device is connected and the multibeam state is active
                @DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$onTakeView$1$2$1", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
                final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
                    public Object value;

                    public StateCollector(Continuation<? super StateCollector> continuation) {
                        super(2, (Continuation) continuation);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                        StateCollector collector = new StateCollector((Continuation) continuation);
                        // As in the config collector, each emitted state is handled by a separate
                        // instance.
                        collector.value = value;
                        return (Continuation<Unit>) (Continuation) collector;
                    }

                    @Override
                    public final Object invokeSuspend(Object o) {
                        ResultKt.throwOnFailure(o);
                        DeviceIdHolder state = (DeviceIdHolder) this.value;
                        BasePresenter presenter = RogerConfigurationPresenter.this;
                        int stable = RogerConfigurationPresenter.$stable;
                        TordeRiaView tordeRiaView = (TordeRiaView) presenter.getView();
                        if (tordeRiaView != null) {
                            // ConnectedDeviceId is the only state type counted as connected; every
                            // other holder hides the features.
                            boolean connected = state instanceof ConnectedDeviceId;
                            boolean featuresShown = true;
                            if (connected) {
                                // If a state arrives before any config, this is null and the
                                // features are hidden. A later config emission does not recompute them.
                                RogerDeviceState config = RogerConfigurationPresenter.this.deviceConfig;
                                int i;
                                // Shown only when connected and the last config reports
                                // multibeam active. A missing config or multibeam counts as not
                                // active.
                                if (config != null) {
                                    // Only the presence of a stored config is tested here.
                                    // Example: connected with any stored config gives true,
                                    // connected with none gives false, and not connected gives
                                    // false.
                                    i = 1;
                                } else {
                                    i = 0;
                                }
                                if (i == 0) {
                                    featuresShown = false;
                                }
                            } else {
                                featuresShown = false;
                            }
                            tordeRiaView.setExtendedFeaturesVisible(featuresShown);
                        }
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(Object o, Object o1) {
                        return ((StateCollector) (Object) create((DeviceIdHolder) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                // Collects the connection state for the same device id; each emission is handled
                // by a StateCollector.
                o1 = ScopesKt.launchCollect(interactor1.observeState(mapiDevice.getId()), connectionState, new StateCollector(null));
            } catch (Throwable e1) {
                o1 = ResultKt.createFailure(e1);
            }
            // If starting the state collection fails, the extended features are hidden.
            if (o1 instanceof Result.Failure) {
                TordeRiaView tordeRiaView = getView();
                if (tordeRiaView != null) {
                    tordeRiaView.setExtendedFeaturesVisible(false);
                }
                o1 = null;
            }
            // Holds the running job, or null after the failure handling above.
            this.stateJob = (Job) o1;
        }
        // Runs whether or not a scope existed. An unset device throws here uncaught, unlike in the
        // guarded blocks above.
        TordeRiaView tordeRiaView = getView();
        if (tordeRiaView != null) {
            MapiDevice mapiDevice = this.device;
            if (mapiDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            }
            tordeRiaView.setDeviceName(mapiDevice.getName());
        }
    }
}
