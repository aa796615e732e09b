package com.dalnevan.lineup.artistDetail.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dalnevan.lineup.R
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailNextEventModel
import com.dalnevan.lineup.artistDetail.styles.NextTimeTableStyle

@BindingAdapter("bindBackgroundResource")
fun bindBackgroundResource(view: View, resId: Int) {
    view.setBackgroundResource(resId)
}

/** The first next performance row keeps a gap above it, the others follow on. */
@BindingAdapter("bindNextTimeTableMarginTop")
fun bindNextTimeTableMarginTop(view: View, isFirstEvent: Boolean) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = if (isFirstEvent) view.resources.getDimensionPixelSize(R.dimen.lineup_next_timetable_first_margin) else 0
    view.layoutParams = params
}

/** The row background: the style centre's base colour. */
@BindingAdapter("style", "viewModel")
fun bindNextTimeTableBg(view: View, style: NextTimeTableStyle?, model: ArtistDetailDetailNextEventModel?) {
    model?.color?.value?.let { view.setBackgroundColor(it) }
}

/** The row text: day, start time and stage, and a cancelled mark. */
@BindingAdapter("style", "viewModel")
fun bindNextTimeTableInfo(view: TextView, style: NextTimeTableStyle?, model: ArtistDetailDetailNextEventModel?) {
    if (model == null) {
        view.text = null
        return
    }
    val info = listOfNotNull(model.performanceDate, model.startAt, model.stageName)
        .filter { it.isNotEmpty() }
        .joinToString("  ")
    view.text = if (model.isCancelled) {
        view.context.getString(R.string.lineup_next_timetable_cancelled, info)
    } else {
        info
    }
    model.textcolor.value?.let { view.setTextColor(it) }
}
