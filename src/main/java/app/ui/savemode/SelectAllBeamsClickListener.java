/*
 * Handles the select-all-beams click, ignoring clicks within 300 ms of the previous one. An
 * accepted click counts the presenter's selected beams. If any beam is unselected, it marks every
 * beam selected and notifies the presenter. Either way, it logs an analytics event for the
 * fragment.
 */
package app.ui.savemode;

import android.view.View;

import com.galvemex.roger.myrogermic.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsHelpers;

import device.model.Beam;

public final class SelectAllBeamsClickListener implements View.OnClickListener {

    public long lastClickTime;
    public final TableModeFragment fragment;

    public SelectAllBeamsClickListener(TableModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now >= lastClickTime + 300) {
            TableModePresenter presenter = this.fragment.getPresenter();
            int count = 0;

            List<Beam> selectedBeams = presenter.beams;
            // A `List` is always a `Collection`, so this only skips counting for an empty list.
            if (!(selectedBeams instanceof Collection) || !selectedBeams.isEmpty()) {
                Iterator<Beam> iterator = selectedBeams.iterator();
                while (iterator.hasNext()) {
                    // `count` would wrap to a negative value after `Integer.MAX_VALUE` selected
                    // beams. That case is reported through `throwCountOverflow`.
                    if (iterator.next().selected && (count = count + 1) < 0) {
                        AnalyticsHelpers.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // Only selects all beams when at least one is not selected yet
            boolean isSelectAll = (count != presenter.beams.size());
            // For example, with 3 beams of which 2 are selected, 2 != 3, so all beams become
            // selected. With all 3 selected, nothing changes. With an empty list, 0 == 0, so
            // nothing changes either.
            if (isSelectAll) {
                List<Beam> selectedBeamsForReverse = presenter.beams;
                Iterator<Beam> iterator = selectedBeamsForReverse.iterator();

                while (iterator.hasNext()) {
                    // `isSelectAll` is always true inside this branch, so every beam is set to
                    // selected.
                    iterator.next().selected = isSelectAll;
                }

                presenter.triggerBeams();
            }
            // Logged for every accepted click, even when all beams were already selected.
            AnalyticsHelpers.logFragmentEvent(R.string.activate_all_beams_in_table_mode, this.fragment);
        }

        // Updated for throttled clicks too, so continuous rapid tapping stays ignored.
        lastClickTime = now;
    }
}
