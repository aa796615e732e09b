package com.dalnevan.timetable.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dalnevan.common.utils.ResourceUtils
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.dataMapper.models.Event
import com.squareup.picasso.Picasso

@BindingAdapter("bindBgColorInt")
fun bindBgColorInt(view: View, color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("bindTextColorInt")
fun bindTextColorInt(view: TextView, color: Int) {
    view.setTextColor(color)
}

@BindingAdapter("bindImageResource")
fun bindImageResource(view: ImageView, resId: Int) {
    if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
}

@BindingAdapter("bindBackgroundResource")
fun bindBackgroundResource(view: View, resId: Int) {
    view.setBackgroundResource(resId)
}

/**
 * A box's own colour (hex) when it has one, else the time table's default.
 */
@BindingAdapter("timeBoxColor", "timeBoxDefaultColor")
fun bindTimeBoxBackground(view: View, color: String?, defaultColor: Int) {
    view.setBackgroundColor(ResourceUtils.getColor(color) ?: defaultColor)
}

/**
 * "start" or "start - end" on the over-24 time axis.
 */
@BindingAdapter("timeBoxEvent", "timeBoxShowEndTime")
fun bindTimeBoxTime(view: TextView, event: Event?, isShowEndTime: Boolean) {
    if (event == null) {
        view.text = ""
        return
    }
    val start = TimerUtils.getTimeOver24(event.startAt)
    view.text = if (isShowEndTime) "$start - ${TimerUtils.getTimeOver24(event.endAt)}" else start
}

/**
 * A size in sp grown with the zoom; 0 keeps the layout's size.
 */
@BindingAdapter("textSizeSp", "textScale")
fun bindTextSizeScaled(view: TextView, size: Float, scale: Float) {
    if (size > 0f) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * (if (scale > 0f) scale else 1f))
}

@BindingAdapter("bindVisible")
fun bindVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

private var picasso: Picasso? = null

/**
 * One Picasso for the time table, made from the app's context (no provider starts it here).
 */
private fun picasso(context: android.content.Context): Picasso =
    picasso ?: Picasso.Builder(context.applicationContext).build().also { picasso = it }

@BindingAdapter("imageUrl")
fun bindImageUrl(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        picasso(view.context).load(url).into(view)
    }
}
