package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import layout.LayoutBinding;

/**
 * Holds a single RecyclerView, final and set at construction.
 */
public final class ListBinding implements LayoutBinding {

    public final RecyclerView recyclerView;

    public ListBinding(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
    }
}
