/*
 * Handler that records, in a caller-supplied one-element array, whether any accepted value
 * satisfied the predicate, and asks to stop once one has.
 */
package app.util;

public final class FirstMatchSink extends Traversal.Handler {

    @Override
    public final Object result() {
        return found[0];
    }

    @Override
    public final boolean accept(Object value) {
        // The predicate must return a Boolean; a null or any other result throws here.
        if ((Boolean) predicate.invoke(value))
            found[0] = true;

        // There is no need to further continue accepting events
        return !found[0];
    }

    public final kotlin.jvm.functions.Function1 predicate;
    public final boolean[] found;

    public FirstMatchSink(kotlin.jvm.functions.Function1 predicate, boolean[] target) {
        this.predicate = predicate;
        this.found = target;
    }
}
