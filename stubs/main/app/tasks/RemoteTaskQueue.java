package app.tasks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Google Play services measurement service and its connection (not served by any
 * registry, and a remote service): runs each task in order on one thread against the events, user
 * properties and screen this in-memory store keeps.
 */
public final class RemoteTaskQueue {
    public int counter;
    public final String gmpAppId;
    public final String appInstanceId = UUID.randomUUID().toString();
    /**
     * Events only collect in this list and are never uploaded, unlike the measurement service,
     * which sends logged events on to Google Analytics.
     */
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final ArrayList<Bundle> conditionalUserProperties = new ArrayList<>();
    public String userId;
    public String screenName;
    public String screenClass;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public RemoteTaskQueue(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    void record(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
    }
}
