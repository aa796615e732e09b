/*
 * Lists festivals in the shared comp list layout and reports a choice or a close to the host.
 * newInstance stores the festival configs and the close button flag. onViewCreated then finds the
 * listener through the activity's container, sets the title and close button, and adds one row per
 * config. Every click goes only to that listener, so with no matching container the screen shows
 * but its clicks do nothing.
 */
package com.dalnevan.selectFestival

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnevan.appPattern.configs.AppFestivalConfig
import com.dalnevan.lineup.R
import com.dalnevan.lineup.helpers.addCompRow
import com.dalnevan.protocol.ISelectFestivalComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.container.ISelectFestivalContainer
import com.dalnevan.protocol.listener.ISelectFestivalClickListener

/**
 * Select festival: one row per festival; choosing one hands its id to the strategy, which switches
 * the festival. The close button shows when visibleCloseButton is true.
 */
class SelectFestivalFragment : Fragment(), ISelectFestivalComp {

    /**
     * Set only by newInstance and not kept in arguments, so a fragment built another way shows no
     * rows and shows the close button.
     */
    private var configs: List<AppFestivalConfig> = listOf()
    private var visibleCloseButton: Boolean = true
    /**
     * Stays null unless the activity is an IContainer whose SELECT_FESTIVAL listener is an
     * ISelectFestivalContainer; every click then goes through a safe call and is dropped.
     */
    private var listener: ISelectFestivalClickListener? = null

    /**
     * The same COMP value is the key the fragment uses to ask the container for its listener.
     */
    override fun getCompIdentify(): COMP = COMP.SELECT_FESTIVAL

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_comp_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up in onViewCreated, each time the view is built, so a view rebuilt under a new
        // activity finds that activity's listener.
        listener = ((activity as? IContainer)?.getCompListener(COMP.SELECT_FESTIVAL) as? ISelectFestivalContainer)
            ?.getSelectFestivalClickListener()
        view.requireViewById<TextView>(R.id.tv_comp_title).setText(R.string.select_festival_title)
        view.requireViewById<TextView>(R.id.tv_comp_back).apply {
            setText(R.string.lineup_close)
            // GONE rather than INVISIBLE, so a hidden close button takes no space in the header.
            visibility = if (visibleCloseButton) View.VISIBLE else View.GONE
            setOnClickListener { listener?.onSelectFestivalViewClose() }
        }
        val rows = view.requireViewById<LinearLayout>(R.id.ll_comp_rows)
        // Rows follow the list's order. Each lambda keeps its own config, so a tap on the second
        // row reports the second festival's id. An empty list leaves only the header.
        configs.forEach { config ->
            addCompRow(rows, config.name) { listener?.onFestivalSelected(config.festivalId) }
        }
    }

    companion object {
        /**
         * Builds the fragment and sets both fields before it is attached, so onViewCreated reads
         * them.
         */
        fun newInstance(configs: List<AppFestivalConfig>, visibleCloseButton: Boolean): SelectFestivalFragment =
            SelectFestivalFragment().apply {
                this.configs = configs
                this.visibleCloseButton = visibleCloseButton
            }
    }
}
