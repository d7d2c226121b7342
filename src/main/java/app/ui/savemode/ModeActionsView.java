/*
 * View contract for closing the screen or showing an error.
 */
package app.ui.savemode;

import app.injection.BaseView;

public interface ModeActionsView extends BaseView {

    void close();

    void showError();
}
