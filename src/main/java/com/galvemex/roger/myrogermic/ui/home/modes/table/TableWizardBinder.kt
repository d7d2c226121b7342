/*
 * Builds a FragmentTableModeWizardBinding from the table-mode wizard's root view for
 * TableWizardFragment. It requires the continue button, a Lottie animation view, the message and
 * the title in that order. It throws a NullPointerException naming the first absent id, and passes
 * only the continue button to the binding.
 */
package com.galvemex.roger.myrogermic.ui.home.modes.table

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentTableModeWizardBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.galvemex.roger.myrogermic.R
import androidx.viewbinding.ViewBindings

// Checks that every view of the layout is present before binding it.
object TableWizardBinder : (View) -> FragmentTableModeWizardBinding {
    override fun invoke(view: View): FragmentTableModeWizardBinding {
        val id = R.id.continueBtn
        val child1 = ViewBindings.findChildViewById<MaterialButton?>(view, id)
        if (child1 != null) {
            val id1 = R.id.imageView
            if (ViewBindings.findChildViewById<LottieAnimationView?>(view, id1) != null) {
                val id2 = R.id.message
                if (ViewBindings.findChildViewById<MaterialTextView?>(view, id2) != null) {
                    val id3 = R.id.title
                    if (ViewBindings.findChildViewById<MaterialTextView?>(view, id3) != null) {
                        // The root must be a ConstraintLayout; any other root makes this cast
                        // throw ClassCastException.
                        val view1 = view as ConstraintLayout
                        return FragmentTableModeWizardBinding(child1)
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
        // Reached when continueBtn itself is absent. The nested checks after it never run, so only
        // that id is named, with a message ending in :id/continueBtn.
        throw NullPointerException(
            "Missing required view with ID: "
                .plus(view.resources.getResourceName(id))
        )
    }
}
