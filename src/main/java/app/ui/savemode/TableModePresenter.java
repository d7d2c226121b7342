/*
 * Keeps the beam and mode flags of a table-mode screen, fills them from device state and pushes
 * beam changes back. onViewAttached either shows six fake beams when preferences report no
 * real-device flow, or collects the device flow into StateUpdatesReceiver, which rewrites the
 * fields here; onViewDetached cancels that collection. showBeams turns the fields into button
 * states and a beam rendering, and triggerBeams chains an optional device observation, an optional
 * table switch and a beam update into one flow launched on the presenter's scope.
 */
package app.ui.savemode;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ui.ScopesKt;
import app.eventloop.FlowBuilder;
import app.injection.BasePresenter;
import app.preferences.PreferenceContract;
import device.firmware.FirmwareInteractorCompat;
import device.interactor.BeamInteractor;
import device.interactor.DeviceInteractor;
import device.interactor.DeviceProvider;
import device.interactor.DeviceProviderImpl;
import device.model.Beam;
import app.model.DeviceMode;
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
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TableModePresenter extends BasePresenter<TableModeScreen, TableModeActions> {
    public final DeviceInteractor settingsInteractor;
    public final DeviceProvider deviceProvider;
    public final FirmwareInteractorCompat firmwareInteractor;
    public final BeamInteractor beamUpdateInteractor;
    public final BeamInteractor beamTriggerInteractor;
    public final DeviceInteractor deviceInteractor;
    public final PreferenceContract maPiPreferences;
    /**
     * Starts empty; showBeams on an empty list counts it as all enabled and all disabled at once,
     * since 0 == 0.
     */
    public List<Beam> beams = CollectionsKt.emptyList();
    public boolean wizardAvailable;
    public boolean firmwareUpdating;
    public boolean beamsEnabled;
    /**
     * While true, showBeams passes false as its third button flag; StateUpdatesReceiver overwrites
     * it on each device state.
     */
    public boolean initialState = true;
    public DeviceMode.CustomMode selectedMode;
    public boolean useDeviceSource;
    public boolean allBeamsEnabled;
    /**
     * Raw beam flags from the last redraw; starting empty makes the first non-empty device list
     * trigger showBeams.
     */
    public List<Boolean> lastBeamStates = CollectionsKt.emptyList();
    /**
     * Nullable: setSelectedMode may store null, which StateUpdatesReceiver reads as false.
     */
    public Boolean pendingBeamState = false;
    public boolean isTableMode;
    public boolean needsBeamTrigger;
    public String selectedDeviceId;
    /**
     * Set only on the real-device path, so on the fake path onViewDetached finds null and cancels
     * nothing.
     */
    public Job beamJob;

    public TableModePresenter(kotlinx.coroutines.CoroutineDispatcher taskHandler,
                              DeviceProviderImpl deviceProvider,
                              BeamInteractor beamUpdateInteractor,
                              DeviceInteractor settingsInteractor,
                              DeviceInteractor deviceInteractor,
                              BeamInteractor beamTriggerInteractor,
                              PreferenceContract maPiPreferences,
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
    public void onViewDetached() {
        Job job = this.beamJob;
        if (job != null) job.cancel(null);
    }

    @Override
    public void onViewAttached() {
        // Nothing starts, fake or real, while the inherited scope job is null.
        if (job == null) return;

        if (!maPiPreferences.isRealDeviceFlow()) {
            // Fake beams are numbered 1 to 6, all selected; beams built from device state are
            // numbered from 0.
            List<Beam> fake = new ArrayList<>(6);
            for (int i = 0; i < 6; i++) {
                fake.add(new Beam(i + 1, true));
            }
            beams = fake;
            // With no mode selected and allBeamsEnabled false this gives setButtonStates(false,
            // true, false, false): 6 of 6 selected means all enabled, and initialState blocks the
            // third flag.
            showBeams(beams);
            return;
        }

        // Kept so onViewDetached can cancel the device-state collection that feeds
        // StateUpdatesReceiver.
        beamJob = ScopesKt.launchCollect(((DeviceProviderImpl) deviceProvider).getDeviceFlow(), job,
                new StateUpdatesReceiver(this, null));
    }

    /**
     * Only stores the values; nothing is redrawn until showBeams runs again.
     */
    public void setSelectedMode(DeviceMode.CustomMode mode, Boolean enabled) {
        selectedMode = mode;
        pendingBeamState = enabled;
    }

    public void showBeams(List<Beam> beamList) {
        // When all beams are enabled only that flag is sent, and button states are left untouched.
        if (allBeamsEnabled) {
            TableModeScreen view = getView();
            if (view != null) {
                view.setAllBeamsEnabled(allBeamsEnabled);
            }
        } else {
            TableModeScreen view = getView();
            if (view != null) {
                boolean modeSelected = selectedMode != null;
                boolean modeNone = selectedMode == null;
                int enabledCount = 0;
                for (Beam b : beamList) if (b.selected) enabledCount++;
                boolean allEnabled = enabledCount == beamList.size();
                boolean allDisabled = enabledCount == 0;
                // Example: 6 beams with 2 selected, a mode chosen and initialState false gives
                // (true, false, true, true); with all 6 selected the last flag turns false.
                view.setButtonStates(modeSelected, modeNone, !allDisabled && !initialState, !allEnabled);
            }
        }

        TableModeScreen view2 = getView();
        if (view2 != null) {
            // Runs on both branches, so beams are rendered whenever getView returns a view.
            view2.renderBeams(beamList, useDeviceSource);
        }
    }

    public void triggerBeams() {
        // Off the real-device flow nothing is sent to the device; only the local redraw at the end
        // runs.
        if (maPiPreferences.isRealDeviceFlow()) {
            CoroutineScope loopJob = job;
            if (loopJob != null) {
                // With useDeviceSource the chain starts from observing the selected device,
                // otherwise from a single Unit.
                Flow firstStep = useDeviceSource
                        ? deviceInteractor.observeDevice(selectedDeviceId, false)
                        : FlowKt.flowOf(Unit.INSTANCE);

                // The table switch is sent when all beams are enabled, or when every beam is
                // selected and needsBeamTrigger holds; allMatch is true on an empty list, so zero
                // beams with needsBeamTrigger also switch.
                Flow secondStep = allBeamsEnabled
                        || (beams.stream().allMatch(b -> b.selected) && needsBeamTrigger)
                        ? new SwitchToTableAction((DeviceRepositoryImpl) beamTriggerInteractor.getRepository(), selectedDeviceId, true).invoke()
                        : FlowKt.flowOf(Unit.INSTANCE);

                // Final step: reads beams and selectedDeviceId from the presenter when
                // invokeSuspend runs, not when the step is built, and returns the SetBeamsAction
                // flow for them.
                @DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.table.TableModePresenter$triggerBeams$1$2", f = "TableModePresenter.kt", l = {}, m = "invokeSuspend")
                final class SetBeamsStep extends SuspendLambda implements Function2<Unit, Continuation<? super Flow<Unit>>, Object> {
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
                        return new SetBeamsAction((DeviceRepositoryImpl) beamUpdateInteractor.getRepository(), selectedDeviceId, beams).invoke();
                    }

                    @Override // kotlin.jvm.functions.Function2
                    public final Object invoke(Unit unit, Continuation<? super Flow<Unit>> continuation) {
                        return ((SetBeamsStep) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
                    }
                }

                // TriggerBeamsFirstStep links firstStep to secondStep, and SetBeamsStep links that
                // result to the beam flow, each through FlowBuilder.flatMapLatest.
                Flow combined = FlowBuilder.flatMapLatest(
                        FlowBuilder.flatMapLatest(firstStep, new TriggerBeamsFirstStep(secondStep, null)),
                        new SetBeamsStep(null)
                );

                // Its body ignores each Unit, so the chain runs only for its effects on the
                // device.
                TriggerBeamsCompletion collectCont = new TriggerBeamsCompletion(null);

                // Launched on the scope job and not stored in beamJob, so onViewDetached does not
                // cancel it directly.
                ScopesKt.launchCollect(combined, loopJob, collectCont);
            }
            return;
        }

        showBeams(beams);
    }
}
