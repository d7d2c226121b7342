/*
 * A titled text field that validates its own input and shows an error state. The init block
 * inflates the layout into this view and gathers its required children into binding;
 * onFinishInflate then wires the clear and edit icons, focus handling, the editor action and a
 * text watcher. Each text change is checked and passed to setError, which recolours the bottom
 * line and text and calls onErrorListener when the field turns invalid. setText detaches the
 * editor action listener while it replaces the text, then attaches a new one.
 */
package com.galvemex.roger.myrogermic.utils

import app.analytics.AnalyticsHelpers
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.InputBinding
import app.injection.ClickListener
import com.galvemex.roger.myrogermic.R
import app.dialog.ui.EditorActionDelegate
import app.dialog.ui.FocusIconToggler
import app.dialog.ui.TextConfirmEditorAction

class TextInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * One instance is shared by the delegates built in onFinishInflate and in setText.
     */
    private val editorActionListener = TextConfirmEditorAction(this)
    @JvmField
    val binding: InputBinding

    var onTextConfirmedListener: ((text: String) -> Unit)? = null
    /**
     * Called by setError only when the field changes from valid to invalid.
     */
    var onErrorListener: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Remembers the state last applied by setError, so colours and the error callback change only
     * on a transition.
     */
    @JvmField
    var hasError = false

    init {
        orientation = VERTICAL
        // Passing this as the root attaches the layout's views to this LinearLayout, so view is
        // this view and the lookups below search its new children.
        val view = inflate(context, R.layout.view_text_input, this)
        // Every child view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = InputBinding(
            view,
            requireChild(R.id.bottomLineView),
            requireChild(R.id.clearIcon),
            requireChild(R.id.editIcon),
            requireChild(R.id.editText),
            requireChild(R.id.title)
        )
    }

    override fun onDetachedFromWindow() {
        AnalyticsHelpers.hideKeyboard(binding.editText)
        super.onDetachedFromWindow()
    }

    /**
     * Runs once the view is inflated from XML, after init has built binding, so every listener can
     * use the bound children.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.clearIcon.setOnClickListener { binding.editText.clearText() }
        binding.editIcon.setOnClickListener(ClickListener(3, binding))
        binding.editText.onFocusChangeListener = FocusIconToggler(binding)
        binding.editText.setOnEditorActionListener(
            EditorActionDelegate(editorActionListener, 1)
        )
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // For example, "a" (length 1) or "   " is an error, "ab" is valid, and 21
                // characters is an error again; a null editable also counts as an error.
                val hasError = when {
                    editable == null -> true
                    editable.isBlank() -> true
                    editable.length !in 2..20 -> true
                    else -> false
                }
                setError(hasError)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun setError(error: Boolean) {
        if (hasError != error) {
            val lineColour = if (error) R.color.alert_red else R.color.divider_color
            binding.bottomLine.setBackgroundColor(ContextCompat.getColor(context, lineColour))
            val textColour = if (error) R.color.alert_red else R.color.primary_text_color
            binding.editText.setTextColor(ContextCompat.getColor(context, textColour))
            hasError = error
            if (error) {
                onErrorListener?.invoke()
            }
        }
    }

    fun setText(text: String) {
        // A new delegate is attached afterwards, built with 0 where onFinishInflate uses 1; both
        // wrap the same editorActionListener.
        binding.editText.setOnEditorActionListener(null)
        // This still fires the text watcher, so the new text is validated and can switch the error
        // state.
        binding.editText.setText(text)
        binding.editText.setOnEditorActionListener(EditorActionDelegate(editorActionListener, 0))
    }

    fun setTitle(text: String) {
        // The title is made visible here; nothing in this class hides it again.
        binding.title.visibility = View.VISIBLE
        binding.title.text = text
    }
}
