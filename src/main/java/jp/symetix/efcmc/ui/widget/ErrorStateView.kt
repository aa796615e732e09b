/*
 * Inflates its own message and retry layout into itself and starts hidden. show sets the message,
 * falling back to efcmc_error_default when the text is null, installs the retry action and makes
 * the view visible. hide only makes it invisible again.
 */
package jp.symetix.efcmc.ui.widget

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import jp.symetix.efcmc.R

/** Shows why a screen has no data, with a button to try again. Hidden until show is called. */
class ErrorStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val message: TextView
    private val retry: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.efcmc_view_error_state, this, true)
        message = ViewCompat.requireViewById(this, R.id.tv_error_message)
        retry = ViewCompat.requireViewById(this, R.id.btn_retry)
        isVisible = false
    }

    fun show(text: String?, onRetry: () -> Unit) {
        message.text = text ?: context.getString(R.string.efcmc_error_default)
        // Each show replaces the previous listener, so retry runs only the most recent callback.
        retry.setOnClickListener { onRetry() }
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}
