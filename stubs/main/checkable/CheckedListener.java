package checkable;

/**
 * Stand-in for a Material internal (not exposed by the served Material): the listener a group gives
 * each chip, through which the chip reaches the group's checked state.
 */
public final class CheckedListener implements CheckedHelper.Listener<Chip> {
    public final CheckedManager checkedManager;

    public CheckedListener(CheckedManager checkedManager) {
        this.checkedManager = checkedManager;
    }
}
