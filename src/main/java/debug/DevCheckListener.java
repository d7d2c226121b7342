/*
 * Checked-change listener whose callback does nothing, so toggling its button has no effect
 * through this listener.
 */
package debug;

import android.widget.CompoundButton;

import com.galvemex.roger.myrogermic.dev.DebugFragment;


public final class DevCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The checked state is ignored.
    }
}
