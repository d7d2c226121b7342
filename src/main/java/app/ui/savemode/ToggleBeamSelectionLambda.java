/*
 * Toggles the selection of the presenter beam whose id matches the given beam, then notifies the
 * presenter with `triggerBeams`. It refuses to deselect the only selected beam and shows a user
 * message instead. It throws `NoSuchElementException` when no beam has that id.
 */
package app.ui.savemode;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.AnalyticsHelpers;

import messages.UserMessages;

import device.model.Beam;

public final class ToggleBeamSelectionLambda extends Lambda<Unit> implements Function1<Beam, Unit> {
    public final TableModeFragment fragment;

    public ToggleBeamSelectionLambda(TableModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Beam beam) {
        Intrinsics.checkNotNullParameter(beam, "beam");
        TableModePresenter presenter = this.fragment.getPresenter();
        // The first beam with a matching id is the one changed. Any later duplicates are left
        // alone.
        for (Beam beam2 : presenter.beams) {
            if (beam2.id == beam.id) {
                if (beam2.selected) {
                    List<Beam> beams = presenter.beams;
                    // Counts the selected beams to tell whether this one is the last selected
                    // beam.
                    int count = 0;
                    if (!(beams instanceof Collection) || !beams.isEmpty()) {
                        for (Beam it : beams) {
                            if (it.selected) {
                                count++;
                                // A negative count means the int wrapped past `Integer.MAX_VALUE`,
                                // which is reported through `throwCountOverflow`.
                                if (count < 0) {
                                    AnalyticsHelpers.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    // For example, with A selected and B unselected, toggling A gives a count of
                    // 1, so only the message is shown. With both selected, the count is 2 and A is
                    // deselected.
                    if (count == 1) {
                        UserMessages.show(this.fragment, "Can't unselect last beam");
                    } else {
                        // The new value is the negation of the argument's flag, not the list
                        // entry's. The two agree when the argument is the list element itself.
                        beam2.selected = !beam.selected;
                        presenter.triggerBeams();
                    }
                } else {
                    beam2.selected = !beam.selected;
                    presenter.triggerBeams();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only when no presenter beam has the argument's id, including when the list is
        // empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
