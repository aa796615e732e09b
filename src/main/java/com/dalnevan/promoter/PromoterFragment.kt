/*
 * Lists the festival's promoters from DataMapper's promoters LiveData, rebuilding every row on
 * each update. Each promoter gets a row with a summary of its unread news, followed by one row per
 * unread item that has a link. Clicks and tracking go to the IPromoterClickListener that the
 * hosting IContainer provides for COMP.PROMOTER.
 */
package com.dalnevan.promoter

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
import com.dalnevan.protocol.IPromoterComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.container.IPromoterContainer
import com.dalnevan.protocol.listener.IPromoterClickListener

/**
 * The promoter list (IN10/PI10): the festival's promoters, each with its unread news. A promoter
 * opens its page; an unread news item opens its link. Both mark the promoter's news read.
 */
class PromoterFragment : Fragment(), IPromoterComp {

    private var listener: IPromoterClickListener? = null

    override fun getCompIdentify(): COMP = COMP.PROMOTER

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_comp_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the activity is not an IContainer or its promoter container is not an
        // IPromoterContainer; clicks and tracking then do nothing.
        listener = ((activity as? IContainer)?.getCompListener(COMP.PROMOTER) as? IPromoterContainer)
            ?.getPromoterClickListener()
        view.requireViewById<TextView>(R.id.tv_comp_title).setText(R.string.promoter_title)
        view.requireViewById<View>(R.id.tv_comp_back).setOnClickListener { listener?.onClickedToBack() }
        val rows = view.requireViewById<LinearLayout>(R.id.ll_comp_rows)
        // Old rows are dropped first so each update shows the list exactly once.
        DataMapper.instance.listen().promoters().observe(viewLifecycleOwner) { promoters ->
            rows.removeAllViews()
            promoters.orEmpty().forEach { promoter ->
                val unread = promoter.news.filter { !it.isRead }
                // Only promoters with unread news get a summary; with 3 unread items it shows 3
                // and the first item's title.
                val text = unread.firstOrNull()?.let { getString(R.string.promoter_unread_news, unread.size, it.title) }
                addCompRow(rows, promoter.name, text) { listener?.onClickedToOpenPromoterDetail(promoter.id) }
                unread.forEach { news ->
                    val url = news.url.orEmpty()
                    // Read items and unread items with no link get no row.
                    if (url.isNotEmpty()) addCompRow(rows, null, news.title) { listener?.onClickedToOpenWebView(url, promoter.id) }
                }
            }
        }
        // Tracked once per view creation, not per data update.
        listener?.addTrackingPromoterScreen()
    }
}
