package app.tasks;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): the user
 * properties whose name starts with the given prefix, the internal ones ("_" first) only when asked.
 */
public final class FetchMapTask implements Runnable {
    private final RemoteTaskQueue queue;
    private final String origin;
    private final String name;
    private final boolean includeInternal;
    private final ResultHolder result;

    public FetchMapTask(RemoteTaskQueue queue, String origin, String name, boolean includeInternal, ResultHolder result) {
        this.queue = queue;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.result = result;
    }

    @Override
    public void run() {
        Bundle found = new Bundle();
        for (Map.Entry<String, Object> property : queue.userProperties.entrySet()) {
            String key = property.getKey();
            if ((includeInternal || !key.startsWith("_")) && (name == null || key.startsWith(name))) {
                Object value = property.getValue();
                if (value instanceof Long) {
                    found.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    found.putDouble(key, (Double) value);
                } else {
                    found.putString(key, String.valueOf(value));
                }
            }
        }
        result.deliver(found);
    }
}
