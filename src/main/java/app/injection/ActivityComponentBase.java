package app.injection;

/**
 * Groups the interfaces the activity component implements and declares nothing itself.
 */
public abstract class ActivityComponentBase implements MainActivityConfigurer, dagger.hilt.android.internal.managers.f_2.a_2, m7.a_2 {
}
