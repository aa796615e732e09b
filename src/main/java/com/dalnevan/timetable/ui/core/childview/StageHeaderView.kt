package com.dalnevan.timetable.ui.core.childview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dalnevan.timetable.databinding.LayoutStageHeaderBinding
import com.dalnevan.timetable.ui.core.TimeTableCoreViewModel
import com.dalnevan.timetable.ui.core.model.StageHeaderItem

/**
 * The row of stage headers over the columns: one cell per stage, as wide as its column at the
 * current zoom, following the grid's horizontal scroll only.
 */
class StageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val cells = mutableListOf<LayoutStageHeaderBinding>()
    private var stageColumnWidth = 0f
    private var scaleFactor = 1f

    init {
        clipChildren = true
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun load(stageColumnWidth: Float, items: List<StageHeaderItem>, style: TimeTableCoreViewModel) {
        clear()
        this.stageColumnWidth = stageColumnWidth
        setBackgroundColor(style.timetableBarBackground.value ?: 0)
        items.forEach { item ->
            val cell = LayoutStageHeaderBinding.inflate(LayoutInflater.from(context), row, false)
            cell.item = item
            cell.style = style
            cell.executePendingBindings()
            row.addView(cell.root, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            cells.add(cell)
        }
        adjustView(scaleFactor)
    }

    fun setTranslation(x: Float) {
        row.translationX = -x
    }

    fun adjustView(scale: Float) {
        scaleFactor = scale
        // The row spans every column, wider than the view; the cells share it as the columns do.
        row.layoutParams = row.layoutParams.apply { width = (stageColumnWidth * scale * cells.size).toInt() }
    }

    fun clear() {
        cells.clear()
        row.removeAllViews()
        row.translationX = 0f
    }
}
