/*
 * When the router attaches, it reads the stored preferences in a fixed order and sends the router
 * to the first step still open. Only one navigation happens per attach, and a later step is never
 * reached while an earlier one is open.
 */
package app.splash;

import app.eventloop.BuildInfo;
import app.common.ValueHolder;
import app.injection.BasePresenter;
import app.injection.ErrorHandler;
import app.preferences.PreferenceContract;
import kotlinx.coroutines.CoroutineDispatcher;
import splash.SplashRouter;

/**
 * Routes the start: the welcome screen until the privacy notice is agreed, then the usage-data
 * question until it is answered, then pairing until a microphone is paired, then the main screen.
 */
public final class SplashPresenter extends BasePresenter<ErrorHandler, SplashRouter> {
    public final BuildInfo buildInfo;
    /**
     * The store all three checks read.
     */
    public final PreferenceContract preferences;

    public SplashPresenter(CoroutineDispatcher dispatcher, BuildInfo buildInfo, PreferenceContract preferences) {
        super(dispatcher);
        this.buildInfo = buildInfo;
        this.preferences = preferences;
    }

    @Override
    public void onRouterAttached() {
        // Called on router attach, so the router is already set here.
        SplashRouter router = getRouter();
        if (!preferences.isPrivacyNoticeAgreed()) {
            router.navigateToWelcome();
        } else if (!preferences.isHelpUsConfirmed()) {
            router.navigateToHelpUs();
        } else if (new ValueHolder(preferences).getDevices().isEmpty()) {
            router.navigateToPairing();
        } else {
            router.navigateToMain();
        }
    }
}
