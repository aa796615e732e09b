/*
 * Binds the medical-interview banner onto the shared section card: its area height, background and
 * title come from the model's style, and the content row is emptied. The click reads miStateType
 * when tapped. It opens the result screen only for COMPLETED_MI_FLOW and the interview screen for
 * any other state.
 */
package com.dalnevan.home.viewHolder

import android.view.View
import android.view.ViewGroup
import com.dalnevan.home.models.HomeBannerMIModel
import com.dalnevan.home.style.HomeMIStateType
import com.dalnevan.protocol.listener.IHomeClickListener

/**
 * The medical-interview banner; it opens the interview, or its result once the flow is done.
 */
class HomeBannerMIHolder(itemView: View, private val listener: IHomeClickListener?) : HomeCardHolder(itemView) {

    fun bind(model: HomeBannerMIModel) {
        val style = model.style
        applyArea(null, style.areaHeight)
        setBackgroundResource(style.bgResource)
        setTitle(style.title, style.textColor)
        content.removeAllViews()
        itemView.setOnClickListener {
            if (model.miStateType == HomeMIStateType.COMPLETED_MI_FLOW) {
                listener?.openMedicalInterviewResultScreen()
            } else {
                listener?.openMedicalInterviewScreen()
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: IHomeClickListener?) = HomeBannerMIHolder(inflate(parent), listener)
    }
}
