/*
 * Renders one AlertDialogArgs entry, read from the navigation arguments, as a title-less styled
 * dialog. onCreateView inflates the layout and stores its binding. onViewCreated then fills the
 * title, message, icon and tinted positive button from the entry, and hides the cancel button when
 * the entry has none. Both buttons receive listeners that are given the entry and this fragment.
 */
package com.galvemex.roger.myrogermic.utils

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.navigation.NavArgsLazy
import base.BaseDialogFragment
import app.binding.DialogAlertBinding
import app.analytics.AnalyticsHelpers.getColor as getColorForFragment
import com.galvemex.roger.myrogermic.R
import app.dialog.ui.AlertDialogFragmentArgs
import app.dialog.ui.ConfirmClickListener
import app.dialog.ui.YesClickListener

class AlertDialogFragment : BaseDialogFragment() {

    /**
     * Arguments are parsed on first read from the fragment's bundle. ArgumentsProvider throws
     * IllegalStateException if the fragment was opened without arguments.
     */
    private val viewModel: AlertDialogFragmentArgs by NavArgsLazy(
        AlertDialogFragmentArgs::class,
        ArgumentsProvider(this)
    )
    private lateinit var binding: DialogAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the no-title style
        // and theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the dialog hosts the returned view. The binding
        // is kept for onViewCreated.
        return inflater.inflate(R.layout.dialog_alert, container, false)
            .also { view -> DialogAlertBinding.bind(view).also { binding = it } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        val dialogInfo = viewModel.dialogInfo

        title.setText(dialogInfo.title)
        description.setText(dialogInfo.message)

        // The entry holds a color resource id, so it is resolved to an actual color before being
        // wrapped as a tint list.
        positiveBtn.backgroundTintList = ColorStateList.valueOf(
            getColorForFragment(dialogInfo.primaryButtonColor, this@AlertDialogFragment)
        )
        positiveBtn.setText(dialogInfo.positiveBtnText)

        // resources.getText would fail on a 0 id, so entries without a cancel button get an empty
        // string instead.
        val cancelBtnText =
            if (dialogInfo.hasCancelBtn) resources.getText(dialogInfo.cancelBtnText) else ""
        alertIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), dialogInfo.iconRes))

        cancelButton.text = cancelBtnText

        // Invisible rather than gone, so the hidden cancel button still takes up its layout space.
        cancelButton.isInvisible = !dialogInfo.hasCancelBtn

        cancelButton.setOnClickListener(ConfirmClickListener(dialogInfo, this@AlertDialogFragment))
        positiveBtn.setOnClickListener(YesClickListener(dialogInfo, this@AlertDialogFragment))
    }
}
