/*
 * Shows the flash reports as a list of rows and passes row and back taps to a listener found
 * through the host activity. The listener is looked up once the view exists. The rows are then
 * rebuilt from the DataMapper's live flash report list each time that list changes, for as long as
 * the view lifecycle lasts.
 */
package com.dalnevan.flashReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.lineup.R
import com.dalnevan.lineup.helpers.addCompRow
import com.dalnevan.protocol.IFlashReportComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.container.IFlashReportContainer
import com.dalnevan.protocol.listener.IFlashReportClickListener

/** The flash report list (FL10): a report opens its page. */
class FlashReportFragment : Fragment(), IFlashReportComp {

    private var listener: IFlashReportClickListener? = null

    override fun getCompIdentify(): COMP = COMP.FLASH_REPORT

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_comp_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the activity is not an IContainer or gives no IFlashReportContainer;
        // then every tap does nothing and no screen tracking is sent.
        listener = ((activity as? IContainer)?.getCompListener(COMP.FLASH_REPORT) as? IFlashReportContainer)
            ?.getFlashReportClickListener()
        view.requireViewById<TextView>(R.id.tv_comp_title).setText(R.string.flash_report_title)
        view.requireViewById<View>(R.id.tv_comp_back).setOnClickListener { listener?.onClickedToBack() }
        val rows = view.requireViewById<LinearLayout>(R.id.ll_comp_rows)
        // Each emission clears the rows first, so a new list replaces the old one instead of being
        // appended to it; a null list leaves the rows empty.
        DataMapper.instance.listen().flashReports().observe(viewLifecycleOwner) { reports ->
            rows.removeAllViews()
            reports.orEmpty().forEach { report ->
                addCompRow(rows, report.title, report.date) { listener?.onClickedToOpenFlashReportDetail(report.flashReportId) }
            }
        }
        listener?.addTrackingFlashReportScreen()
    }
}
