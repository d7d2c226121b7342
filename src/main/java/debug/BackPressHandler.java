/*
 * Stateless single-argument function, shared through INSTANCE, that runs on a back press and only
 * checks that its callback argument is non-null.
 */
package debug;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BackPressHandler extends Lambda implements Function1 {
    public static final BackPressHandler INSTANCE = new BackPressHandler();

    public BackPressHandler() {
        super(1);
    }

    // Back presses are consumed without any further action.
    @Override // z7.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
        return Unit.INSTANCE;
    }
}
