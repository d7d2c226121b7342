package checkable;

import android.content.Context;
import android.widget.CompoundButton;

import ui.chip.ChipCheckedChangeListener;

/**
 * Stand-in for the check listeners that Material's Chip keeps private (the served Material exposes
 * neither): a chip that keeps the listener its group gives it (w) and the app's own (v), and routes
 * its check changes through ChipCheckedChangeListener.
 */
public class Chip extends com.google.android.material.chip.Chip {
    public CheckedHelper.Listener<Chip> w;
    public CompoundButton.OnCheckedChangeListener v;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new ChipCheckedChangeListener(this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        v = listener;
    }
}
