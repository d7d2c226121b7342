/*
 * Binds the fragment_presenter_mode layout. Under its LinearLayout root it finds the dotsGroup
 * layout, the lock and mic image buttons, two images (rogerDirectionImage and statusTopBtn) and a
 * text view. inflate and bind work as a pair: inflate only creates the view tree, and bind does
 * every lookup and refuses to build a binding with any view absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;

/**
 * View binding of layout fragment_presenter_mode.
 */
public final class FragmentPresenterModeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout dotsGroup;
    public final ImageButton lockBtn;
    public final ImageButton micBtn;
    public final ImageView rogerDirectionImage;
    public final ImageView statusTopBtn;
    public final TextView textView;

    /**
     * Reached only from bind, so all six views passed here are non-null.
     */
    private FragmentPresenterModeBinding(LinearLayout rootView, LinearLayout dotsGroup, ImageButton lockBtn, ImageButton micBtn, ImageView rogerDirectionImage, ImageView statusTopBtn, TextView textView) {
        this.rootView = rootView;
        this.dotsGroup = dotsGroup;
        this.lockBtn = lockBtn;
        this.micBtn = micBtn;
        this.rogerDirectionImage = rogerDirectionImage;
        this.statusTopBtn = statusTopBtn;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPresenterModeBinding inflate(LayoutInflater inflater) {
        // No parent means the root view's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentPresenterModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be generated. Attach stays false so the
        // view is added once, by the addView below, when attachToParent asks for it; that case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_presenter_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPresenterModeBinding bind(View rootView) {
        // Lookups run in field order, and bind stops at the first id the layout lacks, throwing
        // NullPointerException with that id's resource name. For example, a missing lockBtn is the
        // one reported even if textView is missing too.
        LinearLayout dotsGroup = ViewBindings.findChildViewById(rootView, R.id.dotsGroup);
        if (dotsGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dotsGroup));
        }
        ImageButton lockBtn = ViewBindings.findChildViewById(rootView, R.id.lockBtn);
        if (lockBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lockBtn));
        }
        ImageButton micBtn = ViewBindings.findChildViewById(rootView, R.id.micBtn);
        if (micBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.micBtn));
        }
        ImageView rogerDirectionImage = ViewBindings.findChildViewById(rootView, R.id.rogerDirectionImage);
        if (rogerDirectionImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rogerDirectionImage));
        }
        ImageView statusTopBtn = ViewBindings.findChildViewById(rootView, R.id.statusTopBtn);
        if (statusTopBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusTopBtn));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView));
        }
        // rootView must be a LinearLayout for this cast to succeed; otherwise it throws
        // ClassCastException.
        return new FragmentPresenterModeBinding((LinearLayout) rootView, dotsGroup, lockBtn, micBtn, rogerDirectionImage, statusTopBtn, textView);
    }
}
