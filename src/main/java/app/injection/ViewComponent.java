/*
 * Fragment component builder holding the application component; each build returns a new
 * FragmentInjectorImpl over it, regardless of which fragment was passed.
 */
package app.injection;

public final class ViewComponent implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponentImpl appComponent;

    public ViewComponent(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ViewComponent fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        // Every fragment therefore gets a fresh injector sharing the app-wide cached providers.
        return new FragmentInjectorImpl(appComponent);
    }
}
