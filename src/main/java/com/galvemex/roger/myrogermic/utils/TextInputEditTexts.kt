/*
 * Kotlin extension adding clearText to TextInputEditText fields.
 */
package com.galvemex.roger.myrogermic.utils

import com.google.android.material.textfield.TextInputEditText

/** Empties the field. */
fun TextInputEditText.clearText() {
    // Does nothing when the field's text is null.
    text?.clear()
}
