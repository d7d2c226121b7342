package app.util;

import a8.l_2;

public final class AlwaysTrue extends l_2 implements z7.l_2 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    /**
     * Ignores its argument, so as a predicate it matches every value, including null.
     */
    @Override
    public final Object n(Object value) {
        return Boolean.TRUE;
    }
}
