/*
 * Copies text to the system clipboard.
 */
package com.dalnevan.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object AppUtils {
    /**
     * Puts the text on the clipboard.
     */
    fun setClipboard(context: Context?, text: String) {
        // A null context or no ClipboardManager returns without copying.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The text is also the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
