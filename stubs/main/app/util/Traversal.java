package app.util;

/**
 * Stand-in for a kotlin-reflect internal (R8-merged, not served by any registry): a walk over
 * values that hands each to a handler until it declines, then asks it for the result.
 */
public final class Traversal {
    public abstract static class Handler {
        public abstract boolean accept(Object value);

        public abstract Object result();
    }
}
