package app.binding;

import layout.LayoutBinding;

/**
 * Holds no views at all; it only satisfies LayoutBinding.
 */
public final class EmptyViewBinding implements LayoutBinding {

    public EmptyViewBinding() {

    }
}
