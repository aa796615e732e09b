/*
 * Lists the official SNS links from the home config and opens the tapped link in the in-app
 * browser through the activity. It watches the home config for as long as its view lives and
 * rebuilds every row on each value, so a new config replaces the list.
 */
package com.dalnevan.sns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.home.style.OfficialSNSAreaStyle
import com.dalnevan.lineup.R
import com.dalnevan.lineup.helpers.addCompRow
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.style_center.ConfigCenter

/**
 * The festival's official SNS (TW10): the links of the look's official SNS area, each opening the
 * browser.
 */
class SnSFragment : Fragment(), IBaseComp {

    /**
     * Read again on each access, so once the fragment is detached it is null and the click is
     * dropped.
     */
    private val appPatternAction: IAppPatternAction? get() = activity as? IAppPatternAction

    override fun getCompIdentify(): COMP = COMP.SNS

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_comp_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.tv_comp_title).setText(R.string.sns_title)
        // Back goes through the activity's compBackPress, not through a comp listener.
        view.requireViewById<View>(R.id.tv_comp_back).setOnClickListener { appPatternAction?.compBackPress() }
        val rows = view.requireViewById<LinearLayout>(R.id.ll_comp_rows)
        // The first hoConfig() returns the manager and the second returns its whole-config holder.
        // The view lifecycle owner stops the observer when the view is destroyed.
        ConfigCenter.getInstance().listen().hoConfig().hoConfig().observe(viewLifecycleOwner) { config ->
            rows.removeAllViews()
            // A null area style, or one that is not an OfficialSNSAreaStyle, gives an empty list
            // and no rows, as does a null list.
            val style = config?.hoOfficialSNSAreaStyle as? OfficialSNSAreaStyle
            style?.list.orEmpty().forEach { item ->
                addCompRow(rows, item.type.name, item.targetUrl, item.iconDrawableId) {
                    appPatternAction?.openWebView(item.targetUrl)
                }
            }
        }
    }
}
