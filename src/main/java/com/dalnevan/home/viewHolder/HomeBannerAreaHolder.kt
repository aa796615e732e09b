/*
 * Fills the shared section card with a vertical stack of banner images, for three kinds of banner
 * model. Each bind sets the card's area and hands showBanners its banners, a height and a
 * placeholder. Only the event banner supplies area margins and a height; sponsor and cooperation
 * banners get no margins and the default height. showBanners clears the card's background and
 * title and rebuilds every image on each bind.
 */
package com.dalnevan.home.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.dataMapper.models.response.DMBannerInfo
import com.dalnevan.home.R
import com.dalnevan.home.adapter.bindImageResource
import com.dalnevan.home.models.HomeBannerEventModel
import com.dalnevan.home.models.HomeCooperationBannerAreaModel
import com.dalnevan.home.models.HomeSponsorBannerAreaModel
import com.dalnevan.protocol.listener.IHomeClickListener

/**
 * A list of banners (event, sponsor or cooperation); a banner opens its link in the browser.
 */
class HomeBannerAreaHolder(itemView: View, private val listener: IHomeClickListener?) : HomeCardHolder(itemView) {

    fun bind(model: HomeBannerEventModel) {
        applyArea(model.style.area, 0)
        showBanners(model.banners, model.style.eventStyle.areaHeight, model.style.eventStyle.eventBackgroundDrawable)
    }

    fun bind(model: HomeSponsorBannerAreaModel) {
        applyArea(null, 0)
        showBanners(model.banners, 0, R.drawable.home_image_placeholder)
    }

    fun bind(model: HomeCooperationBannerAreaModel) {
        applyArea(null, 0)
        showBanners(model.banners, 0, R.drawable.home_image_placeholder)
    }

    private fun showBanners(banners: List<DMBannerInfo>, height: Int, placeholder: Int) {
        setBackgroundResource(0)
        setTitle("")
        content.removeAllViews()
        content.orientation = LinearLayout.VERTICAL
        banners.forEach { banner ->
            val image = ImageView(itemView.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(placeholder)
                // A banner with no link still opens the web view, with an empty url.
                setOnClickListener { listener?.onClickedToOpenWebView(banner.linkUrl ?: "") }
            }
            // The placeholder stays when the image url is null or empty.
            if (!banner.imageUrl.isNullOrEmpty()) bindImageResource(image, banner.imageUrl)
            // A height of 0 or less gives each banner 62 dp, and every banner has 6 dp below it.
            content.addView(image, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (height > 0) height else DimenUtils.dpToPx(62)
            ).apply { bottomMargin = DimenUtils.dpToPx(6) })
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: IHomeClickListener?) = HomeBannerAreaHolder(inflate(parent), listener)
    }
}
