package app.tasks;

import android.os.Bundle;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): reads the app
 * instance id (kind 0) or the app id (kind 1), or clears the conditional user property of the given
 * name (kind 2).
 */
public final class SetStringTask implements Runnable {
    private final RemoteTaskQueue queue;
    private final Object argument;
    private final int kind;

    public SetStringTask(RemoteTaskQueue queue, Object argument, int kind) {
        this.queue = queue;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            for (Bundle property : new java.util.ArrayList<>(queue.conditionalUserProperties)) {
                if (argument.equals(property.getString("name"))) {
                    queue.conditionalUserProperties.remove(property);
                }
            }
            return;
        }
        ((ResultHolder) argument).deliverValue(kind == 0 ? queue.appInstanceId : queue.gmpAppId);
    }
}
