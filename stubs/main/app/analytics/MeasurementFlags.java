package app.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): the
 * registry of measurement flags, which starts empty.
 */
public final class MeasurementFlags {
    public static final List a = new ArrayList();
    public static final Object c0 = new Object();
}
