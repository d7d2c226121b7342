package app.injection;

import android.app.Application;

import com.galvemex.roger.myrogermic.MaPiApplication;

public abstract class BaseApplication extends Application implements m7.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager;
    public boolean injected;

    @Override
    public void onCreate() {
        // The flag makes injection run once per instance, and it runs before super.onCreate.
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector applicationComponent = (ApplicationInjector) E();
            MaPiApplication application = (MaPiApplication) this;
            applicationComponent.injectApplication();
        }
        super.onCreate();
    }

    public BaseApplication() {
        this.injected = false;
        this.componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});
    }

    @Override // m7.b_2
    public final Object E() {
        return this.componentManager.E();
    }
}
