/*
 * Drives one Bluetooth LE headset connection as an Android GATT callback, turning queued Message
 * objects into GATT reads, notification subscriptions and command writes, one at a time.
 * enqueueOperation and completeOperation guard a single in-flight currentOperation, and the
 * matching GATT callback completes it so the next queued message can start. After a connection,
 * services are discovered, the MTU is raised, and a first read of the state characteristic starts
 * a chain in which each successful read or descriptor write queues the next step: battery level,
 * two subscriptions, then the six Device Information strings. Decoded state, battery readings and
 * connect or disconnect events go out on three shared flows, and the assembled device information
 * goes to the waiting listener and is cached.
 */
package ble.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import ble.GattUtils;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import config.AppConfig;

import app.headset.ByteCommand;
import app.headset.Connection;
import app.headset.ConnectedDeviceId;
import app.headset.DisconnectedDeviceId;
import app.headset.ActiveBeams;
import app.headset.DeviceIdHolder;
import app.headset.BatteryState;
import app.headset.MicMode;
import app.headset.MicModeParams;
import app.headset.Message;
import app.headset.ReadActiveBeams;
import app.headset.ReadAudioInput;
import app.headset.ReadBatteryLevel;
import app.headset.ReadDeviceInfo;
import app.headset.ReadDeviceState;
import app.headset.ReadMicMode;
import app.headset.ReadMicModeParams;
import app.headset.ReadProductId;
import app.headset.ReadReceiverPairing;
import app.headset.ReadRogerState;
import app.headset.ReadStateParams;
import app.headset.ReceiverPairingState;
import app.headset.RogerDeviceState;
import app.headset.RogerProductId;
import app.headset.RogerStateParams;

import app.bluetooth.ApiLevels;
import app.bluetooth.CharacteristicUuidMapper;
import logging.Logger;
import util.BitUtils;

/**
 * Lint's missing-permission check is silenced for the class; many GATT calls are instead guarded
 * at run time by hasConnectPermission.
 */
@SuppressLint("MissingPermission")
public final class GattClient extends BluetoothGattCallback {
    /**
     * Battery readings decoded from the battery level characteristic, whether read or notified.
     */
    public final MutableSharedFlow<BatteryState> batteryEvents;
    public final Context context;
    /**
     * Bond-state receiver registered on the application context by onMtuChanged, only when the
     * device is not yet bonded; null means none is registered, which unregisterBondReceiver relies
     * on.
     */
    public PairingReceiver bondReceiver;
    /**
     * Receives ConnectedDeviceId when the software revision read finishes the read chain, and
     * DisconnectedDeviceId from onDisconnected.
     */
    public final MutableSharedFlow<DeviceIdHolder> connectionEvents;
    /**
     * Raw Device Information strings keyed by characteristic UUID string, filled one read at a
     * time; it is cleared whenever a device info request ends, fails or is answered from the
     * cache.
     */
    public final LinkedHashMap deviceInfoValues;
    /**
     * Cached result of a complete Device Information read; null until all six values have arrived,
     * and reset on each new Connection, on disconnect and on close.
     */
    public RogerProductId deviceInfo;
    /**
     * The message whose GATT work is in flight. While it is non-null processNextOperation starts
     * nothing, so every path that finishes a message has to call completeOperation or later
     * messages never run.
     */
    public Message currentOperation;
    /**
     * Stored from connectGatt in the Connection branch and again from onConnectionStateChange once
     * connected; retry connections do not store their result.
     */
    public BluetoothGatt gatt;
    /**
     * Listener of the ReadDeviceInfo in progress; it gets onResult with the assembled info, or
     * onComplete on a failed read or incomplete data, and is cleared right after.
     */
    public ResultCallback readListener;
    /**
     * Pending messages in arrival order; processNextOperation polls it only when currentOperation
     * is null.
     */
    public final ConcurrentLinkedQueue<Message> operationQueue;
    /**
     * Listener from the latest Connection message; it gets onConnected when the read chain ends or
     * onFailure on disconnect, and is cleared in both cases so it fires at most once.
     */
    public PairingCallback bondListener;
    /**
     * Retries left for failed connection state changes. It starts at 5, drops by one per error and
     * is set to 0 once connected, so retries only happen before the first successful connection.
     */
    public int reconnectAttempts;
    /**
     * Device state decoded from the five-byte state characteristic.
     */
    public final MutableSharedFlow<RogerDeviceState> stateEvents;

    public GattClient(Context context) {
        super();
        this.context = context;
        this.reconnectAttempts = 5;
        // Each flow has replay 1, one extra buffer slot and DROP_OLDEST, so tryEmit never suspends
        // or fails and a collector that starts late still receives the last value emitted.
        this.stateEvents = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        this.batteryEvents = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        this.connectionEvents = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        this.operationQueue = new ConcurrentLinkedQueue();
        this.deviceInfoValues = new LinkedHashMap();
    }

    /**
     * Works only when a receiver is registered; clearing the field afterwards keeps a second call
     * from unregistering the same receiver again, which Context.unregisterReceiver rejects with
     * IllegalArgumentException.
     */
    public final void unregisterBondReceiver() {
        if (this.bondReceiver != null) {
            Context context = this.context;
            context = context.getApplicationContext();
            context.unregisterReceiver(this.bondReceiver);
            this.bondReceiver = null;
        }
    }

    /**
     * Tears the session down from the app side, dropping queued and in-flight messages, the cached
     * info and the bond receiver.
     */
    public final void close() {
        BluetoothGatt gatt = this.gatt;
        BluetoothDevice device;
        String address;
        if (gatt != null && (device = gatt.getDevice()) != null) {
            address = device.getAddress();
        } else {
            address = null;
        }
        Logger.debug("Closed call for " + address);
        this.operationQueue.clear();
        this.currentOperation = null;
        this.deviceInfo = null;
        // Resetting to 0 makes a later error callback give up instead of reconnecting. Unlike
        // onDisconnected, close emits no DisconnectedDeviceId.
        this.reconnectAttempts = 0;
        unregisterBondReceiver();
        // Without BLUETOOTH_CONNECT the handle is neither closed nor cleared, so isConnected keeps
        // returning true.
        if (hasConnectPermission()) {
            BluetoothGatt currentGatt = this.gatt;
            if (currentGatt != null) {
                currentGatt.close();
            }
            this.gatt = null;
        }
    }

    /**
     * True only means a handle is held; the Connection branch stores it from connectGatt before
     * the link reports connected.
     */
    public final boolean isConnected() {
        return this.gatt != null;
    }

    /**
     * Runtime BLUETOOTH_CONNECT exists only from Android 12 (API 31, VERSION_CODES.S); on older
     * releases the check always returns true.
     */
    public final boolean hasConnectPermission() {
        int i = Build.VERSION.SDK_INT;
        boolean granted = true;
        if (i >= Build.VERSION_CODES.S) {
            granted = ContextCompat.checkSelfPermission(this.context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    /**
     * Looks up the headset's own service on the current connection and throws
     * IllegalStateException both when there is no connection and when the service was not
     * discovered, so callers need service discovery done first.
     */
    public final BluetoothGattService getRogerService() {
        BluetoothGattService service;
        BluetoothGatt gatt = this.gatt;
        if (gatt != null) {
            service = gatt.getService(UUID.fromString("5a791800-0d19-4fd9-87f9-e934aedbce59"));
        } else {
            service = null;
        }
        if (service == null) {
            throw new IllegalStateException("Could not find required service");
        }
        return service;
    }

    /**
     * Same lookup for the standard Battery Service, 0x180F, which holds the battery level
     * characteristic 0x2A19.
     */
    public final BluetoothGattService getBatteryService() {
        BluetoothGattService service;
        BluetoothGatt gatt = this.gatt;
        if (gatt != null) {
            service = gatt.getService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"));
        } else {
            service = null;
        }
        if (service == null) {
            throw new IllegalStateException("Could not find battery service");
        }
        return service;
    }

    /**
     * Unlike the inline lookups elsewhere, this throws when the handle, its device or the address
     * is null, so every event object built from it carries a real address.
     */
    public static String getDeviceAddress(BluetoothGatt gatt) {
        String address;
        BluetoothDevice device;
        if (gatt != null && (device = gatt.getDevice()) != null) {
            address = device.getAddress();
        } else {
            address = null;
        }
        if (address == null) {
            throw new IllegalStateException("Could not get device address");
        }
        return address;
    }

    /**
     * Handles a final disconnect or an unrecoverable error: fails any pending Connection listener,
     * announces the disconnect and discards all per-connection state.
     */
    public final void onDisconnected(BluetoothGatt gatt) {
        String address;
        BluetoothDevice device;
        if (gatt != null && (device = gatt.getDevice()) != null) {
            address = device.getAddress();
        } else {
            address = null;
        }
        Logger.debug("Disconnected from " + address);
        PairingCallback bondListener = this.bondListener;
        if (bondListener != null) {
            bondListener.onFailure();
            Logger.debug("failed to establish proper connection");
        }
        this.bondListener = null;
        MutableSharedFlow<DeviceIdHolder> connectionEvents = this.connectionEvents;
        // This throws when the address cannot be read, and then the handle, receiver and queue
        // below are left as they were.
        String deviceAddress = getDeviceAddress(gatt);
        connectionEvents.tryEmit(new DisconnectedDeviceId(deviceAddress));
        if (hasConnectPermission() && gatt != null) {
            gatt.close();
        }
        unregisterBondReceiver();
        this.gatt = null;
        this.deviceInfo = null;
        this.operationQueue.clear();
        this.currentOperation = null;
    }

    public final void storeDeviceInfo(String key, String value) {
        this.deviceInfoValues.put(key, value);
    }

    /**
     * Enabling updates takes two steps: setCharacteristicNotification turns on local delivery, and
     * writing the Client Characteristic Configuration descriptor tells the device to send; the
     * message finishes in onDescriptorWrite, not here.
     */
    public final void subscribeToCharacteristic(BluetoothGattCharacteristic characteristic) {
        Object descriptorResult;
        boolean characteristicNotification;
        byte[] enableIndicationValue;
        Logger.debug("Subbing to " + characteristic + " ...");
        if (hasConnectPermission()) {
            BluetoothGatt gatt2 = this.gatt;
            if (gatt2 != null) {
                characteristicNotification = gatt2.setCharacteristicNotification(characteristic, true);
            } else {
                characteristicNotification = false;
            }
            if (characteristicNotification) {
                // Indication is chosen over notification when both are supported; the descriptor
                // value tells the device which one to use.
                if (GattUtils.isIndicatable(characteristic)) {
                    enableIndicationValue = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                } else {
                    if (!GattUtils.isNotifiable(characteristic)) {
                        Logger.debug(characteristic.getUuid() + " doesn't support indicate/notify");
                        return;
                    }
                    enableIndicationValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                }
                // Client characteristic configuration descriptor
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"));
                // API 33 added a writeDescriptor overload that takes the value and returns a
                // status int, while older releases need the value set on the descriptor and return
                // a boolean, which is why descriptorResult is an Object.
                if (ApiLevels.isAtLeastTiramisu()) {
                    BluetoothGatt currentGatt2 = this.gatt;
                    if (currentGatt2 != null) {
                        descriptorResult = currentGatt2.writeDescriptor(descriptor, enableIndicationValue);
                    } else {
                        descriptorResult = null;
                    }
                } else {
                    descriptor.setValue(enableIndicationValue);
                    BluetoothGatt currentGatt2 = this.gatt;
                    if (currentGatt2 != null) {
                        descriptorResult = currentGatt2.writeDescriptor(descriptor);
                    } else {
                        descriptorResult = null;
                    }
                }
                Logger.debug("Will initWrite: " + descriptorResult + " for " + characteristic);
            }
            Logger.warn("Will subscribe to state change notifications: " + characteristicNotification + " for " + characteristic.getUuid());
        }
    }

    /**
     * Synchronized like enqueueOperation, so clearing the current message and starting the next
     * cannot interleave with an enqueue from another callback thread. Starting the next message
     * can call back in here at once when that message finishes synchronously, which the reentrant
     * lock allows.
     */
    public final synchronized void completeOperation() {
        this.currentOperation = null;
        if (!this.operationQueue.isEmpty()) {
            processNextOperation();
        }
    }

    /**
     * Starts an asynchronous read of one characteristic of the standard Device Information
     * Service, 0x180A, whose value arrives in handleCharacteristicRead. Without permission or a
     * connection it does nothing, and a missing service throws.
     */
    public final void readDeviceInfo(String uuid) {
        BluetoothGattService service;
        if (hasConnectPermission()) {
            BluetoothGatt gatt = this.gatt;
            if (gatt != null) {
                service = gatt.getService(UUID.fromString("0000180a-0000-1000-8000-00805F9B34FB"));
                if (service == null) {
                    throw new IllegalStateException("Could not find required service");
                } else {
                    Logger.debug("DeviceInformation: Read " + uuid + " successfully: " + Boolean.valueOf(gatt.readCharacteristic(service.getCharacteristic(UUID.fromString(uuid)))).booleanValue());
                }
            }
        }
    }

    /**
     * Decodes a value from either a read or a notification and routes it by UUID: headset state
     * and battery level go to their flows, the six Device Information strings collect in
     * deviceInfoValues, and unknown UUIDs are only logged.
     */
    public final void processCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        UUID uuid = characteristic.getUuid();
        if (Objects.equals(uuid, UUID.fromString("5a792000-0d19-4fd9-87f9-e934aedbce59"))) {
            String deviceAddress = getDeviceAddress(gatt);
            // Shorter values are rejected before any byte is read, so indexes 0 to 4 below are in
            // range; extra bytes are ignored.
            if (value.length < 5) {
                throw new IllegalArgumentException("State is expected to be not less than 5 bytes");
            }
            // Byte 0 is the mic mode, bytes 1-4 are bit flags
            byte modeByte = value[0];
            // The first MicMode whose value equals byte 0 is used; if none matches, the loop ends
            // and NoSuchElementException is thrown with nothing emitted.
            for (MicMode micMode : MicMode.values()) {
                if (micMode.value == modeByte) {
                    byte pairingFlags = value[1];
                    // Each argument passes the flag byte shifted right by one more place to
                    // BitUtils.isLowBitSet, in order; for a byte of 0x05 the shifts 0, 1 and 2
                    // give 5, 2 and 1. Only shifts 0 and 1 are used for byte 1.
                    ReceiverPairingState receiverPairingState = new ReceiverPairingState(
                            BitUtils.isLowBitSet(pairingFlags),
                            BitUtils.isLowBitSet(pairingFlags >> 1));
                    byte stateFlags = value[2];
                    // Five flags from byte 2, shifts 0 to 4.
                    RogerStateParams rogerStateParams = new RogerStateParams(
                            BitUtils.isLowBitSet(stateFlags),
                            BitUtils.isLowBitSet(stateFlags >> 1),
                            BitUtils.isLowBitSet(stateFlags >> 2),
                            BitUtils.isLowBitSet(stateFlags >> 3),
                            BitUtils.isLowBitSet(stateFlags >> 4));
                    byte micModeFlags = value[3];
                    // Seven flags from byte 3, shifts 0 to 6.
                    MicModeParams micModeParams = new MicModeParams(
                            BitUtils.isLowBitSet(micModeFlags),
                            BitUtils.isLowBitSet(micModeFlags >> 1),
                            BitUtils.isLowBitSet(micModeFlags >> 2),
                            BitUtils.isLowBitSet(micModeFlags >> 3),
                            BitUtils.isLowBitSet(micModeFlags >> 4),
                            BitUtils.isLowBitSet(micModeFlags >> 5),
                            BitUtils.isLowBitSet(micModeFlags >> 6));
                    byte beamFlags = value[4];
                    // Six flags from byte 4, shifts 0 to 5.
                    ActiveBeams activeBeams = new ActiveBeams(
                            BitUtils.isLowBitSet(beamFlags),
                            BitUtils.isLowBitSet(beamFlags >> 1),
                            BitUtils.isLowBitSet(beamFlags >> 2),
                            BitUtils.isLowBitSet(beamFlags >> 3),
                            BitUtils.isLowBitSet(beamFlags >> 4),
                            BitUtils.isLowBitSet(beamFlags >> 5));
                    RogerDeviceState rogerDeviceState = new RogerDeviceState(deviceAddress, micMode, receiverPairingState, rogerStateParams, micModeParams, activeBeams);
                    Logger.debug("Device state changed");
                    this.stateEvents.tryEmit(rogerDeviceState);
                    return;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        if (Objects.equals(uuid, UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"))) {
            String deviceAddress2 = getDeviceAddress(gatt);
            // The level is the first byte as a Java byte; further bytes are ignored and an empty
            // value throws ArrayIndexOutOfBoundsException.
            byte level = value[0];
            BatteryState batteryState = new BatteryState(deviceAddress2, level);
            Logger.debug("Battery state changed to " + batteryState);
            this.batteryEvents.tryEmit(batteryState);
        } else {
            // The Device Information strings are decoded as UTF-8 and stored under the same UUID
            // strings that the completeness check below looks for.
            Charset charset = kotlin.text.Charsets.UTF_8;
            if (Objects.equals(uuid, UUID.fromString("00002a29-0000-1000-8000-00805F9B34FB"))) {
                String manufacturer = new String(value, charset);
                storeDeviceInfo("00002a29-0000-1000-8000-00805F9B34FB", manufacturer);
                Logger.debug("processCharacteristic: Manufacturer is " + manufacturer);
            } else if (Objects.equals(uuid, UUID.fromString("00002a24-0000-1000-8000-00805F9B34FB"))) {
                String modelNumber = new String(value, charset);
                storeDeviceInfo("00002a24-0000-1000-8000-00805F9B34FB", modelNumber);
                Logger.debug("processCharacteristic: ModelNumber is " + modelNumber);
            } else if (Objects.equals(uuid, UUID.fromString("00002a25-0000-1000-8000-00805F9B34FB"))) {
                String serialNumber = new String(value, charset);
                storeDeviceInfo("00002a25-0000-1000-8000-00805F9B34FB", serialNumber);
                Logger.debug("processCharacteristic: SerialNumber is " + serialNumber);
            } else if (Objects.equals(uuid, UUID.fromString("00002a27-0000-1000-8000-00805F9B34FB"))) {
                String hardwareRevision = new String(value, charset);
                storeDeviceInfo("00002a27-0000-1000-8000-00805F9B34FB", hardwareRevision);
                Logger.debug("processCharacteristic: HardwareRevision is " + hardwareRevision);
            } else if (Objects.equals(uuid, UUID.fromString("00002a26-0000-1000-8000-00805F9B34FB"))) {
                String firmwareRevision = new String(value, charset);
                storeDeviceInfo("00002a26-0000-1000-8000-00805F9B34FB", firmwareRevision);
                Logger.debug("processCharacteristic: FirmwareRevision is " + firmwareRevision + "}");
            } else if (Objects.equals(uuid, UUID.fromString("00002a28-0000-1000-8000-00805F9B34FB"))) {
                String softwareRevision = new String(value, charset);
                storeDeviceInfo("00002a28-0000-1000-8000-00805F9B34FB", softwareRevision);
                // Software revision is the last value read; report the device info once all are present
                if (this.deviceInfoValues.keySet().containsAll(CollectionsKt.listOf(new String[]{"00002a29-0000-1000-8000-00805F9B34FB",
                        "00002a24-0000-1000-8000-00805F9B34FB", "00002a25-0000-1000-8000-00805F9B34FB",
                        "00002a27-0000-1000-8000-00805F9B34FB", "00002a26-0000-1000-8000-00805F9B34FB",
                        "00002a28-0000-1000-8000-00805F9B34FB"}))) {
                    String manufacturer2 = (String) this.deviceInfoValues.get("00002a29-0000-1000-8000-00805F9B34FB");
                    String modelNumber2 = (String) this.deviceInfoValues.get("00002a24-0000-1000-8000-00805F9B34FB");
                    String serialNumber2 = (String) this.deviceInfoValues.get("00002a25-0000-1000-8000-00805F9B34FB");
                    String hardwareRevision2 = (String) this.deviceInfoValues.get("00002a27-0000-1000-8000-00805F9B34FB");
                    String firmwareRevision2 = (String) this.deviceInfoValues.get("00002a26-0000-1000-8000-00805F9B34FB");
                    String softwareRevision2 = (String) this.deviceInfoValues.get("00002a28-0000-1000-8000-00805F9B34FB");
                    // Cached until onDisconnected, close or the next Connection; a later
                    // ReadDeviceInfo is answered from it without reading the device.
                    RogerProductId productId = this.deviceInfo = new RogerProductId(manufacturer2, modelNumber2, serialNumber2, hardwareRevision2, firmwareRevision2, softwareRevision2);
                    ResultCallback listener = this.readListener;
                    if (listener != null) {
                        listener.onResult(productId);
                    }
                } else {
                    ResultCallback listener = this.readListener;
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                // Whatever the outcome, the listener and collected values are reset so the next
                // ReadDeviceInfo starts fresh.
                this.readListener = null;
                this.deviceInfoValues.clear();
                if (gatt == null) {
                    throw new IllegalStateException("gatt not available");
                }
                // The Connection listener and the connected event are fired only here, so a
                // connection counts as established once the read chain reaches the software
                // revision; a ReadDeviceInfo not served from the cache also ends here and emits
                // ConnectedDeviceId again.
                PairingCallback bondListener = this.bondListener;
                if (bondListener != null) {
                    BluetoothDevice device = gatt.getDevice();
                    bondListener.onConnected(device, this);
                }
                this.bondListener = null;
                MutableSharedFlow<DeviceIdHolder> connectionEvents = this.connectionEvents;
                String deviceAddress3 = getDeviceAddress(gatt);
                connectionEvents.tryEmit(new ConnectedDeviceId(deviceAddress3));
                Logger.debug("processCharacteristic: SoftwareRevision is " + softwareRevision);
            } else {
                UUID unknownUuid = characteristic.getUuid();
                Logger.debug("Unknown characteristic with " + unknownUuid);
            }
        }
    }

    /**
     * Shared by both onCharacteristicRead overloads. On success the next message is picked from
     * the UUID just read: the state read leads to the battery read, the battery read to
     * ReadDeviceState, and each Device Information read to the message reading the next one. On
     * failure it ends any device info request with onComplete and moves on.
     */
    public final void handleCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        String readResultErrorMessage = GattUtils.describeStatus(status);
        Logger.debug("onCharacteristicRead() " + readResultErrorMessage + " characteristic: " + characteristic.getUuid());
        if (status == BluetoothGatt.GATT_SUCCESS) {
            UUID uuid = characteristic.getUuid();
            // Queue the operation that follows the characteristic just read
            Message nextOperation;
            if (Objects.equals(uuid, UUID.fromString("5a792000-0d19-4fd9-87f9-e934aedbce59"))) {
                nextOperation = ReadBatteryLevel.INSTANCE;
            } else if (Objects.equals(uuid, UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"))) {
                nextOperation = ReadDeviceState.INSTANCE;
            } else if (Objects.equals(uuid, UUID.fromString("00002a29-0000-1000-8000-00805F9B34FB"))) {
                nextOperation = ReadMicModeParams.INSTANCE;
            } else if (Objects.equals(uuid, UUID.fromString("00002a24-0000-1000-8000-00805F9B34FB"))) {
                nextOperation = ReadProductId.INSTANCE;
            } else if (Objects.equals(uuid, UUID.fromString("00002a25-0000-1000-8000-00805F9B34FB"))) {
                nextOperation = ReadActiveBeams.INSTANCE;
            } else if (Objects.equals(uuid, UUID.fromString("00002a27-0000-1000-8000-00805F9B34FB"))) {
                nextOperation = ReadAudioInput.INSTANCE;
            } else if (Objects.equals(uuid, UUID.fromString("00002a26-0000-1000-8000-00805F9B34FB"))) {
                nextOperation = ReadReceiverPairing.INSTANCE;
            } else {
                if (!Objects.equals(uuid, UUID.fromString("00002a28-0000-1000-8000-00805F9B34FB"))) {
                    // A successful read of any other characteristic throws, so each UUID read
                    // through this client needs an entry here.
                    throw new IllegalStateException("Unknown operation");
                }
                // ReadMicMode does no GATT work; processNextOperation completes it at once, which
                // ends the chain after the software revision.
                nextOperation = ReadMicMode.INSTANCE;
            }
            // enqueueOperation only queues while the current message is still set;
            // completeOperation then clears it and starts the queued one, so the next read is
            // issued before this value is decoded below.
            enqueueOperation(nextOperation);
            completeOperation();
            processCharacteristic(gatt, characteristic, value);
        } else {
            ResultCallback readListener = this.readListener;
            if (readListener != null) {
                readListener.onComplete();
            }
            this.readListener = null;
            this.deviceInfoValues.clear();
            Logger.error("Failed to read characteristic", null);
            completeOperation();
        }
    }

    /**
     * Starts GATT work for the head of the queue. Each GATT branch issues one asynchronous call
     * and returns with currentOperation still set until the matching callback completes it, while
     * ReadMicMode and a cached ReadDeviceInfo complete immediately.
     */
    public final void processNextOperation() {
        if (this.currentOperation != null) {
            return;
        }
        Message poll = this.operationQueue.poll();
        if (poll == null) {
            Logger.debug("Operation queue empty");
            return;
        }
        this.currentOperation = poll;
        if (poll instanceof ByteCommand) {
            BluetoothGattCharacteristic characteristic = getRogerService()
                    .getCharacteristic(UUID.fromString("5a792001-0d19-4fd9-87f9-e934aedbce59"));
            // Commands are written to 0x5A792001 without response, and onCharacteristicWrite
            // completes the command.
            if (GattUtils.isWritableWithoutResponse(characteristic) && hasConnectPermission()) {
                // Write type 1: write without response
                if (ApiLevels.isAtLeastTiramisu()) {
                    BluetoothGatt gatt2 = this.gatt;
                    if (gatt2 != null) {
                        gatt2.writeCharacteristic(characteristic, ((ByteCommand) poll).toBytes(), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    }
                } else {
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    characteristic.setValue(((ByteCommand) poll).toBytes());
                    BluetoothGatt gatt = this.gatt;
                    if (gatt != null) {
                        gatt.writeCharacteristic(characteristic);
                    }
                }
            }
        } else if (poll instanceof Connection) {
            Connection connection = (Connection) poll;
            // Keeping the listener lets either the end of the read chain or onDisconnected report
            // how this connection turned out.
            this.bondListener = connection.getListener();
            // The device information read next belongs to this device, not to an earlier one.
            this.deviceInfo = null;
            BluetoothDevice device = connection.getDevice();
            if (hasConnectPermission()) {
                BluetoothGatt gatt3 = this.gatt;
                if (gatt3 != null) {
                    Logger.debug("Closing current connection prior to connecting");
                    gatt3.close();
                    this.gatt = null;
                }
                Logger.debug("Connecting to " + device.getAddress() + "...");
                // autoConnect false asks for a direct connection, and the last argument 2 is
                // BluetoothDevice.TRANSPORT_LE, forcing Low Energy on dual-mode devices. The
                // Connection stays current until the first state read completes it in
                // handleCharacteristicRead.
                this.gatt = device.connectGatt(this.context, false, this, 2);
            }
        } else if (Objects.equals(poll, ReadBatteryLevel.INSTANCE)) {
            if (hasConnectPermission()) {
                BluetoothGatt gatt4 = this.gatt;
                if (gatt4 != null) {
                    Logger.debug("Read battery level initiated successfully: " + Boolean.valueOf(gatt4.readCharacteristic(getBatteryService()
                            .getCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")))).booleanValue());
                }
            }
        } else {
            BluetoothGattCharacteristic characteristic;
            // ReadDeviceState subscribes to the state characteristic and ReadRogerState to battery
            // level; both finish in onDescriptorWrite.
            if (Objects.equals(poll, ReadDeviceState.INSTANCE)) {
                characteristic = getRogerService().getCharacteristic(UUID.fromString("5a792000-0d19-4fd9-87f9-e934aedbce59"));
            } else {
                if (!Objects.equals(poll, ReadRogerState.INSTANCE)) {
                    String serviceUuid;
                    // Each of these messages reads the Device Information characteristic after the
                    // one its predecessor read, in the order handleCharacteristicRead uses:
                    // 0x2A24, 0x2A25, 0x2A27, 0x2A26, then 0x2A28.
                    if (Objects.equals(poll, ReadMicModeParams.INSTANCE)) {
                        serviceUuid = "00002a24-0000-1000-8000-00805F9B34FB";
                    } else if (Objects.equals(poll, ReadProductId.INSTANCE)) {
                        serviceUuid = "00002a25-0000-1000-8000-00805F9B34FB";
                    } else if (Objects.equals(poll, ReadActiveBeams.INSTANCE)) {
                        serviceUuid = "00002a27-0000-1000-8000-00805F9B34FB";
                    } else if (Objects.equals(poll, ReadAudioInput.INSTANCE)) {
                        serviceUuid = "00002a26-0000-1000-8000-00805F9B34FB";
                    } else if (!Objects.equals(poll, ReadReceiverPairing.INSTANCE)) {
                        if (Objects.equals(poll, ReadMicMode.INSTANCE)) {
                            completeOperation();
                            return;
                        }
                        // A cached result answers the request without touching the device;
                        // otherwise the chain restarts at the manufacturer name, 0x2A29, and
                        // handleCharacteristicRead carries it through the other five.
                        if (poll instanceof ReadDeviceInfo) {
                            ResultCallback readListener = ((ReadDeviceInfo) poll).getListener();
                            this.readListener = readListener;
                            RogerProductId deviceInfo = this.deviceInfo;
                            if (deviceInfo != null) {
                                if (readListener != null) {
                                    readListener.onResult(deviceInfo);
                                }
                                this.readListener = null;
                                this.deviceInfoValues.clear();
                                completeOperation();
                                return;
                            }
                            serviceUuid = "00002a29-0000-1000-8000-00805F9B34FB";
                        } else {
                            if (!Objects.equals(poll, ReadStateParams.INSTANCE)) {
                                // Any other message type returns without starting GATT work.
                                return;
                            }
                            serviceUuid = "00002a29-0000-1000-8000-00805F9B34FB";
                        }
                    } else {
                        serviceUuid = "00002a28-0000-1000-8000-00805F9B34FB";
                    }
                    readDeviceInfo(serviceUuid);
                    return;
                }
                characteristic = getBatteryService().getCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"));
            }
            subscribeToCharacteristic(characteristic);
        }
    }

    /**
     * Adding and trying to start happen under one lock; if a message is already in flight the new
     * one only waits in the queue.
     */
    public final synchronized void enqueueOperation(Message operation) {
        this.operationQueue.add(operation);
        processNextOperation();
    }

    /**
     * Callback form used before API 33, which takes the value from the characteristic object; the
     * overload below gets it as an argument. Both feed processCharacteristic, so notifications are
     * decoded the same way as reads.
     */
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        final byte[] value = characteristic.getValue();
        Logger.debug("onCharacteristicChanged()");
        processCharacteristic(gatt, characteristic, value);
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        Logger.debug("onCharacteristicChanged()");
        processCharacteristic(gatt, characteristic, value);
    }

    /**
     * Older callback form, taking the value from the characteristic; the overload below is the API
     * 33 form with the value passed in.
     */
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        final byte[] value = characteristic.getValue();
        handleCharacteristicRead(gatt, characteristic, value, status);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        handleCharacteristicRead(gatt, characteristic, value, status);
    }

    /**
     * Only a ByteCommand is completed here, since only that branch writes characteristics, and it
     * is completed whatever the status.
     */
    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        String operationDescription = GattUtils.describeStatus(status);
        Logger.debug("onCharacteristicWrite() " + operationDescription);
        if (this.currentOperation instanceof ByteCommand) {
            Logger.debug("Did execute write command: " + operationDescription);
            completeOperation();
        }
    }

    /**
     * A successful connect stores the handle and starts service discovery, which continues in
     * onServicesDiscovered; an error spends one retry, waiting a second before reconnecting, until
     * the count runs out.
     */
    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        final String operationDescription = GattUtils.describeStatus(status);
        Logger.debug("onConnectionStateChange() " + operationDescription);
        boolean willReconnect = true;
        // Success with any state other than connected falls through to onDisconnected below,
        // as does an error once the attempts are used up.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                BluetoothDevice device = gatt.getDevice();
                Logger.debug("Connected to " + (device != null ? device.getAddress() : null));
                this.gatt = gatt;
                this.reconnectAttempts = 0;
                if (hasConnectPermission()) {
                    BluetoothGatt gatt2 = this.gatt;
                    if (gatt2 != null) {
                        gatt2.discoverServices();
                        return;
                    }
                }
                return;
            }
        } else {
            Logger.debug("willReconnect() called");
            // The test uses the value before the decrement: starting from 5, errors see 5, 4, 3, 2
            // and 1 and retry, and the sixth sees 0 and gives up. After a successful connect the
            // count is 0, so the first error gives up, and further errors drive it negative.
            int attempts = this.reconnectAttempts;
            int attemptsLeft = this.reconnectAttempts = attempts - 1;
            boolean canReconnect = attempts > 0;
            Logger.debug(attemptsLeft + " attempts left to reconnect");
            if (canReconnect) {
                Logger.debug("attempting reconnect...");
                Logger.debug("Throttling for 1 second before attempting new connection");
                Object sleepResult;
                try {
                    // This blocks the thread delivering the callback for one second; an interrupt
                    // is only logged and the reconnect still goes ahead.
                    Thread.sleep(1000L);
                    sleepResult = Unit.INSTANCE;
                } catch (Throwable th) {
                    sleepResult = kotlin.ResultKt.createFailure(th);
                }
                Throwable sleepError = sleepResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) sleepResult).exception : null;
                if (sleepError != null) {
                    Logger.debug("Error when called thread sleep");
                    Logger.debug("Got error " + sleepError);
                }
                if (hasConnectPermission()) {
                    // The failed handle is closed and a fresh connectGatt starts on the same
                    // device, without the transport argument the Connection branch passes; its
                    // result is not stored, so this.gatt is set only when that connection reports
                    // connected.
                    gatt.close();
                    BluetoothDevice device = gatt.getDevice();
                    if (device != null) {
                        device.connectGatt(this.context, false, this);
                    }
                }
            } else {
                willReconnect = false;
            }
            if (willReconnect) {
                return;
            }
            Logger.debug("Encountered error for " + gatt.getDevice().getAddress());
        }
        onDisconnected(gatt);
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        final String event2 = GattUtils.describeStatus(status);
        Logger.debug("onDescriptorWrite() " + event2 + " pending operation " + this.currentOperation);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Only the first check that matches runs: the first two change currentOperation, so
            // one callback must not pass through more than one of these branches.
            if (this.currentOperation instanceof ReadDeviceState) {
                // Queuing first means ReadRogerState only waits, because ReadDeviceState is still
                // current; completeOperation then clears that and starts ReadRogerState.
                enqueueOperation(ReadRogerState.INSTANCE);
                completeOperation();
            }
            else if (this.currentOperation instanceof ReadRogerState) {
                // With the queue empty, completeOperation leaves nothing current, so
                // enqueueOperation starts ReadStateParams at once.
                completeOperation();
                enqueueOperation(ReadStateParams.INSTANCE);
            }
            else if (this.currentOperation instanceof ReadStateParams) {
                readDeviceInfo("00002a29-0000-1000-8000-00805F9B34FB");
            }
        } else {
            Logger.error("Could not subscribe or unsubscribe to notifications", null);
            // A failed subscription still completes the message so the queue moves on, but nothing
            // further is queued, so the read chain stops here.
            completeOperation();
        }
    }

    /**
     * Runs after the MTU request made in onServicesDiscovered. On success it may start bond
     * tracking, then reads the state characteristic directly, outside the queue; that read's
     * callback completes the Connection message and starts the chain. A failure is treated as a
     * disconnect.
     */
    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        boolean notBonded = false;
        Logger.debug("ATT MTU changed to " + mtu + ", success: " + (status == BluetoothGatt.GATT_SUCCESS));
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (gatt != null) {
                BluetoothDevice device = gatt.getDevice();
                // Listen for bonding when the device is not bonded yet
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    notBonded = true;
                }
                if (notBonded) {
                    BluetoothDevice bondDevice = gatt.getDevice();
                    String address = bondDevice.getAddress();
                    // The receiver gets this device's address and a handler; storing it in
                    // bondReceiver lets close and onDisconnected unregister it.
                    PairingResultHandler resultHandler = new PairingResultHandler(bondDevice, this);
                    this.bondReceiver = new PairingReceiver(address, resultHandler);
                    this.context.getApplicationContext().registerReceiver(this.bondReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
                }
                if (hasConnectPermission()) {
                    final BluetoothGatt gatt2 = this.gatt;
                    if (gatt2 != null) {
                        final StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Read roger state was initiated successfully: ");
                        final BluetoothGattService rogerService = getRogerService();
                        stringBuilder.append(gatt2.readCharacteristic(rogerService.getCharacteristic(UUID.fromString("5a792000-0d19-4fd9-87f9-e934aedbce59"))));
                        Logger.debug(stringBuilder.toString());
                    }
                }
            }
        } else {
            onDisconnected(gatt);
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        StringBuilder message;
        String joinToString;
        String operationDescription = GattUtils.describeStatus(status);
        Logger.debug("onServicesDiscovered() " + operationDescription);
        if (gatt != null) {
            message = new StringBuilder();
            message.append("Discovered ");
            message.append(gatt.getServices().size());
            message.append(" for ");
            message.append(gatt.getDevice().getAddress());
            Logger.debug(message.toString());
            if (hasConnectPermission()) {
                gatt.requestMtu(64);
                if (gatt.getServices().isEmpty()) {
                    if (AppConfig.enabled) {
                        Timber.Forest tree = Timber.Forest;
                        tree.tag("PrintGattTable");
                        tree.i("No service and characteristic available, call discoverServices() first?");
                        if (Unit.INSTANCE == null) {
                            tree.d("No service and characteristic available, call discoverServices() first?");
                        }
                    }
                } else {
                    List<BluetoothGattService> services = gatt.getServices();
                    for (BluetoothGattService service : services) {
                        final List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        // Separator "\n|--", prefix "|--", no postfix and limit -1 (no
                        // truncation), each characteristic rendered through
                        // CharacteristicUuidMapper; characteristics A and B print as |--A, a
                        // newline, then |--B.
                        joinToString = CollectionsKt.joinToString(characteristics, "\n|--", "|--", "", -1, "...", (kotlin.jvm.functions.Function1) CharacteristicUuidMapper.INSTANCE);
                        final String str = "\nService " + service.getUuid() + "\nCharacteristics:\n" + joinToString;
                        if (AppConfig.enabled) {
                            Timber.Forest tree = Timber.Forest;
                            tree.tag("PrintGattTable");
                            tree.i(str);
                            if (Unit.INSTANCE == null) {
                                tree.d(str);
                            }
                        }
                    }
                }
            }
        }
    }
}
