/*
 * Contract for managing Roger devices keyed by address string. It covers listing connected
 * devices, adding, replacing, updating and removing entries, setting per-device flags such as
 * bonded, connected, paired, retry, auto-connect and enabled, and observing each address through
 * Flows. The methods taking a Continuation are Kotlin suspend functions seen from Java. They
 * return either their result or the coroutine-suspended marker, and deliver the value through the
 * continuation.
 */
package ble.gatt;

import java.util.List;

import device.repository.DeviceListener;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.headset.ActiveBeams;
import app.headset.MicMode;
import app.headset.RogerDevice;
import app.headset.RogerProductId;

public interface DeviceManager {
    List<RogerDevice> getConnectedDevices();

    void setListener(DeviceListener listener);

    void setBonded(String address, boolean isBonded);

    void setConnected(String address, boolean isConnected);

    void addDevice(String device, ActiveBeams listener);

    void setPaired(String address, boolean isPaired);

    void disconnect();

    void stopScan();

    Flow observeDevice(String address);

    void updateDevice(String address, ActiveBeams listener);

    void removeDevice(String address);

    Flow observeState(String address);

    void setStatus(String address, boolean connected, boolean bonded);

    void replaceDevice(String currentAddress, ActiveBeams replacement);

    Flow observeConnection(String address);

    void setAutoConnect(String address, boolean autoConnect);

    Object awaitDevice(String address, Continuation<? super Unit> continuation);

    void connectDevice(String address, MicMode micMode, boolean autoConnect, boolean retry, boolean pairing);

    void setRetry(String address, boolean retry);

    void setFlags(String address, boolean paired, boolean bonded);

    /**
     * Completes with a RogerProductId, unlike awaitDevice and awaitState, which complete with
     * Unit.
     */
    Object awaitConnection(String address, Continuation<? super RogerProductId> continuation);

    Object awaitState(String address, Continuation<? super Unit> continuation);

    void setEnabled(String address, boolean enabled);
}
