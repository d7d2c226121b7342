/*
 * Binds the fragment_debug layout, whose root is a ScrollView, to seven views: three Material
 * buttons (addBtn, minBtn, applyChanges), the counterValue text, a radio group and two Material
 * switches. Both inflate forms build the layout and end in bind. bind is also the entry point for
 * a view inflated elsewhere, and it constructs the binding only once every view is present. The
 * fields are final, so one binding stays tied to one view tree, and a new inflation needs a new
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout fragment_debug.
 */
public final class FragmentDebugBinding implements ViewBinding {
    private final ScrollView rootView;
    public final MaterialButton addBtn;
    public final MaterialButton applyChanges;
    public final TextView counterValue;
    public final MaterialButton minBtn;
    public final RadioGroup rogerState;
    public final SwitchMaterial switchExtendedFeatures;
    public final SwitchMaterial switchRealState;

    /**
     * Private, so a binding can only come from bind, which guarantees every argument is non-null.
     */
    private FragmentDebugBinding(ScrollView rootView, MaterialButton addBtn, MaterialButton applyChanges, TextView counterValue, MaterialButton minBtn, RadioGroup rogerState, SwitchMaterial switchExtendedFeatures, SwitchMaterial switchRealState) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.applyChanges = applyChanges;
        this.counterValue = counterValue;
        this.minBtn = minBtn;
        this.rogerState = rogerState;
        this.switchExtendedFeatures = switchExtendedFeatures;
        this.switchRealState = switchRealState;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentDebugBinding inflate(LayoutInflater inflater) {
        // Without a parent, nothing is attached and the root's layout_ attributes have no parent
        // to generate params from.
        return inflate(inflater, null, false);
    }

    public static FragmentDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the view is attached at most once: in the addView below,
        // and only on request. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDebugBinding bind(View rootView) {
        // findChildViewById searches the descendants of rootView, not rootView itself. The first
        // absent id ends bind with a NullPointerException carrying that id's resource name.
        MaterialButton addBtn = ViewBindings.findChildViewById(rootView, R.id.addBtn);
        if (addBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addBtn));
        }
        MaterialButton applyChanges = ViewBindings.findChildViewById(rootView, R.id.applyChanges);
        if (applyChanges == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.applyChanges));
        }
        TextView counterValue = ViewBindings.findChildViewById(rootView, R.id.counterValue);
        if (counterValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counterValue));
        }
        MaterialButton minBtn = ViewBindings.findChildViewById(rootView, R.id.minBtn);
        if (minBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.minBtn));
        }
        RadioGroup rogerState = ViewBindings.findChildViewById(rootView, R.id.rogerState);
        if (rogerState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rogerState));
        }
        SwitchMaterial switchExtendedFeatures = ViewBindings.findChildViewById(rootView, R.id.switchExtendedFeatures);
        if (switchExtendedFeatures == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchExtendedFeatures));
        }
        SwitchMaterial switchRealState = ViewBindings.findChildViewById(rootView, R.id.switchRealState);
        if (switchRealState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchRealState));
        }
        // The root is cast to ScrollView, so a layout with another root type throws
        // ClassCastException here, after all the lookups have succeeded.
        return new FragmentDebugBinding((ScrollView) rootView, addBtn, applyChanges, counterValue, minBtn, rogerState, switchExtendedFeatures, switchRealState);
    }
}
