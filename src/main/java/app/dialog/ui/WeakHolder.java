/*
 * Mutable holder for a weak reference, so the target can still be garbage-collected.
 */
package app.dialog.ui;

import java.lang.ref.WeakReference;

public final class WeakHolder<T> {
    public WeakReference<T> reference;
}
