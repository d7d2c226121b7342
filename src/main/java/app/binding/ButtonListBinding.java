/*
 * Pairs a Material button with a RecyclerView. bind finds both by id inside an already inflated
 * view, and getRoot answers with the button's parent.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {

    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public ButtonListBinding(MaterialButton button, RecyclerView recyclerView) {

        this.button = button;
        this.recyclerView = recyclerView;
    }

    /** Binds layout fragment_roger_on_settings: the add button and the list of paired devices. */
    public static ButtonListBinding bind(View view) {
        // findViewById returns null for an absent id, and a view of another type fails the cast
        // into the constructor's parameter types.
        return new ButtonListBinding(view.findViewById(com.galvemex.roger.myrogermic.R.id.addRogerBtn),
                view.findViewById(com.galvemex.roger.myrogermic.R.id.devicesList));
    }

    @Override
    public View getRoot() {
        return (View) button.getParent();
    }
}
