/*
 * Shows the feedback screen as a FeedbackView. In onViewCreated it registers with the presenter as
 * router, sets the toolbar title and wires the feedback button to a FeedbackClickHandler built
 * with this fragment. openSurvey passes a fixed survey address and the host activity to
 * AnalyticsHelpers.openUrl.
 */
package com.galvemex.roger.myrogermic.ui.feedback

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsHelpers
import feedback.FeedbackClickHandler
import feedback.FeedbackLayoutFragment
import app.feedback.FeedbackPresenter
import feedback.FeedbackView
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import javax.inject.Inject

class FeedbackFragment : FeedbackLayoutFragment(R.layout.fragment_feedback), FeedbackView {
    private val binding by FragmentBindingDelegate(FeedbackBinder)

    @Inject
    lateinit var presenter: FeedbackPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.setRouter(this)
        getMainActivity().setToolbarTitle(R.string.APP_SETTINS_FEEDBACK_SCREEN_TITLE, 1)
        binding.feedbackBtn.setOnClickListener(
            FeedbackClickHandler(
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super.onDestroyView, matching the setRouter call in onViewCreated.
        presenter.unsetRouter(this)
    }

    override fun openSurvey() {
        AnalyticsHelpers.openUrl(requireActivity(), "https://www.surveymonkey.com/r/SURVEY_ID")
    }
}
