/*
 * Binds the table mode screen: two TableModeView instances, two microphone ImageViews, an info
 * icon, delete, save and select-all buttons, and two Groups. inflate builds fragment_table_mode
 * and passes it to bind. bind looks up all ten ids in declaration order and builds the object only
 * when every one is found. Each Group's visibility sets the visibility of the views it references,
 * so the lock and multibeam sets can each be shown or hidden by one call.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.utils.TableModeView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_table_mode.
 */
public final class FragmentTableModeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Three MaterialButtons, three ImageViews and two TableModeViews share types. The
     * constructor's argument order is therefore the only thing tying each view to its field, and a
     * swap there would still compile.
     */
    public final MaterialButton deleteBtn;
    public final ImageView infoBtn;
    /**
     * lockModeGroup and multiBeamGroup are separate Groups with separate ids. Changing one's
     * visibility leaves the other's views as they are.
     */
    public final Group lockModeGroup;
    public final ImageView micBtn;
    public final Group multiBeamGroup;
    public final MaterialButton saveBtn;
    public final MaterialButton selectAllBtn;
    public final ImageView smallMicBtn;
    /**
     * smallTable and tableModeView are distinct instances found by distinct ids. Nothing here
     * copies state from one to the other, so each must be updated on its own.
     */
    public final TableModeView smallTable;
    public final TableModeView tableModeView;

    private FragmentTableModeBinding(ConstraintLayout rootView, MaterialButton deleteBtn, ImageView infoBtn, Group lockModeGroup, ImageView micBtn, Group multiBeamGroup, MaterialButton saveBtn, MaterialButton selectAllBtn, ImageView smallMicBtn, TableModeView smallTable, TableModeView tableModeView) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.infoBtn = infoBtn;
        this.lockModeGroup = lockModeGroup;
        this.micBtn = micBtn;
        this.multiBeamGroup = multiBeamGroup;
        this.saveBtn = saveBtn;
        this.selectAllBtn = selectAllBtn;
        this.smallMicBtn = smallMicBtn;
        this.smallTable = smallTable;
        this.tableModeView = tableModeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no container layout parameters and no attaching. The caller adds getRoot()
     * to its own container.
     */
    public static FragmentTableModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTableModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and then added with addView only when asked. This
        // keeps the parent's layout parameters and adds the root once; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_table_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView, not rootView itself. The first missing id, from
     * deleteBtn through tableModeView, throws a NullPointerException with its resource name, and
     * later ids are not checked.
     */
    public static FragmentTableModeBinding bind(View rootView) {
        MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
        if (deleteBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.deleteBtn));
        }
        ImageView infoBtn = ViewBindings.findChildViewById(rootView, R.id.infoBtn);
        if (infoBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.infoBtn));
        }
        Group lockModeGroup = ViewBindings.findChildViewById(rootView, R.id.lockModeGroup);
        if (lockModeGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lockModeGroup));
        }
        ImageView micBtn = ViewBindings.findChildViewById(rootView, R.id.micBtn);
        if (micBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.micBtn));
        }
        Group multiBeamGroup = ViewBindings.findChildViewById(rootView, R.id.multiBeamGroup);
        if (multiBeamGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.multiBeamGroup));
        }
        MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, R.id.saveBtn);
        if (saveBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.saveBtn));
        }
        MaterialButton selectAllBtn = ViewBindings.findChildViewById(rootView, R.id.selectAllBtn);
        if (selectAllBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selectAllBtn));
        }
        ImageView smallMicBtn = ViewBindings.findChildViewById(rootView, R.id.smallMicBtn);
        if (smallMicBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.smallMicBtn));
        }
        TableModeView smallTable = ViewBindings.findChildViewById(rootView, R.id.smallTable);
        if (smallTable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.smallTable));
        }
        TableModeView tableModeView = ViewBindings.findChildViewById(rootView, R.id.tableModeView);
        if (tableModeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tableModeView));
        }
        // Throws ClassCastException if rootView is not a ConstraintLayout, after all ten lookups
        // have already passed.
        return new FragmentTableModeBinding((ConstraintLayout) rootView, deleteBtn, infoBtn, lockModeGroup, micBtn, multiBeamGroup, saveBtn, selectAllBtn, smallMicBtn, smallTable, tableModeView);
    }
}
