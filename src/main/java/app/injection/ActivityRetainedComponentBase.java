package app.injection;

/**
 * Groups the interfaces the retained component implements and declares nothing itself.
 */
public abstract class ActivityRetainedComponentBase implements h7.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c.c_2, m7.a_2 {
}
