/*
 * Coroutine body that handles one connection update for one device. It finds the device in the
 * presenter's shared devices set by id, sets the device's connected flag from the update's type,
 * and redraws the list. The presenter creates one of these for each watched device and hands it to
 * launchCollect. For each emitted value, create copies the value into connectionUpdate, and then
 * invokeSuspend runs once to completion without suspending.
 */
package app.ui.devices;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.headset.ConnectedDeviceId;
import app.headset.DeviceIdHolder;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.galvemex.roger.myrogermic.ui.settings.SettingsPresenter$trackConnectionUpdates$1$1$2",
        f = "SettingsPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConnectionUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the value emitted for this run. It is set by create and cast to DeviceIdHolder in
    // invokeSuspend, so a value of any other type fails with ClassCastException.
    public Object connectionUpdate;
    public final SettingsPresenter presenter;

    public ConnectionUpdateCollector(SettingsPresenter presenter, Continuation<? super ConnectionUpdateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ConnectionUpdateCollector collector = new ConnectionUpdateCollector(this.presenter, (Continuation) continuation);
        collector.connectionUpdate = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every call builds a new instance through create, so values never share one
        // connectionUpdate field, and then runs that instance at once.
        return ((ConnectionUpdateCollector) (Object) create(object, (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DeviceIdHolder update = (DeviceIdHolder) this.connectionUpdate;
        // Linear search for the first device whose id equals the update's deviceId. candidate ends
        // as null when the set is empty or no id matches, for example when an update arrives for a
        // device that a later list emission removed.
        Iterator<MapiDevice> iterator = this.presenter.devices.iterator();

        Object candidate;
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
            MapiDevice current = (MapiDevice) candidate;
            boolean matches = Intrinsics.areEqual(current.getId(), update.deviceId);
            if (matches) {
                break;
            }
        }

        MapiDevice device = (MapiDevice) candidate;
        if (device != null) {
            SettingsPresenter presenter = this.presenter;
            // Any DeviceIdHolder that is not a ConnectedDeviceId counts as disconnected.
            boolean connected = update instanceof ConnectedDeviceId;
            device.setConnected(connected);
            DeviceListView view = (DeviceListView) presenter.getView();
            if (view != null) {
                // The add button shows only while fewer than 10 devices are held: 9 shows it and
                // 10 hides it, the same rule the presenter's list collector uses.
                boolean showAddButton = presenter.devices.size() < 10;
                // The view gets a snapshot list rather than the live set, so later presenter
                // updates do not change what the view was given.
                view.showDevices(CollectionsKt.toList(presenter.devices), showAddButton);
            }
        }

        return Unit.INSTANCE;
    }
}
