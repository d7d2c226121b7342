package checkable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for a Material internal (not exposed by the served Material): a group's checked chips,
 * one at most under single selection, and at least one when selection is required (group).
 */
public final class CheckedManager {
    public final boolean group;
    public final boolean singleSelection;
    public final Set<Chip> checked = new LinkedHashSet<>();
    public Runnable onCheckedStateChange;

    public CheckedManager(boolean selectionRequired, boolean singleSelection) {
        this.group = selectionRequired;
        this.singleSelection = singleSelection;
    }

    public boolean canCheck(Chip chip) {
        if (checked.contains(chip)) {
            return false;
        }
        if (singleSelection) {
            for (Chip other : new LinkedHashSet<>(checked)) {
                checked.remove(other);
                other.setChecked(false);
            }
        }
        checked.add(chip);
        return true;
    }

    public boolean canUncheck(Chip chip, boolean selectionRequired) {
        if (selectionRequired && checked.size() == 1 && checked.contains(chip)) {
            chip.setChecked(true);
            return false;
        }
        return checked.remove(chip);
    }

    public void commit() {
        if (onCheckedStateChange != null) {
            onCheckedStateChange.run();
        }
    }
}
