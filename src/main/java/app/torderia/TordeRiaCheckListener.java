/*
 * Reacts to the range-extender switch on the configuration screen. When the presenter has a scope,
 * it builds an enable-range-extender flow for the current device and passes it to launchCollect
 * with a collector. It then asks the view to show an on or off message.
 */
package app.torderia;

import android.widget.CompoundButton;

import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;

import flows.FlowWrapper;
import kotlinx.coroutines.CoroutineScope;

import device.repository.DeviceRepository;
import device.repository.DeviceRepositoryImpl;
import device.repository.EnableRangeExtenderCoroutine;

import app.dialog.ui.ScopesKt;


public final class TordeRiaCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final RogerConfigurationFragment fragment;

  public TordeRiaCheckListener(RogerConfigurationFragment rogerConfigurationFragment) {
    this.fragment = rogerConfigurationFragment;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    RogerConfigurationPresenter presenter = this.fragment.getPresenter();
    CoroutineScope scope = presenter.job;
    // Without a scope the request is skipped, but the message below is still shown.
    if (scope != null) {
      DeviceRepository configInteractor = presenter.configInteractor;
      MapiDevice device = presenter.device;
      String id = device.getId();
      // The firmware interactor's current enabled state travels with the device id and the new
      // checked value.
      boolean enabled = presenter.firmwareInteractor.isEnabled();
      DeviceRepositoryImpl deviceRepository = (DeviceRepositoryImpl) configInteractor;
      EnableRangeExtenderCoroutine coroutine = new EnableRangeExtenderCoroutine(deviceRepository, id, isChecked, enabled);
      ScopesKt.launchCollect(new FlowWrapper<>(coroutine), scope, new RangeExtenderCheckCoroutine(null));
    }
    TordeRiaView view = presenter.getView();
    if (view != null) {
      // The message follows the switch position, not the request's result. For example, turning
      // the switch on shows range_extender_on.
      view.showMessage(isChecked ? R.string.range_extender_on : R.string.range_extender_off);
    }
  }
}
