/*
 * Fragment-level component type that joins one injector interface per screen with Hilt's
 * FragmentComponent marker. FragmentInjectorImpl extends it and supplies the injection methods, so
 * adding a screen means adding its injector interface here and its method there. Instances come
 * from ViewComponent, which builds a new FragmentInjectorImpl on each build, so no injector state
 * carries from one fragment to the next.
 */
package app.injection;

import debug.DebugFragmentInjector;
import app.ui.analyticsflow.AnalyticsFragmentInjector;
import app.ui.analyticsflow.HelpUsImproveInjector;
import app.faq.FaqFragmentInjector;
import app.feedback.FeedbackFragmentInjector;
import app.home.HomeFragmentInjector;
import app.audio.AudioModeInjector;
import app.ralravio.RalraVioFragmentInjector;
import app.ui.savemode.SaveCustomModeInjector;
import app.ui.savemode.ModeHostListener;
import ui.fragment.Injectable;
import app.licence.LicencesFragmentInjector;
import onboarding.flow.OnboardingFragmentInjector;
import onboarding.flow.WelcomeFragmentInjector;
import app.pairing.MultipleDevicePairedInjector;
import app.pairing.PairingFragmentInjector;
import app.pairing.SearchDevicesInjector;
import app.pairing.StartSearchingInjector;
import app.bluetooth.BluetoothPermissionInjector;
import app.privacy.PrivacyFragmentInjector;
import app.torderia.TordeRiaInjector;
import app.ui.devices.SettingsFragmentInjector;
import app.splash.SplashFragmentInjector;

/**
 * Abstract, so it compiles without the interface methods; the concrete subclass must implement all
 * of them.
 */
public abstract class FragmentComponentBase implements DebugFragmentInjector, AnalyticsFragmentInjector,
        HelpUsImproveInjector, FaqFragmentInjector, FeedbackFragmentInjector, HomeFragmentInjector, AudioModeInjector,
        RalraVioFragmentInjector, SaveCustomModeInjector,
        ModeHostListener, Injectable, LicencesFragmentInjector, OnboardingFragmentInjector, WelcomeFragmentInjector,
        MultipleDevicePairedInjector, PairingFragmentInjector, SearchDevicesInjector, StartSearchingInjector,
        BluetoothPermissionInjector, PrivacyFragmentInjector, TordeRiaInjector, SettingsFragmentInjector,
        SplashFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
