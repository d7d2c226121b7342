package app.tasks;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): the most user
 * properties an app may set.
 */
public final class GetIntTask implements Runnable {
    private static final int MAX_USER_PROPERTIES = 25;
    private final RemoteTaskQueue queue;
    private final String origin;
    private final ResultHolder result;

    public GetIntTask(RemoteTaskQueue queue, String origin, ResultHolder result) {
        this.queue = queue;
        this.origin = origin;
        this.result = result;
    }

    @Override
    public void run() {
        result.deliverValue(MAX_USER_PROPERTIES);
    }
}
