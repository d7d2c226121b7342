package g3;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): the
 * engagement flags, of which callers read whether engagement is recorded.
 */
public final class v9_2 {
    public boolean recordEngagement = true;

    public boolean a() {
        return recordEngagement;
    }
}
