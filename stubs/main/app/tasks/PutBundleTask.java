package app.tasks;

import android.os.Bundle;

/** Stand-in for a Play services measurement internal (not served by any registry): logs an event. */
public final class PutBundleTask implements Runnable {
    private final RemoteTaskQueue queue;
    private final String origin;
    private final String name;
    private final Bundle params;

    public PutBundleTask(RemoteTaskQueue queue, String origin, String name, Bundle params) {
        this.queue = queue;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        queue.record(origin, name, params);
    }
}
