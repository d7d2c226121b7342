package faq;

import android.view.View;

import com.galvemex.roger.myrogermic.ui.faq.FaqFragment;

/**
 * The FAQ button (type 0): opens the support page, ignoring a tap within 300 ms of the previous one.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int type;
    public final FaqFragment fragment;
    public long lastClickTime;

    public ButtonClickHandler(int type, FaqFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now >= lastClickTime + 300) {
            FaqView router = fragment.presenter.getRouter();
            if (router != null) {
                router.openSupportPage();
            }
        }
        lastClickTime = now;
    }
}
