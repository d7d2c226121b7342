/*
 * Coroutine step that runs after a device has been forgotten. create stores the incoming value in
 * a fresh instance, and invoke runs create and then invokeSuspend at once. invokeSuspend picks one
 * of two navigations on the presenter's router and returns Unit.
 */
package app.torderia;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Navigates according to the devices left after forgetting one.
 */
@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$onForgetDeviceConfirmed$1$2", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
public final class ForgetDeviceResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RogerConfigurationPresenter presenter;
    public Object devices;

    public ForgetDeviceResultContinuation(RogerConfigurationPresenter presenter,
                                          Continuation<? super ForgetDeviceResultContinuation> continuation) {

        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ForgetDeviceResultContinuation forgetDeviceResultContinuation = new ForgetDeviceResultContinuation(presenter, (Continuation) continuation);
        // The incoming value is stored as given, without a type check.
        forgetDeviceResultContinuation.devices = obj;
        return (Continuation<Unit>) (Continuation) forgetDeviceResultContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any navigation.
        ResultKt.throwOnFailure(obj);

        // When no devices remain the screen goes to adding a device; otherwise it navigates back.
        if (((device.repository.DeviceRepositoryImpl) presenter.configInteractor).deviceStore.getDevices().isEmpty()) {
            // The emptiness check reads the repository's store as it stands when this step runs.
            // The forgotten device must already be gone from it for the add-device screen to open;
            // otherwise the screen navigates back.
            RogerNavigator rogerNavigator = (RogerNavigator) presenter.getRouter();

            // A null router skips navigation without error, and Unit is still returned.
            if (rogerNavigator != null) {
                rogerNavigator.toAddNewDevice();
            }

        } else {
            RogerNavigator rogerNavigator = (RogerNavigator) presenter.getRouter();

            if (rogerNavigator != null) {
                rogerNavigator.navigateBack();
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The second argument must be a Continuation; it becomes the completion of the new
        // instance.
        return ((ForgetDeviceResultContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
