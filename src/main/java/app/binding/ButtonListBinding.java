package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a button and a RecyclerView, each set once in the constructor.
 */
public final class ButtonListBinding implements ViewBinding {

    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public ButtonListBinding(MaterialButton button, RecyclerView recyclerView) {

        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return (View) button.getParent();
    }
}
