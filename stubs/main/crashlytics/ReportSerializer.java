package crashlytics;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): the report serializer and its
 * shared JSON encoder.
 */
public final class ReportSerializer {
    public static final JsonEncoder encoder = new JsonEncoder();
}
