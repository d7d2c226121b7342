/*
 * Factory that Hilt's retained-component machinery calls to create an activity-retained component
 * as a child of the shared application component.
 */
package app.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Builds the component that lives as long as an activity across configuration changes. */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    public RetainedComponentBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Every call creates a new component over the same application component, so callers must
        // keep the result to share its retained bindings.
        return new ActivityRetainedComponentImpl(appComponent);
    }
}
