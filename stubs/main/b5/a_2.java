package b5;

import k5.d_2;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): the report serializer and its
 * shared JSON encoder.
 */
public final class a_2 {
    public static final d_2 a = new d_2();
}
