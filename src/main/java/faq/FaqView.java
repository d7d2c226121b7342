/*
 * Router for the FAQ screen, with one request: opening the support page.
 */
package faq;

import app.injection.BaseView;

public interface FaqView extends BaseView {
    void openSupportPage();
}
