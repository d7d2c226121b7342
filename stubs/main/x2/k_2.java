package x2;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a pair of a callback and its owner.
 */
public final class k_2 {
    public Object a;
    public final Object b;

    public k_2(Object owner) {
        this.b = owner;
    }
}
