/*
 * Coroutine step that receives the answer to the forget confirmation. create stores that boolean
 * in a fresh instance, and invoke chains create and invokeSuspend at once. invokeSuspend returns a
 * flow that wraps the repository's forget operation for the presenter's current device.
 */
package app.torderia;

import flows.FlowWrapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import device.repository.DeviceRepositoryImpl;
import device.repository.ForgetDeviceCoroutine;

/**
 * Starts forgetting the device once the user has confirmed it.
 */
@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$onForgetDeviceConfirmed$1$1", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
public final class ForgetDeviceConfirmedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RogerConfigurationPresenter presenter;
    public boolean confirmed;

    public ForgetDeviceConfirmedContinuation(RogerConfigurationPresenter presenter,
                                             Continuation<? super ForgetDeviceConfirmedContinuation> continuation) {

        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ForgetDeviceConfirmedContinuation forgetDeviceConfirmedContinuation = new ForgetDeviceConfirmedContinuation(presenter, (Continuation) continuation);
        // The argument must be a Boolean; a null or another type fails on the cast or when
        // unboxing.
        forgetDeviceConfirmedContinuation.confirmed = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) forgetDeviceConfirmedContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before anything else happens.
        ResultKt.throwOnFailure(obj);

        // A declined confirmation is not a normal outcome here: it throws rather than returning an
        // empty result.
        if (!confirmed) {
            throw new IllegalArgumentException("Something went wrong");
        }

        DeviceRepositoryImpl deviceRepositoryImpl = (DeviceRepositoryImpl) presenter.configInteractor;

        // The device is read from the presenter at the moment this step runs.
        ForgetDeviceCoroutine forgetDeviceCoroutine = new ForgetDeviceCoroutine(deviceRepositoryImpl, presenter.device);

        // The flow is returned, not collected here.
        return new FlowWrapper<>(forgetDeviceCoroutine);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the first argument, so a null throws NullPointerException before create runs.
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;

        return ((ForgetDeviceConfirmedContinuation) (Object) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
