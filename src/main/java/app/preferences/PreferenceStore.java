/*
 * Backs each flag of PreferenceContract with a delegate over one shared SharedPreferences
 * instance, so reads and writes go straight to storage rather than to cached fields. Each accessor
 * passes its delegate a reference from the properties array, and the delegate uses that
 * reference's name as the key only when it has no key of its own, which is the case for
 * firstLaunch. The share-data-usage flag is the exception: here it lives in a plain field and is
 * lost with the object unless a subclass such as AppPreferences overrides it.
 */
package app.preferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

public class PreferenceStore implements PreferenceContract {
    /**
     * Index order matters: 0 first launch, 1 privacy notice, 2 table wizard, 3 real-device flow, 4
     * help-us, 5 paired devices, and each accessor below hard-codes its index.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferenceStore.class, "isFirstLaunch", "isFirstLaunch()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferenceStore.class, "privacyNoticeAgreed", "getPrivacyNoticeAgreed()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferenceStore.class, "tableWizardShown", "getTableWizardShown()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferenceStore.class, "isRealDeviceFlow", "isRealDeviceFlow()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferenceStore.class, "helpUsConfirmed", "getHelpUsConfirmed()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferenceStore.class, "pairedDevices", "getPairedDevices()Ljava/lang/String;", 0))
    };

    public final BooleanPreferenceDelegate firstLaunch;
    public final BooleanPreferenceDelegate privacyNoticeAgreed;
    public final BooleanPreferenceDelegate tableWizardShown;
    public final BooleanPreferenceDelegate realDeviceFlow;
    public final BooleanPreferenceDelegate helpUsConfirmed;
    public final PairedDevicesDelegate pairedDevices;

    public PreferenceStore(SharedPreferences preferences) {
        // No key, so this entry is stored under the property name "isFirstLaunch"; it defaults to
        // true until clearFirstLaunch writes false.
        firstLaunch = new BooleanPreferenceDelegate(preferences,
                null,
                true
        );
        privacyNoticeAgreed = new BooleanPreferenceDelegate(
                preferences,
                "privacy_notice_agreed",
                false
        );
        tableWizardShown = new BooleanPreferenceDelegate(
                preferences,
                "table_wizard_shown",
                false
        );
        // Defaults to true, so a fresh install reads as the real-device flow until
        // setRealDeviceFlow(false) is called.
        realDeviceFlow = new BooleanPreferenceDelegate(
                preferences,
                "is_real_device_flow",
                true
        );

        helpUsConfirmed = new BooleanPreferenceDelegate(
                preferences,
                "help_us_confirmed",
                false
        );
        pairedDevices = new PairedDevicesDelegate(preferences);
    }

    @Override
    public final boolean isHelpUsConfirmed() {
        return helpUsConfirmed.getValue(this, properties[4]);
    }

    @Override
    public final void clearFirstLaunch() {
        // Writes false; no method in this class sets the flag back to true.
        firstLaunch.setValue(this, properties[0], false);
    }

    @Override
    public final void setTableWizardShown() {
        tableWizardShown.setValue(this, properties[2], true);
    }

    @Override
    public final boolean isTableWizardShown() {
        return tableWizardShown.getValue(this, properties[2]);
    }

    @Override
    public final boolean isPrivacyNoticeAgreed() {
        return privacyNoticeAgreed.getValue(this, properties[1]);
    }

    @Override
    public final void setPrivacyNoticeAgreed() {
        privacyNoticeAgreed.setValue(this, properties[1], true);
    }

    @Override
    public final void setHelpUsConfirmed() {
        helpUsConfirmed.setValue(this, properties[4], true);
    }

    @Override
    public final void setRealDeviceFlow(boolean value) {
        realDeviceFlow.setValue(this, properties[3], value);
    }

    @Override
    public final boolean isRealDeviceFlow() {
        return realDeviceFlow.getValue(this, properties[3]);
    }

    @Override
    public final void setPairedDevices(String value) {
        pairedDevices.setValue(this, properties[5], value);
    }

    @Override
    public final String getPairedDevices() {
        return pairedDevices.getValue(this, properties[5]);
    }

    /**
     * In-memory only: never read from or written to SharedPreferences, so it starts false for
     * every new instance.
     */
    public boolean shareDataUsage;

    @Override
    public boolean isShareDataUsage() {
        return shareDataUsage;
    }

    @Override
    public void setShareDataUsage(boolean value) {
        shareDataUsage = value;
    }
}
