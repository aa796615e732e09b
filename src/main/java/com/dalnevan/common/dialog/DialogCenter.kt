/*
 * Builds the app's network error dialog with a title, a message and an OK button. Colours from a
 * DialogStyle are applied only where the style gives a non-zero resource.
 */
package com.dalnevan.common.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.dalnevan.common.R

/**
 * The app's standard dialogs.
 */
object DialogCenter {
    /**
     * The network error dialog; onPositive runs when it is closed with OK.
     */
    fun showNetWorkErrorMessage(context: Context, onPositive: (() -> Unit)?, style: DialogStyle): AlertDialog {
        val title = SpannableString(context.getString(R.string.dialog_network_error_title))
        // The span covers the whole title, from 0 to its length.
        if (style.titleColor != 0) {
            title.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, style.titleColor)),
                0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(R.string.dialog_network_error_message)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ -> onPositive?.invoke() }
            .create()
        // getButton returns null until the dialog has been shown, so the button colour can only be
        // set after show().
        dialog.show()
        if (style.btnPositiveTextColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(ContextCompat.getColor(context, style.btnPositiveTextColor))
        }
        // The dialog is already showing when it is returned, so the caller can keep it and dismiss
        // it later.
        return dialog
    }
}
