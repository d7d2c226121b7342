package app.analytics;

import app.analytics.h4_2;
import app.analytics.h_2;
import app.analytics.i_2;
import app.analytics.l_2;
import app.analytics.p6_2;
import app.analytics.x6_2;

import java.util.concurrent.Callable;

/**
 * Background task dispatched by type: type 0 queries the store with a string argument,
 * any other type returns the app instance id if analytics storage consent is granted.
 */
public final class CallableTask implements Callable {


    /** Enclosing instance the task works on. */
    public final Object owner;

    /** Task type identifier; selects the work done in {@link #call()}. */
    public final int taskType;

    /** Additional parameter for the task. */
    public final Object argument;

    /**
     * Creates a new CallableTask.
     *
     * @param owner enclosing instance
     * @param taskType task identifier for dispatch
     * @param argument additional parameter
     */
    public CallableTask(Object owner, int taskType, Object argument) {
        super();
        this.taskType = taskType;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Executes the task selected by the task type.
     *
     * @return the task result, or null if consent is denied
     */
    @Override
    public final Object call() {
        switch (taskType) {
            case 0: {
                // Type 0 requires owner to be an h4_2 and argument to be a String. service.b()
                // runs before the store is used.
                p6_2 service = ((h4_2) owner).a;
                service.b();
                l_2 db = service.p;
                p6_2.H(db);
                return db.K((String) argument);
            }
            default: {
                // Any other type requires owner to be a p6_2 and argument to be an x6_2; other
                // types throw ClassCastException.
                final p6_2 p6 = (p6_2) owner;
                final x6_2 config = (x6_2) argument;
                x2.i_2.f(config.n);
                final i_2 consent = p6.K(config.n);
                // Both the stored consent for config.n and the consent parsed from config.I must
                // grant analytics storage. If either denies it, the task logs and returns null.
                if (consent.f(h_2.ANALYTICS_STORAGE)) {
                    final i_2 bundleConsent = i_2.b(((x6_2) argument).I);
                    if (bundleConsent.f(h_2.ANALYTICS_STORAGE)) {
                        return (String) ((p6_2) owner).I((x6_2) argument).w();
                    }
                }
                ((p6_2) owner).d().A.a("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
    }
}
