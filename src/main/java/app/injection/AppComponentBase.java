package app.injection;

/**
 * Groups the interfaces the application component implements and declares nothing itself.
 */
public abstract class AppComponentBase implements ApplicationInjector, i7.a_2.a_3, dagger.hilt.android.internal.managers.c.a_2, m7.a_2 {
}
