/*
 * Base for injected activities: registers an injection listener at construction and lazily creates
 * Hilt's activity component manager, which supplies the component that listener configures.
 */
package app.injection;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    @Override // dagger.hilt.internal.GeneratedComponentManager<Object>
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later callers skip the lock, while the
        // lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }
}
