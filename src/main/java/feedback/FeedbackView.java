/*
 * Router for the feedback screen, with one request: opening the survey.
 */
package feedback;

import app.injection.BaseView;

public interface FeedbackView extends BaseView {
    void openSurvey();
}
