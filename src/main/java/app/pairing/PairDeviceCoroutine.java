/*
 * Suspend lambda that takes a Unit trigger and returns the Flow used to pair the presenter's
 * selected device. Which path it takes depends on the presenter's connectivity: either
 * PairingRepository.pair with the device id, or a one-element flow holding a ConnectedDeviceId for
 * that id, so callers collect the same Flow type either way. It reads presenter.device only when
 * run, so that property must be set before the lambda is invoked.
 */
package app.pairing;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import app.headset.ConnectedDeviceId;
import app.repository.PairingRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.pairing.PairingPresenter$pairDevice$1$1", f = "PairingPresenter.kt", l = {}, m = "invokeSuspend")
public final class PairDeviceCoroutine extends SuspendLambda implements Function2<Unit, Continuation<? super kotlinx.coroutines.flow.Flow>, Object> {
    public final PairingPresenter presenter;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for each run; the incoming value obj is ignored because the
        // lambda needs no input beyond the presenter.
        return (Continuation<Unit>) (Continuation) new PairDeviceCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Unit unit, Continuation<? super kotlinx.coroutines.flow.Flow> continuation) {
        // Runs invokeSuspend directly on a new instance; the body has no suspension points, so it
        // returns the Flow at once.
        return ((PairDeviceCoroutine) (Object) create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PairDeviceCoroutine(PairingPresenter pairingPresenter, Continuation<? super PairDeviceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = pairingPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        // Online: pair through the repository; offline: emit the device id right away.
        if (this.presenter.connectivity.isRealDeviceFlow()) {
            PairingRepository pairingRepository = this.presenter.pairingRepository;
            MapiDevice mapiDevice = this.presenter.device;
            // device is a late-initialized property; if unset,
            // UninitializedPropertyAccessException is thrown instead of pairing.
            if (mapiDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            }
            return pairingRepository.pair(mapiDevice.getId());
        }
        MapiDevice mapiDevice2 = this.presenter.device;
        if (mapiDevice2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("device");
            throw null;
        }
        // flowOf emits the single id and completes; no repository call is made on this path.
        return kotlinx.coroutines.flow.FlowKt.flowOf(new ConnectedDeviceId(mapiDevice2.getId()));
    }
}
