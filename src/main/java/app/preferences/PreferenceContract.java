/*
 * Contract for the app's stored flags and paired-device text; the no-argument setters take no
 * value, and in PreferenceStore each of them writes a fixed value to its flag.
 */
package app.preferences;

public interface PreferenceContract {

    boolean isShareDataUsage();

    void setShareDataUsage(boolean value);

    boolean isHelpUsConfirmed();

    void clearFirstLaunch();

    void setTableWizardShown();

    boolean isTableWizardShown();

    boolean isPrivacyNoticeAgreed();

    void setPrivacyNoticeAgreed();

    void setHelpUsConfirmed();

    void setRealDeviceFlow(boolean value);

    boolean isRealDeviceFlow();

    void setPairedDevices(String value);

    String getPairedDevices();
}
