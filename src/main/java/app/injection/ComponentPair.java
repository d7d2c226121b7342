/*
 * Builder for activity components that carries the application and retained components; each build
 * creates a new ActivityComponentImpl from them.
 */
package app.injection;

public final class ComponentPair implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponentImpl appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ComponentPair(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ComponentPair activity(android.app.Activity activity) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // Nothing is cached here, so repeated builds give separate components with separate
        // presenter caches.
        return new ActivityComponentImpl(appComponent, retainedComponent);
    }
}
