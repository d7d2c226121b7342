package app.injection;

/**
 * Marker of a presenter's router: the screen that navigates on the presenter's behalf.
 */
public interface BaseView {
}
