/*
 * Shows one food point, picked by the id in its arguments, with its name, text and link, and
 * passes back and link taps to a listener from the host activity. newInstance stores the id.
 * onViewCreated looks up the listener, then the point, and sends screen tracking only when the
 * point is found.
 */
package com.dalnevan.foodDetail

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
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.container.IFoodDetailContainer
import com.dalnevan.protocol.listener.IFoodDetailClickListener

/** A food point of the map: its name, text and link; the link opens the browser. */
class FoodDetailFragment : Fragment(), IBaseComp {

    private var listener: IFoodDetailClickListener? = null

    /**
     * Reads 0 when the fragment was created without the arguments that newInstance sets.
     */
    private val foodId: Int get() = arguments?.getInt(ARG_FOOD_ID) ?: 0

    override fun getCompIdentify(): COMP = COMP.FOOD_DETAIL

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_point_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener = ((activity as? IContainer)?.getCompListener(COMP.FOOD_DETAIL) as? IFoodDetailContainer)
            ?.getFoodDetailClickListener()
        view.requireViewById<View>(R.id.tv_point_back).setOnClickListener { listener?.onClickedToBack() }
        // When no point matches the id, nothing is shown and no tracking is sent, but the back
        // button set just above still works.
        val point = DataMapper.instance.action().getFoodPoint(foodId) ?: return
        showPointDetail(view, point.name, point.text, point.url) { listener?.onClickToOpenWebView(it) }
        // A point without a name is tracked with an empty name.
        listener?.addTrackingFoodDetailScreen(point.name.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        // The header is dark, so the status bar takes light content.
        listener?.updateStatusBarColor(false)
    }

    companion object {
        private const val ARG_FOOD_ID = "foodId"

        fun newInstance(foodId: Int): FoodDetailFragment = FoodDetailFragment().apply {
            arguments = Bundle().apply { putInt(ARG_FOOD_ID, foodId) }
        }
    }
}
