package app.tasks;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): reads the current
 * screen class (kind 0), the current time (kind 1) or the current screen name (kind 2).
 */
public final class GetStringTask implements Runnable {
    private final RemoteTaskQueue queue;
    private final ResultHolder result;
    private final int kind;

    public GetStringTask(RemoteTaskQueue queue, ResultHolder result, int kind) {
        this.queue = queue;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            result.deliverValue(System.currentTimeMillis());
        } else {
            result.deliverValue(kind == 0 ? queue.screenClass : queue.screenName);
        }
    }
}
