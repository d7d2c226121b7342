package app.util;

import a8.l_2;

import z7.q_2;

public final class NoOp extends l_2 implements q_2 {
    public static final NoOp INSTANCE;

    public NoOp() {
        super(3);
    }

    /**
     * Ignores all three arguments and returns the same shared value on every call.
     */
    @Override
    public final Object l(Object first, Object second, Object third) {
        return p7.l_2.a;
    }

    static {
        NoOp instance = new NoOp();
        INSTANCE = instance;
    }
}
