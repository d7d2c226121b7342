/*
 * Injects a BaseActivity when its context becomes available, configuring it as a MainActivity
 * through the activity component.
 */
package app.injection;

import com.galvemex.roger.myrogermic.MainActivity;

public final class ActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseActivity activity;

    public ActivityInjectionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        BaseActivity component = this.activity;
        // The flag makes repeated dispatches configure only once; any host other than MainActivity
        // fails with ClassCastException.
        if (!component.injected) {
            component.injected = true;
            ((MainActivityConfigurer) component.generatedComponent()).configure((MainActivity) component);
        }
    }
}
