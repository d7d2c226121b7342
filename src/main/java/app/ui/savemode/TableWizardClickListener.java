/*
 * Click handler that navigates back from the wizard fragment, skipping taps within 300 ms of the
 * previous one.
 */
package app.ui.savemode;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.home.modes.table.TableWizardFragment;

public final class TableWizardClickListener implements View.OnClickListener {
    public final TableWizardFragment wizardFragment;
    public long lastClickTime;

    public TableWizardClickListener(TableWizardFragment wizardFragment) {
        this.wizardFragment = wizardFragment;
    }

    @Override
    public final void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        if (clickTime >= this.lastClickTime + 300) {
            app.dialog.DialogHelper.navigateBack(this.wizardFragment);
        }
        // The timestamp advances on every tap, skipped ones included, so rapid repeated taps keep
        // being ignored.
        this.lastClickTime = clickTime;
    }
}
