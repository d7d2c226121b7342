/*
 * Click handler that shows the presenter's beams through the router and on the view, skipping taps
 * too close to the previous one.
 */
package app.ui.savemode;

import android.view.View;

public final class DebouncedBeamClickListener implements View.OnClickListener {
    public final TableModeFragment host;
    public long lastClickTime;

    public DebouncedBeamClickListener(TableModeFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // Taps at 1000 and 1200 ms run once; a third at 1550 runs again, since 1550 >= 1200 + 300.
        if (clickTime >= this.lastClickTime + 300) {
            TableModePresenter presenter = host.getPresenter();
            TableModeActions router = presenter.getRouter();
            if (router != null) {
                router.showBeams(presenter.beams);
            }
            TableModeScreen view = presenter.getView();
            if (view != null) {
                view.showBeamSelection(presenter.beams);
            }
        }
        // Updated even for skipped taps, so steady taps every 200 ms run only the first.
        this.lastClickTime = clickTime;
    }
}
