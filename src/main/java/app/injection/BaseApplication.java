/*
 * Base application that lazily creates the application component through Hilt's
 * ApplicationComponentManager and runs its injection once, before the platform's onCreate.
 */
package app.injection;

import android.app.Application;

import com.galvemex.roger.myrogermic.MaPiApplication;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager;
    public boolean injected;

    @Override
    public void onCreate() {
        // The flag limits injection to the first onCreate; the cast to MaPiApplication throws
        // ClassCastException for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector applicationComponent = (ApplicationInjector) generatedComponent();
            MaPiApplication application = (MaPiApplication) this;
            applicationComponent.injectApplication();
        }
        super.onCreate();
    }

    public BaseApplication() {
        this.injected = false;
        this.componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
                // Called by the manager when the component is first needed, wrapping this
                // application as the context module.
                return new AppComponentImpl(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager<Object>
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
