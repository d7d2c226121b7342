package app.ui.savemode;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ui.ScopesKt;
import app.flow.FlowBuilder;
import app.injection.BasePresenter;
import app.preferences.MaPiPreferences;
import device.firmware.FirmwareInteractorCompat;
import device.interactor.BeamInteractor;
import device.interactor.DeviceInteractor;
import device.interactor.DeviceProvider;
import device.interactor.DeviceProviderImpl;
import device.model.Beam;
import device.model.DeviceMode;
import device.repository.DeviceRepositoryImpl;
import device.repository.SetBeamsAction;
import device.repository.SwitchToTableAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.eventloop.g1_2;
import app.eventloop.y0_2;

/**
 * Mirrors the device's beam state into the view and pushes beam changes back to the device.
 * Outside the real device flow it uses six fixed beams instead.
 */
public final class TableModePresenter extends BasePresenter<TableModeView2, TableModeActions> {
    public final DeviceInteractor settingsInteractor;
    public final DeviceProvider deviceProvider;
    public final FirmwareInteractorCompat firmwareInteractor;
    public final BeamInteractor beamUpdateInteractor;
    public final BeamInteractor beamTriggerInteractor;
    public final DeviceInteractor deviceInteractor;
    public final MaPiPreferences maPiPreferences;
    /**
     * The list is replaced, never mutated, on each device update.
     */
    public List<Beam> beams = CollectionsKt.emptyList();
    public boolean wizardAvailable;
    public boolean firmwareUpdating;
    public boolean beamsEnabled;
    public boolean initialState = true;
    public DeviceMode.Mode selectedMode;
    public boolean useDeviceSource;
    public boolean allBeamsEnabled;
    public List<Boolean> lastBeamStates = CollectionsKt.emptyList();
    /**
     * This can be null, and readers treat null as false.
     */
    public Boolean pendingBeamState = false;
    public boolean isTableMode;
    public boolean needsBeamTrigger;
    public String selectedDeviceId;
    public g1_2 beamJob;

    public TableModePresenter(kotlinx.coroutines.CoroutineDispatcher taskHandler,
                              DeviceProviderImpl deviceProvider,
                              BeamInteractor beamUpdateInteractor,
                              DeviceInteractor settingsInteractor,
                              DeviceInteractor deviceInteractor,
                              BeamInteractor beamTriggerInteractor,
                              MaPiPreferences maPiPreferences,
                              FirmwareInteractorCompat firmwareInteractor) {
        super(taskHandler);
        this.deviceProvider = deviceProvider;
        this.beamUpdateInteractor = beamUpdateInteractor;
        this.settingsInteractor = settingsInteractor;
        this.deviceInteractor = deviceInteractor;
        this.beamTriggerInteractor = beamTriggerInteractor;
        this.maPiPreferences = maPiPreferences;
        this.firmwareInteractor = firmwareInteractor;
    }

    @Override
    public void onViewGone() {
        y0_2 job = this.beamJob;
        // beamJob is only assigned in the real device flow, so it can be null here.
        if (job != null) job.d(null);
    }

    @Override
    public void onViewAttached() {
        // Nothing starts until the base job exists.
        if (job == null) return;

        if (!maPiPreferences.isRealDeviceFlow()) {
            // These fake beams are numbered 1 to 6 and are all enabled, while device-derived beams
            // start at 0.
            List<Beam> fake = new ArrayList<>(6);
            for (int i = 0; i < 6; i++) {
                fake.add(new Beam(i + 1, true));
            }
            beams = fake;
            showBeams(beams);
            return;
        }

        beamJob = ScopesKt.launchCollect(((DeviceProviderImpl) deviceProvider).getDeviceFlow(), job,
                new StateUpdatesReceiver(this, null));
    }

    /**
     * Only stores the mode and the pending beam state; nothing is re-rendered.
     */
    public void setSelectedMode(DeviceMode.Mode mode, Boolean enabled) {
        selectedMode = mode;
        pendingBeamState = enabled;
    }

    public void showBeams(List<Beam> beamList) {
        // When all beams are enabled, the button states are left untouched.
        if (allBeamsEnabled) {
            TableModeView2 view = getView2();
            if (view != null) {
                view.setAllBeamsEnabled(allBeamsEnabled);
            }
        } else {
            TableModeView2 view = getView2();
            if (view != null) {
                boolean modeSelected = selectedMode != null;
                boolean modeNone = selectedMode == null;
                int enabledCount = 0;
                for (Beam b : beamList) if (b.enabled) enabledCount++;
                // For an empty list, allEnabled and allDisabled are both true. Example: 6 beams
                // with 2 enabled gives a third flag of !initialState and a fourth flag of true.
                boolean allEnabled = enabledCount == beamList.size();
                boolean allDisabled = enabledCount == 0;
                view.setButtonStates(modeSelected, modeNone, !allDisabled && !initialState, !allEnabled);
            }
        }

        // Beams are always rendered, whichever branch ran above.
        TableModeView2 view2 = getView2();
        if (view2 != null) {
            view2.renderBeams(beamList, useDeviceSource);
        }
    }

    /**
     * In the real device flow this sends the current beams to the device. Otherwise it only
     * re-renders them.
     */
    public void triggerBeams() {
        if (maPiPreferences.isRealDeviceFlow()) {
            pa.z_2 loopJob = job;
            // Nothing is sent when the base job is absent.
            if (loopJob != null) {
                sa.c firstStep = useDeviceSource
                        ? deviceInteractor.observeDevice(selectedDeviceId, false)
                        : new sa.e_2(Unit.INSTANCE);

                // The switch-to-table action is built only when all beams are forced on, or when
                // every beam is enabled and needsBeamTrigger is set. An empty beam list counts as
                // all enabled.
                sa.c secondStep = allBeamsEnabled
                        || (beams.stream().allMatch(b -> b.enabled) && needsBeamTrigger)
                        ? new sa.y_2<>(new SwitchToTableAction((DeviceRepositoryImpl) beamTriggerInteractor.repository, selectedDeviceId, null, true))
                        : new sa.e_2(Unit.INSTANCE);

                @DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.table.TableModePresenter$triggerBeams$1$2", f = "TableModePresenter.kt", l = {}, m = "invokeSuspend")
                final class SetBeamsStep extends SuspendLambda implements Function2<Unit, Continuation<? super sa.c<Unit>>, Object> {
                    public SetBeamsStep(Continuation<? super SetBeamsStep> continuation) {
                        super(2, (Continuation) continuation);
                    }

                    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new SetBeamsStep((Continuation) completion);
                    }

                    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
                    public final Object invokeSuspend(Object $result) {
                        ResultKt.throwOnFailure($result);
                        // beams and selectedDeviceId are read when this step runs, not when
                        // triggerBeams was called.
                        return new sa.y_2<>(new SetBeamsAction((DeviceRepositoryImpl) beamUpdateInteractor.repository, selectedDeviceId, beams, null));
                    }

                    @Override // kotlin.jvm.functions.Function2
                    public final Object invoke(Unit unit, Continuation<? super sa.c<Unit>> continuation) {
                        return ((SetBeamsStep) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
                    }
                }

                // Chains the optional device observation, then the optional switch to table mode,
                // then the set-beams action.
                sa.c combined = FlowBuilder.flatMapLatest(
                        FlowBuilder.flatMapLatest(firstStep, new TriggerBeamsFirstStep(secondStep, null)),
                        new SetBeamsStep(null)
                );

                TriggerBeamsCompletion collectCont = new TriggerBeamsCompletion(null);

                ScopesKt.launchCollect(combined, loopJob, collectCont);
            }
            return;
        }

        showBeams(beams);
    }
}
