package app.injection;

public final class ViewComponent {
    public final AppComponentImpl appComponent;

    /**
     * Only the application component is kept. The retained and activity arguments are not stored.
     */
    public ViewComponent(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
    }
}
