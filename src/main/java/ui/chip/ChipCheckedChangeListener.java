/*
 * Forwards a chip's check-state change in two steps. If the chip's w is set, it is treated as a
 * CheckedListener whose checkedManager decides, through canCheck or canUncheck, whether to commit.
 * Then the chip's v, if set, receives the change unchanged.
 */
package ui.chip;

import android.widget.CompoundButton;

import checkable.Chip;

import checkable.CheckedHelper;
import checkable.CheckedListener;
import checkable.CheckedManager;

/** Listens to check state changes to notify listeners wrapped by {@link Chip}. */
public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton chipButton, boolean isChecked) {
        Chip chip = this.chip;
        if (chip.w != null) {
            CheckedHelper.Listener<Chip> listener = chip.w;
            // The cast throws ClassCastException if w holds any other CheckedHelper.Listener
            // implementation.
            CheckedListener checkedListener = (CheckedListener) listener;
            if (isChecked) {
                CheckedManager manager = checkedListener.checkedManager;
                if (manager.canCheck(chip)) {
                    manager.commit();
                }
            } else {
                CheckedManager manager = checkedListener.checkedManager;
                if (manager.canUncheck(chip, manager.group)) {
                    manager.commit();
                }
            }
        }
        // Runs after the manager step, whether or not a commit happened.
        if (this.chip.v != null) {
            this.chip.v.onCheckedChanged(chipButton, isChecked);
        }
    }
}
