package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a pair of a callback and its owner.
 */
public final class CallbackHolder {
    public Object a;
    public final Object b;

    public CallbackHolder(Object owner) {
        this.b = owner;
    }
}
