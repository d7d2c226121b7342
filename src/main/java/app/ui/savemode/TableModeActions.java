/*
 * Router callbacks reached through the presenter's getRouter; the click listeners call
 * onCustomModeDeleted and showBeams on it.
 */
package app.ui.savemode;

import java.util.List;

import app.injection.BaseView;
import device.model.Beam;

public interface TableModeActions extends BaseView {
  void onCustomModeDeleted();

  void showWizard();

  void showBeams(List<Beam> beams);

  void showProgress();
}
