package f5;

/** Stand-in for a Crashlytics internal (not served by any registry): the source of crash settings. */
public interface f_2 {
}
