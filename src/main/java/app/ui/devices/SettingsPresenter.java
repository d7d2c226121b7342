/*
 * Presenter for the device list. It collects device lists from the device source, mirrors them
 * into an ordered set, and pushes snapshots to the view. It also starts one connection watch per
 * device, and that watch's updates flip the device's connected flag. The devices set and the jobs
 * list are shared with the collectors it launches, which run in the coroutine scope held in the
 * inherited job field. onViewAttached and forgetDevice do nothing while that scope is null.
 */
package app.ui.devices;

import kotlin.ResultKt;

import app.dialog.ui.ScopesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.injection.BasePresenter;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import sources.ConnectionTracker;
import sources.DeviceSource;
import sources.DevicesFlowSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import flows.CollectingFlow;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SettingsPresenter extends BasePresenter<DeviceListView, SettingsView> {
    /**
     * Insertion-ordered set that keeps the source's order and stores equal devices once. The count
     * used for the add button can therefore be lower than the size of the emitted list.
     */
    public final LinkedHashSet<MapiDevice> devices;
    /**
     * Connection-watch jobs, one per device in the last emitted list. Only these jobs are
     * cancelled on detach.
     */
    public final ArrayList<Job> jobs;
    public final DeviceSource deviceSource;
    public final ConnectionTracker connectionTracker;

    public SettingsPresenter(CoroutineDispatcher taskHandler,
                             DevicesFlowSource deviceSource,
                             ConnectionTracker connectionTracker) {
        super(taskHandler);
        this.deviceSource = deviceSource;
        this.connectionTracker = connectionTracker;
        this.devices = new LinkedHashSet<>();
        this.jobs = new ArrayList<>();
    }

    @Override
    public void onViewDetached() {
        for (Job job : jobs) {
            // Cancelling and clearing the jobs lets the next list emission start a fresh set of
            // watches, with no earlier watch still updating devices.
            job.cancel(null);
        }
        jobs.clear();
    }

    @Override
    public void onViewAttached() {
        CoroutineScope job = this.job;
        if (job == null) return;

        // The job for this collection is not added to jobs, so onViewDetached does not cancel it
        // through that list.
        ScopesKt.launchCollect(((DevicesFlowSource) deviceSource).observeDevices(), job, new DevicesCollector(null));
    }

    /** Forgets the device, then shows the paired devices again. */
    public final void forgetDevice(MapiDevice device) {
        CoroutineScope job = this.job;
        if (job == null) return;
        // Whatever the forget call emits is handled like a normal device-list emission: the set
        // contents are replaced, the view is redrawn, and the connection watches are restarted.
        ScopesKt.launchCollect(((DevicesFlowSource) deviceSource).forgetDevice(device), job, new DevicesCollector(null));
    }

    public static final int INITIAL_STATE = 0;

    @DebugMetadata(
            c = "com.galvemex.roger.myrogermic.ui.settings.SettingsPresenter$onTakeView$1$1",
            f = "SettingsPresenter.kt",
            l = {},
            m = "invokeSuspend"
    )
    private final class DevicesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
        // Last emitted device list. create sets it, and invokeSuspend casts it to
        // List<MapiDevice>.
        public Object devices;

        public DevicesCollector(Continuation<? super DevicesCollector> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            DevicesCollector devicesFlow = new DevicesCollector((Continuation) completion);
            devicesFlow.devices = value;
            return (Continuation<Unit>) (Continuation) devicesFlow;
        }

        @Override
        public final Object invoke(Object object, Object object2) {
            return ((DevicesCollector) (Object) create(object, (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            List<MapiDevice> devices = (List<MapiDevice>) this.devices;

            // Clear followed by addAll replaces the contents while keeping the same set object,
            // which ConnectionUpdateCollector also reads. An empty emission leaves no devices and
            // no watches.
            SettingsPresenter.this.devices.clear();
            SettingsPresenter.this.devices.addAll(devices);

            DeviceListView view = (DeviceListView) SettingsPresenter.this.getView();
            if (view != null) {
                // The add button shows while there are fewer than 10 devices: 9 shows it, and 10
                // or more hides it.
                boolean showAddButton = SettingsPresenter.this.devices.size() < 10;
                view.showDevices(CollectionsKt.toList(SettingsPresenter.this.devices), showAddButton);
            }

            CoroutineScope job = SettingsPresenter.this.job;
            if (job != null) {
                // Every emission replaces the connection watches with one for each device. Each job
                // is kept so the next emission or onViewDetached can cancel it.
                for (Job old : SettingsPresenter.this.jobs) {
                    old.cancel(null);
                }
                SettingsPresenter.this.jobs.clear();
                Iterator<MapiDevice> it = SettingsPresenter.this.devices.iterator();
                while (it.hasNext()) {
                    MapiDevice device = it.next();
                    SettingsPresenter.this.jobs.add(
                            ScopesKt.launchCollect(
                                    new CollectingFlow(
                                            SettingsPresenter.this.connectionTracker.observeConnection(device.getId()),
                                            new TrackConnectionUpdatesContinuation(device, null)
                                    ),
                                    job,
                                    new ConnectionUpdateCollector(SettingsPresenter.this, null)
                            )
                    );
                }
            }

            return Unit.INSTANCE;
        }
    }
}
