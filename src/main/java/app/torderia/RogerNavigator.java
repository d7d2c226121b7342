package app.torderia;

import app.injection.BaseView;

/**
 * Navigator type of RogerConfigurationPresenter. The presenter never calls these methods itself.
 */
public interface RogerNavigator extends BaseView {
    void navigateBack();

    void showLoading();

    void hideLoading();
}
