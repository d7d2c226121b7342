/*
 * One Lifecycle Observer class serves two fragments, chosen by observerKind. Kind 0 watches a
 * reconnect flag on the home fragment; when the flag is true, it marks the current device
 * disconnected outside the real-device flow and asks the presenter to fetch the device again. Any
 * other kind watches a confirmation on the configuration fragment; when true, it launches a flow
 * that forgets the presenter's device and is collected in the presenter's job scope.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.injection.BaseFragment;
import app.torderia.ForgetDeviceConfirmedContinuation;
import app.torderia.ForgetDeviceResultContinuation;
import app.torderia.RogerConfigurationPresenter;
import app.dialog.ui.ScopesKt;
import kotlinx.coroutines.CoroutineScope;
import flows.FlowWrapper;
import app.eventloop.FlowBuilder;
import device.repository.DeviceRepository;
import device.repository.DeviceRepositoryImpl;
import device.repository.ForgetDeviceCoroutine;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;
import com.galvemex.roger.myrogermic.ui.torderia.RogerConfigurationFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReconnectOrConfigObserver implements Observer {
    // 0: reconnect observer of HomeFragment, otherwise: forget-device observer of RogerConfigurationFragment
    public final int observerKind;
    /**
     * Cast to the fragment type that matches observerKind, so a mismatched pair throws
     * ClassCastException on the first change.
     */
    public final BaseFragment fragment;

    public ReconnectOrConfigObserver(BaseFragment baseFragment, int i) {
        this.observerKind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object bool) {
        switch (this.observerKind) {
            case 0 -> {
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                Boolean reconnect = (Boolean) bool;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(reconnect, "reconnect");
                // A false value leaves the device and presenter untouched.
                if (reconnect.booleanValue()) {
                    HomePresenter presenter = homeFragment.getPresenter();
                    // Only outside the real-device flow is the device marked disconnected before
                    // the refetch; in the real-device flow, fetchDevice runs with the device as it
                    // is.
                    if (!presenter.preferences.isRealDeviceFlow()) {
                        MapiDevice mapiDevice = presenter.device;
                        // With no device loaded, the flag step is skipped and the fetch still
                        // runs.
                        if (mapiDevice != null) {
                            mapiDevice.setConnected(false);
                        }
                    }
                    presenter.fetchDevice();
                }
            }
            default -> {
                RogerConfigurationFragment configFragment = (RogerConfigurationFragment) this.fragment;
                Boolean confirmed = (Boolean) bool;
                Intrinsics.checkNotNullParameter(configFragment, "this$0");
                RogerConfigurationPresenter presenter = configFragment.getPresenter();
                Intrinsics.checkNotNullExpressionValue(confirmed, "it");
                if (confirmed.booleanValue()) {
                    // job is the scope the forget flow is collected in; when it is null, the
                    // confirmation is dropped without any other effect.
                    CoroutineScope connectionState = presenter.job;
                    if (connectionState != null) {
                        DeviceRepository repository = presenter.configInteractor;
                        MapiDevice mapiDevice2 = presenter.device;
                        if (mapiDevice2 != null) {
                            // The repository is cast to DeviceRepositoryImpl, so any other
                            // DeviceRepository held in configInteractor throws ClassCastException
                            // here.
                            DeviceRepositoryImpl repositoryImpl = (DeviceRepositoryImpl) repository;
                            ForgetDeviceCoroutine forgetDevice = new ForgetDeviceCoroutine(repositoryImpl, mapiDevice2);
                            // The forget call is wrapped in a FlowWrapper and chained with
                            // ForgetDeviceConfirmedContinuation through FlowBuilder.flatMapConcat.
                            // It is then collected in the job scope, with
                            // ForgetDeviceResultContinuation passed as the collector.
                            ScopesKt.launchCollect(FlowBuilder.flatMapConcat(new FlowWrapper<>(forgetDevice), new ForgetDeviceConfirmedContinuation(presenter, null)), connectionState, new ForgetDeviceResultContinuation(presenter, null));
                        } else {
                            // A null device here means the presenter's device was never set, so an
                            // uninitialized-property exception is thrown instead of forgetting.
                            Intrinsics.throwUninitializedPropertyAccessException("device");
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
