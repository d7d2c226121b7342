/*
 * Handles the save button. It hides the keyboard for the name field first. Then, when the
 * presenter has a coroutine scope and a device, it builds a `SaveCustomModeAction` flow from the
 * device id, the selected beams and the name kept by the presenter, and collects it in that scope
 * with a `SaveCustomModeContinuation`. Finally it asks the router to close, whether or not a save
 * was started.
 */
package app.ui.savemode;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsHelpers;
import app.binding.ButtonImageInputBinding;
import app.dialog.ui.ScopesKt;

import com.google.android.material.textfield.TextInputEditText;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.home.modes.table.SaveCustomModeFragment;

import device.repository.DeviceRepositoryImpl;
import device.repository.SaveCustomModeAction;

import domain.DeviceActions;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import device.model.Beam;

import kotlinx.coroutines.CoroutineScope;

public final class SaveButtonClickListener implements View.OnClickListener {

    public final SaveCustomModeFragment fragment;
    public final ButtonImageInputBinding binding;

    public SaveButtonClickListener(SaveCustomModeFragment fragment, ButtonImageInputBinding btnImageInputBinding) {
        this.fragment = fragment;
        this.binding = btnImageInputBinding;
    }

    @Override
    public final void onClick(View view) {
        SaveCustomModeFragment frag = this.fragment;
        ButtonImageInputBinding buttonImageInputBinding = this.binding;
        // Both captured references are checked with Kotlin's null checks, which throw if either
        // one is null.
        Intrinsics.checkNotNullParameter(frag, "this$0");
        Intrinsics.checkNotNullParameter(buttonImageInputBinding, "$this_with");
        FragmentActivity activity = frag.requireActivity();
        TextInputEditText textInputEditText = buttonImageInputBinding.customModeName;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "customModeName");
        // Runs before any check on the presenter, so the keyboard is hidden even when nothing gets
        // saved.
        AnalyticsHelpers.hideKeyboardInActivity(activity, textInputEditText);
        SaveCustomModePresenter presenter = frag.getPresenter();
        CoroutineScope job = presenter.job;

        // A missing scope or device skips the save, but the screen still closes below.
        if (job != null) {
            MapiDevice device = presenter.device;
            if (device != null) {
                DeviceActions deviceActions = presenter.settings;
                String deviceId = device.getId();
                String customModeName = presenter.customModeName;
                List<Beam> beams = presenter.beams;
                // Null beams throw `UninitializedPropertyAccessException` named "selectedBeams".
                // The following throw is never reached.
                if (beams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedBeams");
                    throw null;
                }
                deviceActions.getClass();
                Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                // The name comes from `presenter.customModeName`, which `NameTextWatcher` sets. A
                // null name throws here.
                Intrinsics.checkNotNullParameter(customModeName, "name");

                // Assumes the repository behind the actions is a `DeviceRepositoryImpl`. Any other
                // type throws `ClassCastException`.
                DeviceRepositoryImpl deviceRepository = (DeviceRepositoryImpl) deviceActions.getRepository();
                deviceRepository.getClass();

                // `invoke()` only builds the flow. The work in it runs when `launchCollect`
                // collects it in the presenter's scope.
                Flow flow = new SaveCustomModeAction(deviceRepository, deviceId, beams, customModeName).invoke();
                ScopesKt.launchCollect(flow, job, new SaveCustomModeContinuation(null));
            }
        }

        // Reached after `launchCollect` returns, or directly when the save was skipped.
        ModeActionsView router = presenter.getRouter();
        if (router != null) {
            router.close();
        }
    }
}
