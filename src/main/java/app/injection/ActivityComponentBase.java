/*
 * Abstract type gathering the activity-level Hilt interfaces that ActivityComponentImpl must
 * implement, including MainActivity configuration.
 */
package app.injection;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, MainActivityConfigurer, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
