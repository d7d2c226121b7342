/*
 * Builds a FragmentFeedbackBinding from the feedback screen's root view, for
 * FragmentBindingDelegate in FeedbackFragment. It requires, in order, the guideline, feedback
 * button, description, image and title. It stops at the first absent one with a
 * NullPointerException, and only the button is stored in the binding.
 */
package com.galvemex.roger.myrogermic.ui.feedback

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import databinding.FragmentFeedbackBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.galvemex.roger.myrogermic.R
import androidx.viewbinding.ViewBindings

// Checks that every view of the layout is present before binding it.
object FeedbackBinder : (View) -> FragmentFeedbackBinding {
    override fun invoke(view: View): FragmentFeedbackBinding {
        val id = R.id.centerVertical
        if (ViewBindings.findChildViewById<Guideline?>(view, id) != null) {
            val id1 = R.id.feedbackBtn
            val child1 = ViewBindings.findChildViewById<MaterialButton?>(view, id1)
            // child1 is kept because it is the one view the binding takes; the other lookups are
            // only checked for null and their results dropped.
            if (child1 != null) {
                val id2 = R.id.feedbackDescription
                if (ViewBindings.findChildViewById<MaterialTextView?>(view, id2) != null) {
                    val id3 = R.id.feedbackImage
                    if (ViewBindings.findChildViewById<ImageView?>(view, id3) != null) {
                        val id4 = R.id.feedbackTitle
                        if (ViewBindings.findChildViewById<MaterialTextView?>(view, id4) != null) {
                            // The root has to be a ConstraintLayout, otherwise this cast throws
                            // ClassCastException after every id check has passed.
                            val view1 = view as ConstraintLayout
                            return FragmentFeedbackBinding(child1)
                        }
                        throw NullPointerException(
                            "Missing required view with ID: "
                                .plus(view.resources.getResourceName(id4))
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(view.resources.getResourceName(id3))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(view.resources.getResourceName(id2))
                )
            }
            throw NullPointerException(
                "Missing required view with ID: "
                    .plus(view.resources.getResourceName(id1))
            )
        }
        // This last throw belongs to the first check, on the guideline. Its message holds the
        // resource name, such as package:id/centerVertical, not the numeric id.
        throw NullPointerException(
            "Missing required view with ID: "
                .plus(view.resources.getResourceName(id))
        )
    }
}
