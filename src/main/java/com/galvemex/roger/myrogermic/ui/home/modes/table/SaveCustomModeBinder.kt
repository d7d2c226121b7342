/*
 * Builds the binding for the save-custom-mode layout, whose ButtonImageInputBinding type is
 * imported here under the alias FragmentSaveCustomModeBinding. SaveCustomModeFragment uses it
 * through FragmentBindingDelegate. It checks the cancel button, clear-text image, name field, hint
 * and save button in that order. The first missing id ends the method with a NullPointerException
 * naming that resource.
 */
package com.galvemex.roger.myrogermic.ui.home.modes.table

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonImageInputBinding as FragmentSaveCustomModeBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.galvemex.roger.myrogermic.R
import androidx.viewbinding.ViewBindings

// Checks that every view of the layout is present before binding it.
object SaveCustomModeBinder : (View) -> FragmentSaveCustomModeBinding {
    override fun invoke(view: View): FragmentSaveCustomModeBinding {
        val id = R.id.cancelButton
        val child1 = ViewBindings.findChildViewById<MaterialButton?>(view, id)
        if (child1 != null) {
            val id1 = R.id.clearTextBtn
            val child2 = ViewBindings.findChildViewById<ImageView?>(view, id1)
            if (child2 != null) {
                val id2 = R.id.customModeName
                val child3 = ViewBindings.findChildViewById<TextInputEditText?>(view, id2)
                if (child3 != null) {
                    val id3 = R.id.hint
                    // The hint is the only view here whose lookup is checked but not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<MaterialTextView?>(view, id3) != null) {
                        val id4 = R.id.saveBtn
                        val child4 = ViewBindings.findChildViewById<MaterialButton?>(view, id4)
                        if (child4 != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException after all five ids were found.
                            val view1 = view as ConstraintLayout
                            // The four found views go in as cancel, clear-text, name field, save.
                            // Their positions must match the ButtonImageInputBinding constructor,
                            // whose fields the fragment reads as button, secondButton,
                            // clearTextBtn and customModeName.
                            return FragmentSaveCustomModeBinding(child1, child2, child3, child4)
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
        throw NullPointerException(
            "Missing required view with ID: "
                .plus(view.resources.getResourceName(id))
        )
    }
}
