package app.tasks;

import android.os.Bundle;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): sets a
 * conditional user property (kind 0) or the user id (kind 2).
 */
public final class SendEventTask implements Runnable {
    private final RemoteTaskQueue queue;
    private final Object argument;
    private final int kind;

    public SendEventTask(RemoteTaskQueue queue, Object argument, int kind) {
        this.queue = queue;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            queue.conditionalUserProperties.add((Bundle) argument);
        } else {
            queue.userId = (String) argument;
        }
    }
}
