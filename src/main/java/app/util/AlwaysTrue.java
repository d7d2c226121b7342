/*
 * Singleton one-argument function that returns Boolean.TRUE for every input, null included, and
 * never looks at its argument.
 */
package app.util;

import kotlin.jvm.internal.Lambda;

public final class AlwaysTrue extends Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Boolean.TRUE;
    }
}
