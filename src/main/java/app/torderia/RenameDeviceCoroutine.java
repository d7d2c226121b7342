/*
 * Reacts to the result of a rename attempt through its success flag. On success it writes the new
 * name into the presenter's device and shows a confirmation message only when the name really
 * changed. On failure it asks the view to show the rename error. create copies the captured
 * presenter and names into a fresh instance and stores the flag, and invoke runs that copy
 * straight through.
 */
package app.torderia;

import app.injection.BasePresenter;
import kotlin.ResultKt;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationPresenter$renameDevice$1$1", f = "RogerConfigurationPresenter.kt", l = {}, m = "invokeSuspend")
public final class RenameDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled by create from the Boolean argument, and the only input that chooses the branch in
    // invokeSuspend.
    public boolean success;
    public final RogerConfigurationPresenter presenter;
    public final String newName;
    public final String oldName;

    public RenameDeviceCoroutine(RogerConfigurationPresenter rogerConfigurationPresenter, String newName, String oldName, Continuation<? super RenameDeviceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = rogerConfigurationPresenter;
        this.newName = newName;
        this.oldName = oldName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RenameDeviceCoroutine c = new RenameDeviceCoroutine(this.presenter, this.newName, this.oldName, (Continuation) continuation);
        // Unboxing means a null or non-Boolean argument throws here, before any work is done.
        c.success = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh copy carrying the flag, then runs its body synchronously with Unit as the
        // resume value.
        return ((RenameDeviceCoroutine) (Object) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.success) {
            MapiDevice mapiDevice = this.presenter.device;
            // An unset device throws an uninitialized-property exception instead of renaming.
            if (mapiDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                throw null;
            }
            // The name is written even when it is unchanged; only the message below depends on a
            // difference.
            mapiDevice.setName(this.newName);
            // Example: renaming "Mic" to "Mic" stores the name but shows no message, while "Mic"
            // to "Desk" shows device_name_changed.
            if (!Intrinsics.areEqual(this.oldName, this.newName)) {
                TordeRiaView tordeRiaView = this.presenter.getView();
                if (tordeRiaView != null) {
                    tordeRiaView.showMessage(com.galvemex.roger.myrogermic.R.string.device_name_changed);
                }
            }
        } else {
            BasePresenter basePresenter = this.presenter;
            int stable = RogerConfigurationPresenter.$stable;
            TordeRiaView tordeRiaView = (TordeRiaView) basePresenter.getView();
            if (tordeRiaView != null) {
                // With no view attached, the failure passes silently.
                tordeRiaView.showRenameError();
            }
        }
        return Unit.INSTANCE;
    }
}
