/*
 * Wraps a ConstraintLayout root and looks up its twelve views once, in the constructor that bind
 * calls, so later use needs no searching.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvemex.roger.myrogermic.R;

/**
 * The drawer menu: one clickable row per destination and the collapsible legal section.
 */
public final class NavViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView legalArrow;
    /**
     * legalContent and the menu rows are plain Views, which is enough for visibility and click
     * handling. Only the arrow is an ImageView, so its image can be set.
     */
    public final View legalContent;
    public final View menuButtonAbout;
    public final View menuButtonAnalytics;
    public final View menuButtonDevice;
    public final View menuButtonDeviceSettings;
    public final View menuButtonFaq;
    public final View menuButtonFeedback;
    public final View menuButtonInstructions;
    public final View menuButtonLegal;
    public final View menuButtonLicences;
    public final View menuButtonPrivacy;

    private NavViewBinding(View root) {
        // The cast makes bind throw ClassCastException unless the view passed is a
        // ConstraintLayout.
        this.root = (ConstraintLayout) root;
        // findViewById searches the root and its descendants and yields null for an id the layout
        // lacks; that null is stored in the field as is.
        this.legalArrow = root.findViewById(R.id.legalArrow);
        this.legalContent = root.findViewById(R.id.legalContent);
        this.menuButtonAbout = root.findViewById(R.id.menuButtonAbout);
        this.menuButtonAnalytics = root.findViewById(R.id.menuButtonAnalytics);
        this.menuButtonDevice = root.findViewById(R.id.menuButtonDevice);
        this.menuButtonDeviceSettings = root.findViewById(R.id.menuButtonDeviceSettings);
        this.menuButtonFaq = root.findViewById(R.id.menuButtonFaq);
        this.menuButtonFeedback = root.findViewById(R.id.menuButtonFeedback);
        this.menuButtonInstructions = root.findViewById(R.id.menuButtonInstructions);
        this.menuButtonLegal = root.findViewById(R.id.menuButtonLegal);
        this.menuButtonLicences = root.findViewById(R.id.menuButtonLicences);
        this.menuButtonPrivacy = root.findViewById(R.id.menuButtonPrivacy);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each call builds a new binding and repeats all twelve lookups.
     */
    public static NavViewBinding bind(View view) {
        return new NavViewBinding(view);
    }
}
