/*
 * Holds one value behind Kotlin delegate-style getValue and setValue accessors. setValue calls the
 * beforeChange hook before it stores anything, so a subclass that overrides the hook sees every
 * assignment.
 */
package app.delegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class ObservableProperty<V> {
    public V value;

    public ObservableProperty(V initialValue){
        this.value = initialValue;
    }

    /**
     * The default hook only null-checks the property, so by default assignments go through with no
     * reaction.
     */
    public void beforeChange(final KProperty property){
        Intrinsics.checkNotNullParameter(property, "property");
    }

    public final V getValue(final Object obj, final KProperty<?> property){
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    public final void setValue(final Object obj, final Object newValue, final KProperty property){
        Intrinsics.checkNotNullParameter(property, "property");
        beforeChange(property);
        this.value = (V) newValue;
    }
}
