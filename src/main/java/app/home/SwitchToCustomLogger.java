/*
 * Coroutine body that logs which custom mode was launched. It builds "Launched switchToCustom One"
 * when the captured mode reports isFirst, and "Launched switchToCustom Two" otherwise. It writes
 * the message through Logger only while AppConfig.enabled is set. create passes the captured mode
 * into the new instance, and invoke goes through create before running invokeSuspend with Unit.
 */
package app.home;

import config.AppConfig;
import logging.Logger;
import app.model.DeviceMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.HomePresenter$onRealDeviceModeClicked$1$6", f = "HomePresenter.kt", l = {}, m = "invokeSuspend")
public final class SwitchToCustomLogger extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final DeviceMode mode;

    public SwitchToCustomLogger(DeviceMode deviceMode, Continuation<? super SwitchToCustomLogger> continuation) {
        super(2, (Continuation) continuation);
        this.mode = deviceMode;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SwitchToCustomLogger(this.mode, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StringBuilder message = new StringBuilder("Launched switchToCustom ");
        // mode must be a DeviceMode.CustomMode. The cast happens only when the body runs, so
        // another mode is accepted at construction and then throws ClassCastException here.
        message.append(((DeviceMode.CustomMode) this.mode).isFirst() ? "One" : "Two");
        String event = message.toString();
        Intrinsics.checkNotNullParameter(event, "event");
        if (AppConfig.enabled) {
            Logger.debug(event);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return ((SwitchToCustomLogger) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
