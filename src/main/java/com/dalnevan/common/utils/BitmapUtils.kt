/*
 * Shares text, and optionally an image, through the system share sheet. The bitmap is first
 * written as a PNG into the device's MediaStore pictures, and the content URI that comes back is
 * attached to a send intent that otherwise carries only plain text.
 */
package com.dalnevan.common.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

object BitmapUtils {
    /**
     * Saves the bitmap as a PNG among the device's pictures and opens the share sheet with it and
     * the text. Without a bitmap only the text is shared.
     */
    fun shareBitmapToIntent(context: Context?, bitmap: Bitmap?, textContent: String) {
        // Without a context nothing is shared.
        context ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, textContent)
            type = "text/plain"
        }
        // When saveToPictures returns null, the intent stays text/plain with no stream attached.
        bitmap?.let { saveToPictures(context, it) }?.let { uri ->
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/png"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(intent, null)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    private fun saveToPictures(context: Context, bitmap: Bitmap): Uri? {
        val values = ContentValues().apply {
            // The millisecond timestamp gives each saved picture its own name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "timetable_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }
}
