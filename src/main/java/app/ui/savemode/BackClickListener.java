/*
 * Handles a back click by asking the table-mode presenter's router to show progress. Clicks
 * arriving within 300 ms of the previous click are ignored.
 */
package app.ui.savemode;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final TableModeFragment fragment;

    public BackClickListener(TableModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();

        // `lastClickTime` is updated on every click, including ignored ones. With clicks at t,
        // t+200 and t+400 ms, only the first acts, because t+400 < (t+200)+300.
        if (currentTimeMillis >= this.lastClickTime + 300) {
            TableModePresenter presenter = fragment.getPresenter();
            TableModeActions router = presenter.getRouter();
            if (router != null) {
                router.showProgress();
            }
        }
        this.lastClickTime = currentTimeMillis;
    }
}
