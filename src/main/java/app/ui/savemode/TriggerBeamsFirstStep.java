/*
 * Mapping step used by triggerBeams after the first flow: whatever Unit arrives, it hands back the
 * flow it was built with, so that flow comes next in the chain. create copies beamTrigger into
 * each fresh instance, which keeps the returned flow the same on every invocation.
 */
package app.ui.savemode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.table.TableModePresenter$triggerBeams$1$1", f = "TableModePresenter.kt", l = {}, m = "invokeSuspend")
public final class TriggerBeamsFirstStep extends SuspendLambda implements Function2<Unit, Continuation<? super kotlinx.coroutines.flow.Flow<? extends Unit>>, Object> {
    // The flow chosen in triggerBeams: either the table switch or a single Unit.
    public final kotlinx.coroutines.flow.Flow<Unit> beamTrigger;

    public TriggerBeamsFirstStep(kotlinx.coroutines.flow.Flow<Unit> flow, Continuation<? super TriggerBeamsFirstStep> continuation) {
        super(2, (Continuation) continuation);
        this.beamTrigger = flow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TriggerBeamsFirstStep(this.beamTrigger, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Unit unit, Continuation<? super kotlinx.coroutines.flow.Flow<? extends Unit>> continuation) {
        return ((TriggerBeamsFirstStep) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returns the flow object itself without collecting it.
        return this.beamTrigger;
    }
}
