package stubs.microphone;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the wireless microphone (a device, not to be had here): a BLE peripheral behind
 * Robolectric's Bluetooth shadows. It advertises the microphone service to LE scans, serves the
 * state, battery and device-information characteristics, applies each command written to it to
 * its state bytes and notifies the new state to a subscribed client. ShadowMicGatt delivers its
 * answers on the main looper.
 */
public final class FakeMicrophone {
    public static final UUID SERVICE = UUID.fromString("5a791800-0d19-4fd9-87f9-e934aedbce59");
    public static final UUID STATE = UUID.fromString("5a792000-0d19-4fd9-87f9-e934aedbce59");
    public static final UUID COMMAND = UUID.fromString("5a792001-0d19-4fd9-87f9-e934aedbce59");
    public static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    public static final UUID INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String[] INFO = {"2a29", "2a24", "2a25", "2a27", "2a26", "2a28"};

    private static final Map<String, FakeMicrophone> BY_ADDRESS = new LinkedHashMap<>();

    public final String address;
    public final String name;
    private final byte[] state;
    private int battery;
    private final String[] info;
    private boolean acceptsBonding = true;
    private final byte[] customModes = new byte[2];
    private final List<BluetoothGattService> services = new ArrayList<>();
    final Set<UUID> subscribed = new HashSet<>();
    BluetoothGatt connectedGatt;

    private FakeMicrophone(String address, String name, byte[] state, int battery, String[] info) {
        this.address = address;
        this.name = name;
        this.state = Arrays.copyOf(state, 5);
        this.battery = battery;
        this.info = info;
        BluetoothGattService roger = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        roger.addCharacteristic(notifying(STATE));
        roger.addCharacteristic(new BluetoothGattCharacteristic(COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattService batteryService = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        batteryService.addCharacteristic(notifying(BATTERY));
        BluetoothGattService infoService = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String id : INFO) {
            infoService.addCharacteristic(new BluetoothGattCharacteristic(uuid16(id),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        }
        services.add(roger);
        services.add(batteryService);
        services.add(infoService);
    }

    /**
     * Puts a microphone in range: it answers connections to its address and is found by scans for
     * its service. state is the five state bytes; info the six device-information strings.
     */
    public static FakeMicrophone install(String address, String name, byte[] state, int battery, boolean bonded, String... info) {
        FakeMicrophone mic = new FakeMicrophone(address, name, state, battery, info);
        BY_ADDRESS.put(address, mic);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bonded ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE);
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, mic.advertisement()));
        // The scan result always has an RSSI of -50 and a timestamp of 0, where a real scan
        // reports measured values.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -50, 0L));
        return mic;
    }

    public static FakeMicrophone find(String address) {
        return BY_ADDRESS.get(address);
    }

    public static void reset() {
        BY_ADDRESS.clear();
    }

    /** Makes the microphone refuse the bond a phone asks for when it connects unbonded. */
    public void refuseBonding() {
        acceptsBonding = false;
    }

    /** The microphone stops answering: it is still found by scans, but takes no connection. */
    public void silence() {
        BY_ADDRESS.remove(address);
    }

    public byte[] state() {
        return state.clone();
    }

    public int battery() {
        return battery;
    }

    /** The battery level changes on the device; a subscribed client is notified. */
    public void setBattery(int percent) {
        // There is no range check. The standard Battery Level characteristic holds 0 to 100, but
        // any int is kept here and is read back as its low byte.
        battery = percent;
        notifyChange(BATTERY);
    }

    List<BluetoothGattService> services() {
        return services;
    }

    BluetoothGattService service(UUID uuid) {
        for (BluetoothGattService service : services) {
            if (service.getUuid().equals(uuid)) return service;
        }
        return null;
    }

    /** The value a read of the characteristic returns. */
    byte[] read(UUID uuid) {
        if (uuid.equals(STATE)) return state.clone();
        if (uuid.equals(BATTERY)) return new byte[]{(byte) battery};
        for (int i = 0; i < INFO.length; i++) {
            if (uuid.equals(uuid16(INFO[i]))) return info[i].getBytes(StandardCharsets.UTF_8);
        }
        return new byte[0];
    }

    /** Applies a command written to the command characteristic to the state bytes. */
    void apply(byte[] command) {
        switch (command[0]) {
            case 1: // mode, flags: bit 0 auto, bit 1 multibeam
                state[0] = command[1];
                state[3] = (byte) ((state[3] & ~0x03) | (command[2] & 0x03));
                if (command[1] == 5 || command[1] == 6) state[4] = customModes[command[1] - 5];
                break;
            case 2: // custom mode 1 beams
            case 7: // custom mode 2 beams
                int slot = command[0] == 2 ? 0 : 1;
                customModes[slot] = command[1];
                state[3] = flag(state[3], slot == 0 ? 0x10 : 0x20, command[1] != 0);
                break;
            case 3: // mic mute
                state[3] = flag(state[3], 0x04, command[1] == 1);
                break;
            case 4: // audio input mute
                state[3] = flag(state[3], 0x08, command[1] == 1);
                break;
            case 5: // table beams
                state[4] = command[1];
                break;
            case 6: // range extender (output booster): 1 on, 0 or 2 off
                state[2] = flag(state[2], 0x04, command[1] == 1);
                break;
            default:
                return;
        }
        notifyChange(STATE);
    }

    /**
     * Asked on a connection that is not bonded: the device accepts or refuses the bond, and the
     * phone broadcasts the new bond state. A refused bond drops the link.
     */
    void bond(BluetoothGatt gatt) {
        BluetoothDevice device = gatt.getDevice();
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) return;
        int next = acceptsBonding ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE;
        shadowOf(device).setBondState(next);
        // Only the final bond state is broadcast, with BOND_BONDING given as its previous state.
        // Android first broadcasts the move to BOND_BONDING and only then the result.
        Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, next);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        if (!acceptsBonding) {
            ShadowMicGatt.post(() -> {
                connectedGatt = null;
                ShadowMicGatt.callback(gatt).onConnectionStateChange(gatt, 0, BluetoothGatt.STATE_DISCONNECTED);
            });
        }
    }

    private void notifyChange(UUID uuid) {
        BluetoothGatt gatt = connectedGatt;
        if (gatt == null || !subscribed.contains(uuid)) return;
        BluetoothGattCharacteristic characteristic = service(uuid.equals(STATE) ? SERVICE : BATTERY_SERVICE).getCharacteristic(uuid);
        byte[] value = read(uuid);
        ShadowMicGatt.post(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ShadowMicGatt.callback(gatt).onCharacteristicChanged(gatt, characteristic, value);
            } else {
                characteristic.setValue(value);
                ShadowMicGatt.callback(gatt).onCharacteristicChanged(gatt, characteristic);
            }
        });
    }

    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09); // complete local name
        out.write(nameBytes, 0, nameBytes.length);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        out.write(17);
        out.write(0x07); // complete list of 128-bit service UUIDs
        out.write(uuid.array(), 0, 16);
        return out.toByteArray();
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    private static UUID uuid16(String id) {
        return UUID.fromString("0000" + id + "-0000-1000-8000-00805f9b34fb");
    }

    private static byte flag(byte value, int bit, boolean on) {
        return (byte) (on ? value | bit : value & ~bit);
    }
}
