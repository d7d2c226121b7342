package app.tasks;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): the conditional
 * user properties of an origin whose name starts with the given prefix.
 */
public final class FetchListTask implements Runnable {
    private final RemoteTaskQueue queue;
    private final String origin;
    private final String name;
    private final ResultHolder result;

    public FetchListTask(RemoteTaskQueue queue, String origin, String name, ResultHolder result) {
        this.queue = queue;
        this.origin = origin;
        this.name = name;
        this.result = result;
    }

    @Override
    public void run() {
        ArrayList<Bundle> found = new ArrayList<>();
        for (Bundle property : queue.conditionalUserProperties) {
            String propertyName = String.valueOf(property.getString("name"));
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (name == null || propertyName.startsWith(name))) {
                found.add(property);
            }
        }
        result.deliverValue(found);
    }
}
