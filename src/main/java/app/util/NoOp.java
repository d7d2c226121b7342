/*
 * Singleton three-argument function that ignores its arguments and returns Unit, for callers that
 * need a callback which does nothing.
 */
package app.util;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

public final class NoOp extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public static final NoOp INSTANCE;

    public NoOp() {
        super(3);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return kotlin.Unit.INSTANCE;
    }

    static {
        NoOp instance = new NoOp();
        INSTANCE = instance;
    }
}
