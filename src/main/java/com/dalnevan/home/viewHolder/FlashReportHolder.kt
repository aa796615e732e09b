/*
 * Shows a list of flash reports as rows inside one vertical LinearLayout that serves as the
 * RecyclerView item. create builds that container with full width and content height. bind grows a
 * pool of data-bound row bindings up to the number of reports and hides the surplus rows instead
 * of removing them, so rebinding with fewer reports reuses the views. Every row shares the
 * holder's lifecycle owner, listener and StyleModel, whose colours are live values taken from the
 * home config.
 */
package com.dalnevan.home.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.home.databinding.ItemHomeFlashReportBinding
import com.dalnevan.home.interfaces.IFlashReportListener
import com.dalnevan.home.models.HomeFlashReportModel
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.helpers.StyleMutableLiveData

/**
 * The flash report section: one item_home_flash_report row per report.
 */
class FlashReportHolder(
    private val container: LinearLayout,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: IFlashReportListener,
    private val style: StyleModel
) : RecyclerView.ViewHolder(container) {

    /**
     * The rows' title and date colours, followed from the home config.
     */
    class StyleModel {
        val flItemTitleColor: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().flItemTitleColor()
        val flItemSubTitleColor: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().flItemSubTitleColor()
    }

    /**
     * Row bindings in the order their views sit in container; the list only grows, so its size is
     * the most reports shown so far.
     */
    private val rows = arrayListOf<ItemHomeFlashReportBinding>()

    fun bind(model: HomeFlashReportModel) {
        container.setBackgroundColor(model.style.bgColor)
        val items = model.items
        // Inflates only the missing rows: with 2 rows pooled and 5 reports, three are added; with
        // 5 pooled and 2 reports, none are.
        while (rows.size < items.size) {
            val row = ItemHomeFlashReportBinding.inflate(LayoutInflater.from(container.context), container, false)
            row.lifecycleOwner = lifecycleOwner
            row.listener = listener
            row.style = style
            container.addView(row.root)
            rows.add(row)
        }
        // Rows past the report count are set GONE, not removed, and they keep their old item until
        // a later bind reuses them.
        rows.forEachIndexed { i, row ->
            row.root.visibility = if (i < items.size) android.view.View.VISIBLE else android.view.View.GONE
            if (i < items.size) {
                row.item = items[i]
                row.promoterLine.setBackgroundColor(model.style.lineColor)
                row.executePendingBindings()
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, lifecycleOwner: LifecycleOwner, listener: IFlashReportListener, style: StyleModel): FlashReportHolder {
            val container = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return FlashReportHolder(container, lifecycleOwner, listener, style)
        }
    }
}
