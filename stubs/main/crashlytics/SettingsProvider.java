package crashlytics;

/** Stand-in for a Crashlytics internal (not served by any registry): the source of crash settings. */
public interface SettingsProvider {
}
