/*
 * Coroutine step that applies a stored device state. The presenter and the state are fixed at
 * construction and copied into each instance that create makes. invokeSuspend passes them, with
 * the presenter's repository, to the firmware interactor and returns whatever applyState returns.
 */
package app.torderia;

import app.headset.RogerDeviceState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Applies the given device state after the multibeam option has changed.
 */
@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$onMultibeamCheckChanged$1$1$1", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
public final class MultibeamCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RogerConfigurationPresenter presenter;
    public final RogerDeviceState state;

    public MultibeamCheckContinuation(RogerConfigurationPresenter presenter, RogerDeviceState state,
                                      Continuation<? super MultibeamCheckContinuation> continuation) {

        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The incoming value is not stored; only the presenter, the state and the new continuation
        // carry over.
        MultibeamCheckContinuation multibeamCheckContinuation = new MultibeamCheckContinuation(presenter, state, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) multibeamCheckContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the state is applied.
        ResultKt.throwOnFailure(obj);

        RogerConfigurationPresenter presenter = this.presenter;
        return presenter.firmwareInteractor.applyState(state, presenter.configInteractor);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The first argument is cast to Unit, so any other value throws ClassCastException.
        return ((MultibeamCheckContinuation) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
