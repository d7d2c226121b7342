/*
 * Handles a new device name from the configuration screen. When the presenter has a scope, it
 * builds a rename flow for the current device and passes it to launchCollect together with a
 * result collector. It returns Unit in every case.
 */
package app.torderia;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;

import flows.FlowWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import device.repository.DeviceRepository;
import device.repository.DeviceRepositoryImpl;
import device.repository.RenameDeviceCoroutine;
import kotlinx.coroutines.CoroutineScope;

import app.dialog.ui.ScopesKt;


/**
 * Saves a new name entered for the configured device.
 */
public final class DeviceNameListener extends Lambda<Unit> implements Function1<String, Unit> {
  public final RogerConfigurationFragment fragment;

  public DeviceNameListener(RogerConfigurationFragment rogerConfigurationFragment) {
    super(1);
    this.fragment = rogerConfigurationFragment;
  }

  @Override
  public final Unit invoke(String newName) {
    RogerConfigurationPresenter presenter = this.fragment.getPresenter();
    MapiDevice currentDevice = presenter.device;
    // The old name is read before the rename starts and goes to the collector along with the new
    // one.
    String oldName = currentDevice.getName();
    CoroutineScope scope = presenter.job;
    // With no scope, nothing is sent and the entered name is dropped.
    if (scope != null) {
      DeviceRepository configInteractor = presenter.configInteractor;
      MapiDevice device = presenter.device;
      // Requires the concrete repository implementation; any other implementation throws
      // ClassCastException.
      DeviceRepositoryImpl deviceRepository = (DeviceRepositoryImpl) configInteractor;
      RenameDeviceCoroutine coroutine = new RenameDeviceCoroutine(deviceRepository, device, newName);
      ScopesKt.launchCollect(new FlowWrapper<>(coroutine), scope, new app.torderia.RenameDeviceCoroutine(presenter, newName, oldName, null));
    }
    return Unit.INSTANCE;
  }
}
