/*
 * Shows the given popup on click and ignores any click within 300 ms of the previous one, ignored
 * clicks included, so a burst of quick taps opens it only once.
 */
package app.home;

import android.view.View;
import android.widget.ListPopupWindow;

public final class PopupShowClickListener implements View.OnClickListener {
    public final ListPopupWindow window;
    public long lastClickTime;

    public PopupShowClickListener(ListPopupWindow listPopupWindow) {
        this.window = listPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis >= this.lastClickTime + 300) {
            this.window.show();
        }
        this.lastClickTime = currentTimeMillis;
    }
}
