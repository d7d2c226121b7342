package app.injection;

public abstract class BaseActivity extends d.d_2 implements m7.b_2 {
    /**
     * volatile plus the lock give double-checked creation: a single manager per activity that
     * other threads see fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    @Override // m7.b_2
    public final Object E() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.E();
    }

    public BaseActivity() {
        this.injected = false;
        // The injection listener is attached at construction, while injected is still false.
        v(new ActivityInjectionListener(this));
    }
}
