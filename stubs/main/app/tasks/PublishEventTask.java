package app.tasks;

import android.os.Bundle;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): logs an event
 * the app itself raised.
 */
public final class PublishEventTask implements Runnable {
    private final RemoteTaskQueue queue;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean internal;

    public PublishEventTask(RemoteTaskQueue queue, String origin, String name, Bundle params, boolean internal) {
        this.queue = queue;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.internal = internal;
    }

    @Override
    public void run() {
        queue.record(internal ? "auto" : origin, name, params);
    }
}
