/*
 * Single checked-change listener reused for two switches, chosen by switchIndex: index 0 drives
 * the analytics data-sharing switch on an AnalyticsFragment, any other index drives the spatial
 * multi-beam switch on a RogerConfigurationFragment. The owner is cast to the type matching the
 * index, so pairing an index with the wrong fragment throws ClassCastException. The analytics
 * branch writes the preference and shows a message through the presenter's view; the multi-beam
 * branch starts a device update only when the new state differs from the stored device state, and
 * always shows a message.
 */
package app.ui.analyticsflow;

import android.widget.CompoundButton;

import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.analytics.AnalyticsFragment;
import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;

import app.dialog.ui.ScopesKt;

import kotlinx.coroutines.flow.FlowKt;

import flows.FlowWrapper;

import app.headset.MicMode;
import app.headset.RogerDeviceState;

import app.injection.BaseFragment;

import device.repository.DeviceRepository;
import device.repository.DeviceRepositoryImpl;
import device.repository.EnableMultiBeamCoroutine;

import app.torderia.MultibeamCheckContinuation;
import app.torderia.MultibeamCheckCoroutine;
import app.torderia.TordeRiaView;
import app.torderia.RogerConfigurationPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int switchIndex;
   public final BaseFragment owner;

   public SwitchCheckedListener(BaseFragment owner, int switchIndex) {
      this.switchIndex = switchIndex;
      this.owner = owner;
   }

   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      switch(this.switchIndex) {
      case 0:
         AnalyticsFragment analyticsFragment = (AnalyticsFragment)this.owner;
         AnalyticsPresenter analyticsPresenter = analyticsFragment.presenter;
         if (analyticsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
         } else {
            // Turning on saves the preference before the message; turning off shows the message
            // first and saves after.
            if (checked) {
               analyticsPresenter.preferences.setShareDataUsage(checked);
               AnalyticsView view = analyticsPresenter.getView();
               if (view != null) {
                  view.showMessage(R.string.setting_analytics_on);
               }
            } else {
               AnalyticsView view = analyticsPresenter.getView();
               if (view != null) {
                  view.showMessage(R.string.setting_analytics_off);
               }
               analyticsPresenter.preferences.setShareDataUsage(checked);
            }
         }
         break;
      default:
         RogerConfigurationFragment configFragment = (RogerConfigurationFragment)this.owner;
         RogerConfigurationPresenter configPresenter = configFragment.getPresenter();
         // No device command is sent while the presenter has no job, while no device state is
         // known, or when the switch already matches spatialMultiBeamEnabled.
         if (configPresenter.job != null) {
            RogerDeviceState deviceState = configPresenter.deviceConfig;
            if (deviceState != null) {
               if (checked != deviceState.micModeParams.spatialMultiBeamEnabled) {
                  DeviceRepository repository = configPresenter.configInteractor;
                  MapiDevice device = configPresenter.device;

                  if (device == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("device");
                  } else {
                     String id = device.getId();
                     MicMode micMode = deviceState.micMode;
                     boolean autoMode = deviceState.micModeParams.micModeAuto;
                     DeviceRepositoryImpl impl = (DeviceRepositoryImpl)repository;

                     // The command passes the current mic mode and auto flag along with the
                     // requested multi-beam state.
                     EnableMultiBeamCoroutine coroutine = new EnableMultiBeamCoroutine(impl, id, micMode, autoMode, checked);
                     // The request is wrapped in a flow; each emission goes to
                     // MultibeamCheckContinuation with the presenter and the state read above, and
                     // collection is launched with the presenter's job.
                     ScopesKt.launchCollect(
                        FlowKt.onEach(new FlowWrapper<>(coroutine), new MultibeamCheckContinuation(configPresenter, deviceState, null)),
                        configPresenter.job,
                        new MultibeamCheckCoroutine(null));
                  }
               }
            }
         }

         // The message follows the switch even when no command was sent.
         TordeRiaView configView = configPresenter.getView();
         if (configView != null) {
            configView.showMessage(checked ? R.string.multibeam_on : R.string.multibeam_off);
         }
      }
   }
}
