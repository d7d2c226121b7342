package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Base component bound to a host.
 */
public class ManagedComponent extends EnginePart {

    /**
     * Creates a new component with the given host.
     *
     * @param host The host instance this component belongs to
     */
    public ManagedComponent(MeasurementHost host) {
        super(host, 0);
        // Preconditions.checkNotNull(host) runs only after the superclass constructor has already received host.
        Preconditions.checkNotNull(host);
    }

    /**
     * Delegates the check to the host's scheduler.
     */
    @Override
    public final void g() {
        // Final, so subclasses cannot change this check; g() is called on the object that n.a()
        // returns.
        n.a().g();
    }
}
