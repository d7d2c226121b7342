/*
 * Enumerates the fixed alert dialog setups. Each entry bundles string, color and icon resource ids
 * with a result key. AlertDialogFragment reads one entry to fill its views. A cancelBtnText of 0
 * means the entry has no cancel button, and hasCancelBtn is derived from that.
 */
package com.galvemex.roger.myrogermic.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.galvemex.roger.myrogermic.R

@Keep
enum class AlertDialogArgs(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveBtnText: Int,
    @StringRes val cancelBtnText: Int = 0,
    @ColorRes val primaryButtonColor: Int,
    @DrawableRes val iconRes: Int,
    val keyResult: String,
) {
    /**
     * The delete and forget entries share the red alert color and alert icon, and only their texts
     * and keys differ. Each entry's keyResult is distinct.
     */
    DELETE_CUSTOM_MODE(
        title = R.string.CUSTOM_MODE_DELETE_TITLE,
        message = R.string.CUSTOM_MODE_DELETE_BODY,
        positiveBtnText = R.string.CUSTOM_MODE_DELETE_BUTTON,
        cancelBtnText = R.string.CUSTOM_MODE_DELETE_CANCEL,
        primaryButtonColor = R.color.alert_red,
        iconRes = R.drawable.ic_alert,
        keyResult = "delete_custom_mode"
    ),
    FORGET_DEVICE(
        title = R.string.DELETE_ROGER_TITLE,
        message = R.string.DELETE_ROGER_BODY,
        positiveBtnText = R.string.DELETE_ROGER_FORGET,
        cancelBtnText = R.string.DELETE_ROGER_CANCEL,
        primaryButtonColor = R.color.alert_red,
        iconRes = R.drawable.ic_alert,
        keyResult = "forget_device"
    ),
    /**
     * Unlike the destructive entries, the positive action here is a green retry button, and the
     * cancel button reads as close.
     */
    CONNECTION_LOST(
        title = R.string.CONNECTION_FAILED_DIALOG_TITLE,
        message = R.string.CONNECTION_FAILED_DIALOG_BODY,
        positiveBtnText = R.string.CONNECTION_FAILED_DIALOG_BUTTON_RETRY,
        cancelBtnText = R.string.CONNECTION_FAILED_DIALOG_BUTTON_CLOSE,
        primaryButtonColor = R.color.primary_green,
        iconRes = R.drawable.ic_connection_lost,
        keyResult = "connection_retry"
    ),
    /**
     * Neither MTN entry sets cancelBtnText, so it stays 0 and the dialog shows only the single
     * acknowledge button.
     */
    MTN_MIC_BLOCKED(
        title = R.string.MTN_DIALOG_TITLE,
        message = R.string.MTN_DIALOG_BODY_BLOCKED,
        positiveBtnText = R.string.MTN_DIALOG_GOT_IT_BUTTON,
        primaryButtonColor = R.color.primary_green,
        iconRes = R.drawable.ic_mtn_info,
        keyResult = "mtn_mic_blocked"
    ),
    MTN_MIC_MUTED(
        title = R.string.MTN_DIALOG_TITLE,
        message = R.string.MTN_DIALOG_BODY_MUTED,
        positiveBtnText = R.string.MTN_DIALOG_GOT_IT_BUTTON,
        primaryButtonColor = R.color.primary_green,
        iconRes = R.drawable.ic_mtn_info,
        keyResult = "mtn_mic_muted"
    );

    /**
     * For example, it is true for FORGET_DEVICE and false for MTN_MIC_MUTED, whose cancel text
     * defaults to 0.
     */
    val hasCancelBtn: Boolean
        get() = cancelBtnText != 0
}
