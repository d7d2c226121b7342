/*
 * Reacts to a deletion-confirmed Boolean from a LiveData-style observer. A `false` value does
 * nothing. A `true` value deletes the presenter's selected custom mode, but only when the
 * presenter has a coroutine scope and a selected mode, and then always asks the router to show the
 * wizard. In the real-device flow, the device is updated on the connection and the stored device
 * map is rewritten. Otherwise the mode is dropped from the repository's shared pending list.
 * Either way, a single-value `Unit` flow is then collected in the presenter's scope with
 * `CustomModeDeletionConfirmedAction`.
 */
package app.ui.savemode;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import java.util.LinkedHashMap;


import androidx.lifecycle.Observer;

import device.repository.DeviceRepositoryImpl;

import domain.DeviceActions;

import kotlinx.coroutines.flow.FlowKt;

import app.headset.ActiveBeams;

import app.dialog.ui.ScopesKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceMode;

import kotlinx.coroutines.CoroutineScope;

public final class DeletionConfirmedObserver implements Observer {

    public final TableModeFragment fragment;

    public DeletionConfirmedObserver(TableModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object boolObject) {
        TableModeFragment fragment = this.fragment;
        // The observed value is cast to `Boolean`, and a null value makes the following Kotlin
        // check throw.
        Boolean deletionConfirmed = (Boolean) boolObject;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(deletionConfirmed, "deletionConfirmed");
        if (deletionConfirmed) {
            TableModePresenter presenter = fragment.getPresenter();
            CoroutineScope job = presenter.job;
            // A missing scope or a missing selected mode skips the deletion entirely, but the
            // wizard is still shown below.
            if (job != null) {
                DeviceMode.CustomMode mode = presenter.selectedMode;
                if (mode != null) {
                    DeviceActions settings = presenter.settingsInteractor;
                    String deviceId = presenter.selectedDeviceId;
                    // A null device id throws `UninitializedPropertyAccessException`. The `throw
                    // null` after it is never reached, because that call always throws.
                    if (deviceId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedDeviceId");
                        throw null;
                    }
                    // These `getClass()` calls serve only as null checks, throwing
                    // `NullPointerException` on a null interactor or repository.
                    settings.getClass();
                    // Assumes the interactor's repository is a `DeviceRepositoryImpl`. Any other
                    // type throws `ClassCastException`.
                    DeviceRepositoryImpl deviceRepository = (DeviceRepositoryImpl) settings.getRepository();
                    deviceRepository.getClass();
                    if (deviceRepository.preferences.isRealDeviceFlow()) {
                        // A shallow copy: the map is new but holds the same `MapiDevice` objects,
                        // so the setters below change those shared device objects before the new
                        // map is stored.
                        LinkedHashMap<String, MapiDevice> list = new LinkedHashMap<>(
                                deviceRepository.deviceStore.getDevices());
                        // The first custom slot goes through `updateDevice` and clears mode-1
                        // fields. Any other slot uses `replaceDevice` and clears mode-2 fields.
                        // Both pass `ActiveBeams.INACTIVE`.
                        if (mode.isFirst()) {
                            deviceRepository.connection.updateDevice(deviceId,
                                    ActiveBeams.INACTIVE
                            );

                            // An id missing from the map clears nothing, yet the map is still
                            // written back below.
                            MapiDevice mapiDevice = list.get(deviceId);
                            if (mapiDevice != null) {
                                mapiDevice.setCustomMode1Name(null);
                            }
                            MapiDevice mapiDevice2 = list.get(deviceId);
                            if (mapiDevice2 != null) {
                                mapiDevice2.setHasCustomMode1(false);
                            }
                        } else {
                            deviceRepository.connection.replaceDevice(deviceId,
                                    ActiveBeams.INACTIVE);

                            MapiDevice mapiDevice = list.get(deviceId);
                            if (mapiDevice != null) {
                                mapiDevice.setCustomMode2Name(null);
                            }
                            MapiDevice mapiDevice3 = list.get(deviceId);
                            if (mapiDevice3 != null) {
                                mapiDevice3.setHasCustomMode2(false);
                            }
                        }
                        deviceRepository.deviceStore.setDevices(list);
                    } else {
                        // Removes the mode from a static list shared through the repository class,
                        // not from this presenter's own state.
                        DeviceRepositoryImpl.sharedPendingList.remove(mode);
                    }
                    final Unit unit = Unit.INSTANCE;
                    // The flow emits exactly one `Unit`, so the action runs once within the
                    // presenter's scope.
                    ScopesKt.launchCollect(FlowKt.flowOf(unit), job, new CustomModeDeletionConfirmedAction(null));
                }
            }
            // Runs for every confirmed deletion, whether or not anything was deleted above.
            TableModeActions router = presenter.getRouter();
            if (router != null) {
                router.showWizard();
            }
        }
    }
}
