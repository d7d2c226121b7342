/*
 * MeasurementService implemented by enqueueing task objects on a shared RemoteTaskQueue. Setters
 * and loggers enqueue a task and return at once. Getters create a ResultHolder, enqueue a task
 * that fills it, then block the calling thread for up to a fixed timeout. They fall back to a
 * default when no usable answer arrives. Some task classes are reused with different trailing int
 * codes, so the code picks the operation, and changing a code changes which operation runs.
 * Blocking getters should not be called where a wait of up to 10 s is unacceptable.
 */
package app.remote;

import android.os.BaseBundle;
import android.os.Bundle;

import app.analytics.MeasurementService;

import app.tasks.PutBundleTask;
import app.tasks.FetchListTask;
import app.tasks.GetStringTask;
import app.tasks.SetStringTask;
import app.tasks.FetchMapTask;
import app.tasks.GetIntTask;
import app.tasks.PublishEventTask;
import app.tasks.ResultHolder;
import app.tasks.RemoteTaskQueue;
import app.tasks.SendEventTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class RemoteServiceClient implements MeasurementService {
    public final RemoteTaskQueue dispatcher;

    public RemoteServiceClient(RemoteTaskQueue remoteTaskQueue) {
        this.dispatcher = remoteTaskQueue;
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        // This is fire-and-forget: nothing waits for the task to run.
        remoteTaskQueue.enqueue(new PutBundleTask(remoteTaskQueue, origin, name, bundle));
    }

    @Override
    public int getMaxUserProperties(String origin) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        // getClass() here only dereferences the queue, so a null queue fails before any holder is
        // created.
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new GetIntTask(remoteTaskQueue, origin, resultHolder));
        // This waits up to 10 s. When unwrap yields null, for example on timeout, the method
        // returns 25.
        Integer num = (Integer) ResultHolder.unwrap(resultHolder.awaitBundle(10000L), Integer.class);
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public long getCurrentTimeMillis() {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new GetStringTask(remoteTaskQueue, resultHolder, 1));
        // The wait here is only 500 ms, so a slow queue quickly falls through to the random
        // fallback.
        Long l = (Long) ResultHolder.unwrap(resultHolder.awaitBundle(500L), Long.class);
        if (l != null) {
            return l.longValue();
        }
        // No answer in time: fall back to a random value made distinct by the counter
        long nextLong = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong();
        // The counter is bumped on every fallback, so repeated fallbacks add 1, 2, 3 and so on. If
        // the counter was 4, this returns nextLong + 5. The sum wraps around on long overflow.
        int i = remoteTaskQueue.counter + 1;
        remoteTaskQueue.counter = i;
        return nextLong + i;
    }

    @Override
    public String getAppInstanceId() {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new SetStringTask(remoteTaskQueue, resultHolder, 0));
        // This waits at most 50 ms, much less than the other getters, and returns whatever
        // awaitString yields.
        return (String) resultHolder.awaitString(50L);
    }

    @Override
    public String getGmpAppId() {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new SetStringTask(remoteTaskQueue, resultHolder, 1));
        return (String) resultHolder.awaitString(500L);
    }

    @Override
    public void clearConditionalUserProperty(String name) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        // The name goes into the task instead of a holder, so no result is awaited.
        remoteTaskQueue.enqueue(new SetStringTask(remoteTaskQueue, name, 2));
    }

    @Override
    public List getConditionalUserProperties(String origin, String name) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new FetchListTask(remoteTaskQueue, origin, name, resultHolder));
        // This waits up to 5 s. A null result becomes the immutable empty list, so callers cannot
        // add to it.
        List list = (List) ResultHolder.unwrap(resultHolder.awaitBundle(5000), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public Map getUserProperties(String origin, String name, boolean includeInternal) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new FetchMapTask(remoteTaskQueue, origin, name, includeInternal, resultHolder));
        BaseBundle result = resultHolder.awaitBundle(5000L);
        // A missing or empty bundle both give the immutable empty map.
        if (result == null || result.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(result.size());
        for (String key : result.keySet()) {
            Object value = result.get(key);
            // Only Double, Long and String values are copied, and every other value type is
            // dropped. For example, {a: 1L, b: true, c: "x"} becomes {a: 1L, c: "x"}.
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    @Override
    public void setConditionalUserProperty(Bundle bundle) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        // SendEventTask with code 0 carries the bundle. setUserId reuses the class with code 2 and
        // a string.
        remoteTaskQueue.enqueue(new SendEventTask(remoteTaskQueue, bundle, 0));
    }

    @Override
    public void setUserId(String userId) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        remoteTaskQueue.enqueue(new SendEventTask(remoteTaskQueue, userId, 2));
    }

    @Override
    public void logEventInternal(String origin, String name, Bundle bundle) {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        // Unlike logEvent, this uses PublishEventTask and passes a true flag. Nothing waits for
        // it.
        remoteTaskQueue.enqueue(new PublishEventTask(remoteTaskQueue, origin, name, bundle, true));
    }

    @Override
    public String getCurrentScreenName() {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new GetStringTask(remoteTaskQueue, resultHolder, 2));
        // This uses GetStringTask with code 2, next to codes 0 and 1 used by getCurrentScreenClass
        // and getCurrentTimeMillis. It waits up to 500 ms.
        return (String) resultHolder.awaitString(500L);
    }

    @Override
    public String getCurrentScreenClass() {
        RemoteTaskQueue remoteTaskQueue = this.dispatcher;
        remoteTaskQueue.getClass();
        ResultHolder resultHolder = new ResultHolder();
        remoteTaskQueue.enqueue(new GetStringTask(remoteTaskQueue, resultHolder, 0));
        // This uses code 0 of GetStringTask and the same 500 ms wait as the screen name getter.
        return (String) resultHolder.awaitString(500L);
    }
}
