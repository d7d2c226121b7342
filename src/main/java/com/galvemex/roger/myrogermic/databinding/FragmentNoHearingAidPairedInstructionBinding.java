/*
 * Binds the single got-it button of an inflated no_hearing_aid_paired_instruction layout with a
 * LinearLayout root. Creation always goes through bind, which throws unless the button is found,
 * so gotItBtn is never null on an instance.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_no_hearing_aid_paired_instruction.
 */
public final class FragmentNoHearingAidPairedInstructionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton gotItBtn;

    private FragmentNoHearingAidPairedInstructionBinding(LinearLayout rootView, MaterialButton gotItBtn) {
        this.rootView = rootView;
        this.gotItBtn = gotItBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNoHearingAidPairedInstructionBinding inflate(LayoutInflater inflater) {
        // Convenience for an unparented, unattached inflate whose root keeps no LayoutParams from
        // a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentNoHearingAidPairedInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Fixed attachToRoot false keeps the returned view as the LinearLayout root;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_no_hearing_aid_paired_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNoHearingAidPairedInstructionBinding bind(View rootView) {
        MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, R.id.gotItBtn);
        if (gotItBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gotItBtn));
        }
        // The root cast follows the lookup, so a root of another class, e.g. a ConstraintLayout,
        // throws ClassCastException even though gotItBtn exists.
        return new FragmentNoHearingAidPairedInstructionBinding((LinearLayout) rootView, gotItBtn);
    }
}
