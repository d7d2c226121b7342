/*
 * Wraps ButtonListBinding.bind as a plain function so FragmentBindingDelegate can use it as its
 * binder.
 */
package com.galvemex.roger.myrogermic.ui.settings

import android.view.View
import app.binding.ButtonListBinding

object ViewBinder : (View) -> ButtonListBinding {
    override fun invoke(v: View): ButtonListBinding {
        return ButtonListBinding.bind(v)
    }
}
