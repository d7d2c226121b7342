package app.tasks;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a Play services measurement internal (not served by any registry): the answer a task
 * delivers, awaited for at most a given time; a single value is kept under "r".
 */
public final class ResultHolder {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile Bundle result;

    public void deliver(Bundle bundle) {
        result = bundle;
        delivered.countDown();
    }

    void deliverValue(Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof String) {
            bundle.putString("r", (String) value);
        } else if (value instanceof Long) {
            bundle.putLong("r", (Long) value);
        } else if (value instanceof Integer) {
            bundle.putInt("r", (Integer) value);
        } else {
            bundle.putParcelableArrayList("r", (java.util.ArrayList) value);
        }
        deliver(bundle);
    }

    public Bundle awaitBundle(long timeoutMillis) {
        try {
            delivered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return result;
    }

    public Object awaitString(long timeoutMillis) {
        return unwrap(awaitBundle(timeoutMillis), String.class);
    }

    public static Object unwrap(Bundle bundle, Class type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
