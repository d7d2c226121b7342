/*
 * Finds the five views of the dialog_alert layout under a ConstraintLayout root and holds them in
 * final fields: an icon, title and description texts, and cancel and positive buttons. Callers
 * then reach these views without further lookups. A binding comes either from inflate, which
 * builds the layout and then calls bind, or from bind on a view already built. Both paths reach
 * the private constructor only after every view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout dialog_alert: the alert dialog.
 */
public final class DialogAlertBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView alertIcon;
    public final MaterialButton cancelButton;
    public final MaterialTextView description;
    public final MaterialButton positiveBtn;
    public final MaterialTextView title;

    private DialogAlertBinding(ConstraintLayout rootView, ImageView alertIcon, MaterialButton cancelButton, MaterialTextView description, MaterialButton positiveBtn, MaterialTextView title) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.cancelButton = cancelButton;
        this.description = description;
        this.positiveBtn = positiveBtn;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not applied and nothing is attached.
     */
    public static DialogAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are resolved against it, but
        // attaching is left to the addView below. attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAlertBinding bind(View rootView) {
        // Each lookup searches below rootView. The first missing id stops bind with a
        // NullPointerException naming that resource, so the views after it are never looked up.
        ImageView alertIcon = ViewBindings.findChildViewById(rootView, R.id.alertIcon);
        if (alertIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.alertIcon));
        }
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelButton));
        }
        MaterialTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description));
        }
        MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positiveBtn);
        if (positiveBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.positiveBtn));
        }
        MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other type throws
        // ClassCastException here.
        return new DialogAlertBinding((ConstraintLayout) rootView, alertIcon, cancelButton, description, positiveBtn, title);
    }
}
