/*
 * Binds the fragment_audio_mode layout. Under its LinearLayout root it finds two image buttons
 * (audioBtn, micBtn), three images (audioStatus, micStatus, mtnAudio), two LinearLayouts
 * (mtnGroup, stdStatus) and a text view. inflate builds the layout from its resource and hands the
 * root to bind. bind looks up all eight views before the private constructor runs, so an existing
 * binding never holds a null field. Callers then use the public fields directly instead of
 * searching the view tree again.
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
 * View binding of layout fragment_audio_mode.
 */
public final class FragmentAudioModeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton audioBtn;
    public final ImageView audioStatus;
    public final ImageButton micBtn;
    public final ImageView micStatus;
    public final ImageView mtnAudio;
    public final LinearLayout mtnGroup;
    public final LinearLayout stdStatus;
    public final TextView textStatus;

    private FragmentAudioModeBinding(LinearLayout rootView, ImageButton audioBtn, ImageView audioStatus, ImageButton micBtn, ImageView micStatus, ImageView mtnAudio, LinearLayout mtnGroup, LinearLayout stdStatus, TextView textStatus) {
        this.rootView = rootView;
        this.audioBtn = audioBtn;
        this.audioStatus = audioStatus;
        this.micBtn = micBtn;
        this.micStatus = micStatus;
        this.mtnAudio = mtnAudio;
        this.mtnGroup = mtnGroup;
        this.stdStatus = stdStatus;
        this.textStatus = textStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAudioModeBinding inflate(LayoutInflater inflater) {
        // Short form for when there is no parent: nothing is attached, and the root's layout_
        // attributes are dropped because only a parent can turn them into layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentAudioModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent create the layout params,
        // while this method itself decides whether to add the view. attachToParent true therefore
        // requires a parent.
        View root = inflater.inflate(R.layout.fragment_audio_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAudioModeBinding bind(View rootView) {
        // Views are checked in field order. If the layout lacks an id, bind throws
        // NullPointerException with the resource name of the first one missing. For example, a
        // layout without micBtn fails there, after audioBtn and audioStatus were already found.
        ImageButton audioBtn = ViewBindings.findChildViewById(rootView, R.id.audioBtn);
        if (audioBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.audioBtn));
        }
        ImageView audioStatus = ViewBindings.findChildViewById(rootView, R.id.audioStatus);
        if (audioStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.audioStatus));
        }
        ImageButton micBtn = ViewBindings.findChildViewById(rootView, R.id.micBtn);
        if (micBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.micBtn));
        }
        ImageView micStatus = ViewBindings.findChildViewById(rootView, R.id.micStatus);
        if (micStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.micStatus));
        }
        ImageView mtnAudio = ViewBindings.findChildViewById(rootView, R.id.mtnAudio);
        if (mtnAudio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mtnAudio));
        }
        LinearLayout mtnGroup = ViewBindings.findChildViewById(rootView, R.id.mtnGroup);
        if (mtnGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mtnGroup));
        }
        LinearLayout stdStatus = ViewBindings.findChildViewById(rootView, R.id.stdStatus);
        if (stdStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stdStatus));
        }
        TextView textStatus = ViewBindings.findChildViewById(rootView, R.id.textStatus);
        if (textStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textStatus));
        }
        // The cast to LinearLayout holds only when the layout's root is one; otherwise it throws
        // ClassCastException.
        return new FragmentAudioModeBinding((LinearLayout) rootView, audioBtn, audioStatus, micBtn, micStatus, mtnAudio, mtnGroup, stdStatus, textStatus);
    }
}
