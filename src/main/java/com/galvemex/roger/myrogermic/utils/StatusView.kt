/*
 * A compound view that shows either a loading indicator or a result image. It inflates view_status
 * into itself and switches between the two children, and showSuccess ends loading and sets the
 * success icon.
 */
package com.galvemex.roger.myrogermic.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ThreeViewBinding
import com.galvemex.roger.myrogermic.R

class StatusView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes, 0) {

    /**
     * attachToRoot is true, so the inflated children become children of this layout, and the
     * binding is built from it.
     */
    val binding: ThreeViewBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_status, this, true)
        .let { view ->
            ThreeViewBinding.bind(view)
        }

    /**
     * Exactly one of the two views is visible at any time: the second while loading, the third
     * otherwise.
     */
    fun setLoading(isLoading: Boolean) {
        binding.secondView.isVisible = isLoading
        binding.thirdView.isVisible =  !isLoading
    }

    /**
     * Assumes thirdView is an ImageView, and the cast throws ClassCastException if the layout
     * changes that.
     */
    fun showSuccess() {
        setLoading(false)
        (binding.thirdView as android.widget.ImageView).setImageResource(R.drawable.ic_status_success)
    }
}
