/*
 * Calls the table-mode presenter uses to draw the beams, the button states and whether all beams
 * or single-beam switching are on, with errors through ErrorHandler.
 */
package app.ui.savemode;

import java.util.List;

import app.injection.ErrorHandler;
import device.model.Beam;

public interface TableModeScreen extends ErrorHandler {
  /**
   * selected tells whether the beams belong to the mode currently selected.
   */
  void renderBeams(List<Beam> beams, boolean selected);

  void showBeamSelection(List<Beam> beams);

  /**
   * showBeams passes: mode selected, no mode, some beam enabled and not initial, not all enabled.
   */
  void setButtonStates(boolean enabled, boolean configuring, boolean deleting, boolean edited);

  void setAllBeamsEnabled(boolean enabled);

  void setBeamTriggerAllowed(boolean allowed);
}
