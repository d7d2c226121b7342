/*
 * Coroutine body that writes the debug line "Launched Auto" through Logger, but only while
 * AppConfig.enabled is set. create builds a fresh instance bound to the passed continuation.
 * invoke skips create, builds its own instance and runs invokeSuspend at once with Unit as the
 * resumed value, so the body finishes in one step and never suspends.
 */
package app.home;

import config.AppConfig;
import logging.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.HomePresenter$onRealDeviceModeClicked$1$1", f = "HomePresenter.kt", l = {}, m = "invokeSuspend")
public final class AutoModeLogger extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public AutoModeLogger(Continuation<? super AutoModeLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoModeLogger((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed Result is rethrown here, so the log line is written only after a
        // successful resume.
        ResultKt.throwOnFailure(result);
        if (AppConfig.enabled) {
            Logger.debug("Launched Auto");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super Unit> continuation) {
        return new AutoModeLogger((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
