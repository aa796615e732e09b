/*
 * Shows one custom map point. newInstance puts the point's id in the arguments, and onViewCreated
 * looks the point up in DataMapper and fills the shared point-detail layout. A listener from the
 * hosting activity's IContainer handles back, link taps, tracking and the status bar colour.
 */
package com.dalnevan.customCategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.lineup.R
import com.dalnevan.lineup.helpers.showPointDetail
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.ICustomCategoryDetailContainer
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.listener.ICustomCategoryDetailClickListener

/** A custom point of the map: its name, text and link; the link opens the browser. */
class CustomCategoryDetailFragment : Fragment(), IBaseComp {

    private var listener: ICustomCategoryDetailClickListener? = null

    /**
     * A missing arguments bundle or key gives id 0.
     */
    private val customCategoryId: Int get() = arguments?.getInt(ARG_CUSTOM_CATEGORY_ID) ?: 0

    override fun getCompIdentify(): COMP = COMP.CUSTOM_CATEGORY

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_point_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the activity is not an IContainer or gives no
        // ICustomCategoryDetailContainer, and every use goes through ?. so nothing is called then.
        listener = ((activity as? IContainer)?.getCompListener(COMP.CUSTOM_CATEGORY) as? ICustomCategoryDetailContainer)
            ?.getCustomCategoryDetailClickListener()
        view.requireViewById<View>(R.id.tv_point_back).setOnClickListener { listener?.onClickedToBack() }
        // The back button is wired before this lookup, so it still works when no point matches the
        // id and the rest of the view stays unfilled.
        val point = DataMapper.instance.action().getCustomPoint(customCategoryId) ?: return
        showPointDetail(view, point.name, point.text, point.url) { listener?.onClickToOpenWebView(it) }
        listener?.addTrackingCustomCategoryDetailScreen(point.name.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        // The header is dark, so the status bar takes light content.
        listener?.updateStatusBarColor(false)
    }

    companion object {
        private const val ARG_CUSTOM_CATEGORY_ID = "customCategoryId"

        fun newInstance(customCategoryId: Int): CustomCategoryDetailFragment = CustomCategoryDetailFragment().apply {
            arguments = Bundle().apply { putInt(ARG_CUSTOM_CATEGORY_ID, customCategoryId) }
        }
    }
}
