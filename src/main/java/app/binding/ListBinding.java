/*
 * Wraps one RecyclerView given by the caller; its parent is returned as the root, or null while
 * the list is detached.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public ListBinding(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return (View) recyclerView.getParent();
    }
}
