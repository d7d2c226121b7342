package base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs of the navigation graph.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
