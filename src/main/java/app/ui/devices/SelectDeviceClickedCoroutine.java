/*
 * Coroutine body that sends the presenter's router to the add-device screen. It takes no input:
 * create ignores the value it is given, and invokeSuspend finishes in one step without suspending.
 */
package app.ui.devices;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.galvemex.roger.myrogermic.ui.settings.SettingsPresenter$onSelectDeviceClicked$1$1",
        f = "SettingsPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectDeviceClickedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsPresenter presenter;

    public SelectDeviceClickedCoroutine(SettingsPresenter presenter, Continuation<? super SelectDeviceClickedCoroutine> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation<Unit> coroutine = (Continuation) (new SelectDeviceClickedCoroutine(this.presenter, (Continuation) completion));
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every invoke runs on a new instance from create, so the same lambda can be launched more
        // than once.
        return ((SelectDeviceClickedCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int initialState = SettingsPresenter.INITIAL_STATE;
        // When getRouter returns null, navigation is skipped and the coroutine still completes
        // with Unit.
        SettingsView router = (SettingsView) this.presenter.getRouter();
        if (router != null) {
            router.navigateToAddDevice();
        }

        return Unit.INSTANCE;
    }
}
