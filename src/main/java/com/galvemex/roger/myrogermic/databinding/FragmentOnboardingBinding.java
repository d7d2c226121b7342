/*
 * Binds the pager, the tab strip and three buttons of an inflated onboarding layout. inflate
 * builds the tree and passes its root to bind, which resolves five ids below it in field order and
 * throws at the first one missing. Only then does the private constructor run, so all five fields
 * are set.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_onboarding.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnDone;
    public final MaterialButton btnNext;
    public final MaterialButton btnPrev;
    /**
     * tabs and viewPager are stored independently; nothing in this class connects the TabLayout to
     * the ViewPager2.
     */
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    /**
     * Arguments follow field order; bind is the only caller.
     */
    private FragmentOnboardingBinding(ConstraintLayout rootView, MaterialButton btnDone, MaterialButton btnNext, MaterialButton btnPrev, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are ignored and the tree is detached.
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingBinding bind(View rootView) {
        // The buttons are checked first, so with btnDone missing the message names btnDone even if
        // later ids are missing too.
        MaterialButton btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
        if (btnDone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnDone));
        }
        MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnNext));
        }
        MaterialButton btnPrev = ViewBindings.findChildViewById(rootView, R.id.btnPrev);
        if (btnPrev == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnPrev));
        }
        TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabs));
        }
        // The generic lookup casts to ViewPager2 on assignment, so a different view class under
        // this id throws ClassCastException.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
        }
        // The root must be a ConstraintLayout; the cast runs only after all five lookups succeed.
        return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnDone, btnNext, btnPrev, tabs, viewPager);
    }
}
