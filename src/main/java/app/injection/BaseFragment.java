package app.injection;

import com.galvemex.roger.myrogermic.MainActivity;

public abstract class BaseFragment extends androidx.fragment.app.p_2 {
    public BaseFragment(int resId) {
        super(resId);
    }

    /**
     * Casts M1() to MainActivity, so this throws ClassCastException whenever the host is any other
     * type.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity) M1();
    }

    public void onComplete() {
    }
}
