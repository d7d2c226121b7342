/*
 * View callbacks RalravioModePresenter calls to draw the microphone state and lock. Errors arrive
 * through ErrorHandler.
 */
package app.ralravio

import app.injection.ErrorHandler

/** The presenter-mode screen as its presenter drives it. */
interface AudioModePresenter : ErrorHandler {
    fun setDialogTitle()

    fun setLockVisible(isTablet: Boolean)

    fun showExitToast(micMode: Int)

    fun updateStatus(status: StatusUiModel)

    fun setLockIcon(resId: Int)
}
