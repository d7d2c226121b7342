package app.analytics;

import app.analytics.i4_2;
import app.analytics.z3_2;

/**
 * Base component bound to a host.
 */
public class ManagedComponent extends i4_2 {

    /**
     * Creates a new component with the given host.
     *
     * @param host The host instance this component belongs to
     */
    public ManagedComponent(z3_2 host) {
        super(host, 0);
        // x2.i_2.f(host) runs only after the superclass constructor has already received host.
        x2.i_2.f(host);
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
