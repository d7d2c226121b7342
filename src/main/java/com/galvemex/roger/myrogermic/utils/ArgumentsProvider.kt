/*
 * Supplies a fragment's arguments bundle for lazy navigation-argument parsing, and throws
 * IllegalStateException when the fragment has none.
 */
package com.galvemex.roger.myrogermic.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return this.fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
