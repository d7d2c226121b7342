package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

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
                // Type 0 requires owner to be a MeasurementEntryPoint and argument to be a String.
                // service.b() runs before the store is used.
                MeasurementEngine service = ((MeasurementEntryPoint) owner).a;
                service.b();
                MeasurementStore db = service.p;
                MeasurementEngine.H(db);
                return db.K((String) argument);
            }
            default: {
                // Any other type requires owner to be a MeasurementEngine and argument to be an
                // AppMeasurementConfig; other types throw ClassCastException.
                final MeasurementEngine engine = (MeasurementEngine) owner;
                final AppMeasurementConfig config = (AppMeasurementConfig) argument;
                Preconditions.checkNotNull(config.n);
                final StorageConsent consent = engine.K(config.n);
                // Both the stored consent for config.n and the consent parsed from config.I must
                // grant analytics storage. If either denies it, the task logs and returns null.
                if (consent.f(StorageKind.ANALYTICS_STORAGE)) {
                    final StorageConsent bundleConsent = StorageConsent.b(config.I);
                    if (bundleConsent.f(StorageKind.ANALYTICS_STORAGE)) {
                        return engine.I(config).w();
                    }
                }
                engine.d().A.a("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
    }
}
