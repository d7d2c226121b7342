/*
 * Maps an integer bond state to its constant name for log text. Values other than 10, 11 and 12
 * still yield a readable string rather than throwing.
 */
package bond;

/**
 * Names of BluetoothDevice bond states, for logging.
 */
public final class BondStateNames {
    public static String bondStateName(int state) {
        switch (state) {
            case 10: return "BOND_NONE";
            case 11: return "BOND_BONDING";
            case 12: return "BOND_BONDED";
            default: return "unknown bond state " + state;
        }
    }
}
