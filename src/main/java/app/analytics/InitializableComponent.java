package app.analytics;

/**
 * A component that must be initialized exactly once before use.
 *
 * Invariants:
 * - initialized is set by initialize()
 * - checkInitialized() throws IllegalStateException if not initialized
 */
public abstract class InitializableComponent extends ManagedComponent {

    public boolean initialized;

    public InitializableComponent(MeasurementHost host) {
        super(host);
        // Every constructed component increments n.R once.
        n.R++;
    }

    /**
     * Subclass initialization hook.
     *
     * @return false to have the host notified and the component marked as initialized
     */
    public abstract boolean onInitialize();

    /**
     * Public initializer for this component.
     * Manages the initialized flag and delegates to {@link #onInitialize}.
     */
    public final void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        final boolean hasNext = onInitialize();
        // When onInitialize returns true, n.b() is skipped and the flag stays false, so
        // initialize() may be called again.
        if (!hasNext) {
            n.b();
            initialized = true;
        }
    }

    /**
     * Checks that the component is initialized.
     */
    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
