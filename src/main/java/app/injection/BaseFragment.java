package app.injection;

import android.os.Bundle;
import android.view.View;

import com.galvemex.roger.myrogermic.MainActivity;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    public BaseFragment(int resId) {
        super(resId);
    }

    public BaseFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** Called once the screen's view exists, to bind it. */
    public void onViewCreated(View view) {
    }

    /**
     * Casts the host activity to MainActivity, so this throws ClassCastException whenever the host is any other
     * type.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity) requireActivity();
    }

    public void onComplete() {
    }

    /** Set once the screen's exit has been handled, so that it is handled only once. */
    public boolean exitHandled;

    /** Called when the screen's view goes, until the exit is handled: mode screens log their exit here. */
    public void onExitRequested() {
    }

    @Override
    public void onDestroyView() {
        if (!exitHandled) {
            onExitRequested();
        }
        super.onDestroyView();
    }
}
