/*
 * Binds thirteen views of an inflated home layout whose root is a MotionLayout. inflate creates
 * the tree and calls bind, which resolves every id beneath the root in field order and throws at
 * the first one absent. Only then does the private constructor store the results, so every public
 * field of a live binding is non-null. getRoot returns the MotionLayout itself, so callers can use
 * its transition methods without casting.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final MotionLayout rootView;
    /**
     * Declared as plain View, so only base View methods are available on it without a cast.
     */
    public final View anchorView;
    /**
     * Both battery fields share the ProgressBar type, so swapping their ids in the layout would
     * still compile and bind without error.
     */
    public final ProgressBar batteryAnimation;
    public final ProgressBar batteryImage;
    public final LinearLayout batteryInfo;
    public final TextView batteryText;
    public final ImageView deviceImage;
    public final TextView deviceName;
    public final ImageButton firmwareCloseBtn;
    /**
     * Bound as a plain FrameLayout; any children it gets later are added by callers, not by bind.
     */
    public final FrameLayout fragmentContainer;
    public final LinearLayout notificationBackground;
    public final TextView notificationText;
    public final TextView reasonText;
    /**
     * bind adds no tabs or listeners; the TabLayout is kept exactly as the layout defines it.
     */
    public final TabLayout tabs;

    /**
     * Reached only from bind, which passes arguments in field order. Adding a view means extending
     * this parameter list, the fields and bind together.
     */
    private FragmentHomeBinding(MotionLayout rootView, View anchorView, ProgressBar batteryAnimation, ProgressBar batteryImage, LinearLayout batteryInfo, TextView batteryText, ImageView deviceImage, TextView deviceName, ImageButton firmwareCloseBtn, FrameLayout fragmentContainer, LinearLayout notificationBackground, TextView notificationText, TextView reasonText, TabLayout tabs) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.batteryAnimation = batteryAnimation;
        this.batteryImage = batteryImage;
        this.batteryInfo = batteryInfo;
        this.batteryText = batteryText;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
        this.firmwareCloseBtn = firmwareCloseBtn;
        this.fragmentContainer = fragmentContainer;
        this.notificationBackground = notificationBackground;
        this.notificationText = notificationText;
        this.reasonText = reasonText;
        this.tabs = tabs;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower return type, which Java's covariant returns
     * allow.
     */
    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // No parent: the root MotionLayout's own layout_ attributes are discarded and it stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the MotionLayout root, which bind casts.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // anchorView is looked up first. A root that is not a ViewGroup makes every lookup return
        // null, so it fails here with the missing-view message for anchorView.
        View anchorView = ViewBindings.findChildViewById(rootView, R.id.anchorView);
        if (anchorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.anchorView));
        }
        ProgressBar batteryAnimation = ViewBindings.findChildViewById(rootView, R.id.batteryAnimation);
        if (batteryAnimation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.batteryAnimation));
        }
        ProgressBar batteryImage = ViewBindings.findChildViewById(rootView, R.id.batteryImage);
        if (batteryImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.batteryImage));
        }
        LinearLayout batteryInfo = ViewBindings.findChildViewById(rootView, R.id.batteryInfo);
        if (batteryInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.batteryInfo));
        }
        TextView batteryText = ViewBindings.findChildViewById(rootView, R.id.batteryText);
        if (batteryText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.batteryText));
        }
        ImageView deviceImage = ViewBindings.findChildViewById(rootView, R.id.deviceImage);
        if (deviceImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.deviceImage));
        }
        TextView deviceName = ViewBindings.findChildViewById(rootView, R.id.deviceName);
        if (deviceName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.deviceName));
        }
        // Generic lookups cast on assignment. If this id is on a view that is not an ImageButton,
        // a ClassCastException is thrown instead of the missing-view error.
        ImageButton firmwareCloseBtn = ViewBindings.findChildViewById(rootView, R.id.firmwareCloseBtn);
        if (firmwareCloseBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firmwareCloseBtn));
        }
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragmentContainer));
        }
        // Each check guards only against null; a view that is present but hidden, e.g. set to
        // gone, still binds successfully.
        LinearLayout notificationBackground = ViewBindings.findChildViewById(rootView, R.id.notificationBackground);
        if (notificationBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.notificationBackground));
        }
        // Text views are stored as found. bind sets no text, so their contents come from the
        // layout until a caller changes them.
        TextView notificationText = ViewBindings.findChildViewById(rootView, R.id.notificationText);
        if (notificationText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.notificationText));
        }
        TextView reasonText = ViewBindings.findChildViewById(rootView, R.id.reasonText);
        if (reasonText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reasonText));
        }
        // Last lookup. If both reasonText and tabs are missing, the message names only reasonText,
        // since the checks stop at the first failure.
        TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabs));
        }
        // The MotionLayout cast is the final step, so a layout whose root is another ViewGroup
        // throws ClassCastException only after all thirteen children have resolved.
        return new FragmentHomeBinding((MotionLayout) rootView, anchorView, batteryAnimation, batteryImage, batteryInfo, batteryText, deviceImage, deviceName, firmwareCloseBtn, fragmentContainer, notificationBackground, notificationText, reasonText, tabs);
    }
}
