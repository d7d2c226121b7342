/*
 * One listener class serves two screens; type chooses the action and fixes what target is cast to.
 */
package faq;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.faq.FaqFragment;

import app.dialog.DialogHelper;

/**
 * The FAQ button (type 0) opens the support page; the save screen's cancel button (type 1) leaves
 * it. A tap within 300 ms of the previous one is ignored.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public long lastClickTime;

    public ButtonClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now >= lastClickTime + 300) {
            if (type == 0) {
                // Any nonzero type takes the else branch. Here target must be a FaqFragment or a
                // ClassCastException is thrown, and a null router makes the tap do nothing.
                FaqView router = ((FaqFragment) target).presenter.getRouter();
                if (router != null) {
                    router.openSupportPage();
                }
            } else {
                DialogHelper.navigateBack((androidx.fragment.app.Fragment) target);
            }
        }
        // Updated on every tap, ignored ones too. Taps at 1000, 1200 and 1450 ms fire only once,
        // because 1200 < 1300 and 1450 < 1500.
        lastClickTime = now;
    }
}
