/*
 * Builds a FragmentFaqBinding from the FAQ screen's root view, and FaqFragment hands it to
 * FragmentBindingDelegate as a plain (View) -> binding function. The guideline, button,
 * description, image and title are looked up by id in that order, each check nested inside the one
 * before. The first absent id ends the call with a NullPointerException, and only the button is
 * passed on to the binding.
 */
package com.galvemex.roger.myrogermic.ui.faq

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import databinding.FragmentFaqBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.galvemex.roger.myrogermic.R
import androidx.viewbinding.ViewBindings

// Checks that every view of the layout is present before binding it.
object FaqBinder : (View) -> FragmentFaqBinding {
    override fun invoke(view: View): FragmentFaqBinding {
        val id = R.id.centerVertical
        if (ViewBindings.findChildViewById<Guideline?>(view, id) != null) {
            val id1 = R.id.faqBtn
            val child1 = ViewBindings.findChildViewById<MaterialButton?>(view, id1)
            if (child1 != null) {
                val id2 = R.id.faqDescription
                if (ViewBindings.findChildViewById<MaterialTextView?>(view, id2) != null) {
                    val id3 = R.id.faqImage
                    if (ViewBindings.findChildViewById<ImageView?>(view, id3) != null) {
                        val id4 = R.id.faqTitle
                        if (ViewBindings.findChildViewById<MaterialTextView?>(view, id4) != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException even though all five ids were found.
                            val view1 = view as ConstraintLayout
                            return FragmentFaqBinding(child1)
                        }
                        // Each throw sits after the closing brace of its own check, so the throws
                        // run in reverse order of the checks. getResourceName turns the id into
                        // package:type/entry form, so the message here ends in :id/faqTitle.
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
        throw NullPointerException(
            "Missing required view with ID: "
                .plus(view.resources.getResourceName(id))
        )
    }
}
