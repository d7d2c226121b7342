/*
 * Copies each RogerDeviceState it receives into a TableModePresenter's fields and refreshes that
 * presenter's view. create stores the value in state on a fresh instance and invoke always goes
 * through create. invokeSuspend then derives flags and a Beam list, redraws only when the raw
 * active-beam list changed, and recomputes whether the beam trigger is allowed. The presenter is
 * mutated in place, so these fields are what showBeams and triggerBeams later read.
 */
package app.ui.savemode;

import java.util.ArrayList;
import java.util.List;

import app.headset.MicMode;
import app.headset.RogerDeviceState;
import device.model.Beam;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.table.TableModePresenter$receiveStateUpdates$1$1", f = "TableModePresenter.kt", l = {}, m = "invokeSuspend")
public final class StateUpdatesReceiver extends SuspendLambda implements Function2<RogerDeviceState, Continuation<? super Unit>, Object> {
    // Holds the received RogerDeviceState; only create sets it, and since invoke always goes
    // through create, invokeSuspend finds it set.
    public Object state;
    public final TableModePresenter presenter;

    public StateUpdatesReceiver(TableModePresenter tableModePresenter, Continuation<? super StateUpdatesReceiver> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = tableModePresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        StateUpdatesReceiver receiveStateUpdates = new StateUpdatesReceiver(this.presenter, (Continuation) completion);
        receiveStateUpdates.state = value;
        return (Continuation<Unit>) (Continuation) receiveStateUpdates;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(RogerDeviceState rogerDeviceState, Continuation<? super Unit> continuation) {
        return ((StateUpdatesReceiver) (Object) create(rogerDeviceState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        RogerDeviceState deviceState = (RogerDeviceState) this.state;
        this.presenter.selectedDeviceId = deviceState.deviceId;
        // True only when both custom modes are configured; while true, showBeams keeps its third
        // button flag off.
        this.presenter.initialState = deviceState.micModeParams.customMode1Configured && deviceState.micModeParams.customMode2Configured;
        this.presenter.useDeviceSource = deviceState.micModeParams.isMicMuted;
        this.presenter.allBeamsEnabled = deviceState.micModeParams.micModeAuto;
        this.presenter.firmwareUpdating = deviceState.stateParams.isInMtn;
        this.presenter.wizardAvailable = deviceState.stateParams.onlyStereoReceivers;
        this.presenter.beamsEnabled = deviceState.micModeParams.spatialMultiBeamEnabled;
        this.presenter.isTableMode = deviceState.micMode == MicMode.TABEL;
        Iterable<Boolean> beamStates = deviceState.activeBeams.toList();
        TableModePresenter tableModePresenter = this.presenter;
        // Sized to the list's size when it is a collection, else to 10.
        List<Beam> beamList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(beamStates, 10));
        int position = 0;
        for (Boolean item : beamStates) {
            int nextPosition = position + 1;
            // position turns negative only after int overflow, which throwIndexOverflow reports
            // instead of producing wrapped indices.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            boolean enabled = item;
            // Positions start at 0; useDeviceSource forces false, else allBeamsEnabled forces
            // true, else the raw flag is kept. Raw [true, false] becomes true, true when all beams
            // are enabled and false, false when the device source is used.
            beamList.add(new Beam(position, tableModePresenter.useDeviceSource ? false : tableModePresenter.allBeamsEnabled ? true : enabled));
            position = nextPosition;
        }
        this.presenter.beams = beamList;
        // True only for stereo-only receivers with multi-beam enabled in TABEL mode, not in auto
        // mode and not in MTN; triggerBeams reads it.
        this.presenter.needsBeamTrigger = deviceState.stateParams.onlyStereoReceivers && deviceState.micModeParams.spatialMultiBeamEnabled && deviceState.micMode == MicMode.TABEL && !deviceState.micModeParams.micModeAuto && !deviceState.stateParams.isInMtn;
        // Compares raw lists, not derived beams, so a change in only useDeviceSource or
        // allBeamsEnabled does not redraw. The initially empty lastBeamStates makes the first
        // non-empty list redraw; an empty list never does.
        if (!Intrinsics.areEqual(this.presenter.lastBeamStates, deviceState.activeBeams.toList())) {
            this.presenter.lastBeamStates = deviceState.activeBeams.toList();
            this.presenter.showBeams(this.presenter.beams);
        }
        TableModeScreen view2 = this.presenter.getView();
        if (view2 != null) {
            // A null pending state counts as false.
            Boolean pending = this.presenter.pendingBeamState;
            boolean triggerAllowed = this.presenter.firmwareInteractor.isBeamTriggerAllowed(this.presenter.beamsEnabled, this.presenter.beams, pending != null ? pending : false, this.presenter.allBeamsEnabled);
            // All five conditions must hold; wizardAvailable here mirrors onlyStereoReceivers.
            view2.setBeamTriggerAllowed(this.presenter.wizardAvailable && !this.presenter.useDeviceSource && !this.presenter.firmwareUpdating && this.presenter.isTableMode && triggerAllowed);
        }
        return Unit.INSTANCE;
    }
}
