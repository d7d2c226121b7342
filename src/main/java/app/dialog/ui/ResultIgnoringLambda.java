/*
 * Singleton one-argument function on Beam that does nothing except return Unit.
 */
package app.dialog.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import device.model.Beam;

public final class ResultIgnoringLambda extends Lambda<Unit> implements Function1<Beam, Unit> {
    public static final ResultIgnoringLambda INSTANCE = new ResultIgnoringLambda();

    public ResultIgnoringLambda() {
        super(1);
    }

    @Override
    public final Unit invoke(Beam obj) {
        // A null beam throws Kotlin's null-check exception even though the value is otherwise
        // unused.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }
}
