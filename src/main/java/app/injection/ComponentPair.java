package app.injection;

/**
 * Bundles the application component with one retained component. Both references are fixed at
 * construction.
 */
public final class ComponentPair {
    public final AppComponentImpl appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;

    public ComponentPair(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
