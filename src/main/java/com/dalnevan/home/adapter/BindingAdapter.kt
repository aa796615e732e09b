/*
 * Lets the home layouts set view properties, images, margins, sizes, styles and click handlers
 * through custom attributes. Many functions apply a single value. A few combine several attributes
 * at once, such as the swipe header style or the MI button texts, and some reuse the simpler
 * functions. Each function decides on its own whether 0 or null clears a value or leaves it as it
 * is. One Picasso instance is built on the first image load and kept for all later loads.
 */
package com.dalnevan.home.adapter

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.home.R
import com.dalnevan.home.interfaces.IFlashReportListener
import com.dalnevan.home.interfaces.ITicketListener
import com.dalnevan.home.models.HomeItemModel
import com.dalnevan.home.models.HomePromoterFirstNewsModel
import com.dalnevan.home.style.HomeGradientBackgroundStyle
import com.dalnevan.home.style.HomeMIStateType
import com.dalnevan.home.style.HomeTicketV2AreaStyle
import com.dalnevan.home.views.CardViewWithShineAnim
import com.dalnevan.home.views.HomeSwipeHeaderStyle
import com.dalnevan.home.views.HomeSwipeHeaderView
import com.dalnevan.protocol.listener.IHomeClickListener
import com.squareup.picasso.Picasso

/*
 * Binding adapters of the home layouts. The generated bindings call them directly, so every object
 * parameter may be null and every number arrives unboxed (0 when unset).
 */

@BindingAdapter("bindAlpha")
fun bindAlpha(view: View, alpha: Float) {
    view.alpha = alpha
}

@BindingAdapter("bindScaleX", "bindScaleY")
fun bindScale(view: View, scaleX: Float, scaleY: Float) {
    // Scales from the top centre, so the header shrinks towards the status bar.
    view.pivotY = 0f
    view.scaleX = scaleX
    view.scaleY = scaleY
}

@BindingAdapter("bindTranslationY")
fun bindTranslationY(view: View, translationY: Float) {
    view.translationY = translationY
}

@BindingAdapter("bindImageResource")
fun bindImageResource(view: ImageView, resId: Int) {
    // 0 clears the image instead of passing an invalid resource id to setImageResource.
    if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
}

/**
 * Built lazily from the application context by the url loader, so it holds no activity; one
 * instance serves every later load.
 */
private var picasso: Picasso? = null

/**
 * Loads the image at url; while it loads, or when it cannot be had, the placeholder shows.
 */
@BindingAdapter("bindImageUrl")
fun bindImageResource(view: ImageView, url: String?) {
    // A null or empty url clears the view and starts no load.
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    val loader = picasso ?: Picasso.Builder(view.context.applicationContext).build().also { picasso = it }
    loader.load(url).placeholder(R.drawable.home_image_placeholder).error(R.drawable.home_image_placeholder).into(view)
}

@BindingAdapter("bindImageVisible")
fun bindImageVisible(view: ImageView, url: String?) {
    view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
}

@BindingAdapter("bindImageTint")
fun bindImageTint(view: ImageView, color: Int) {
    // 0 removes any filter, so an untinted icon does not keep a tint from an earlier bind.
    if (color != 0) view.setColorFilter(color) else view.clearColorFilter()
}

/**
 * A gradient when the config holds (true, style), else the solid primary colour.
 */
@BindingAdapter("bindHOPrimaryColor", "bindHOGradientBackground")
fun bindHOBackground(view: View, primaryColor: Int, config: Pair<Boolean, HomeGradientBackgroundStyle?>?) {
    val style = config?.second
    // Needs both a true flag and a non-null style; for example (true, null) and (false, style)
    // both fall back to the solid colour.
    if (config?.first == true && style != null) {
        view.background = style.drawable
    } else {
        view.setBackgroundColor(primaryColor)
    }
}

@BindingAdapter("bindLogo", "bindLogoScaleType")
fun bindLogoAndType(view: ImageView, resId: Int, scaleType: ImageView.ScaleType?) {
    bindImageResource(view, resId)
    // A null scale type keeps the one the layout set.
    if (scaleType != null) view.scaleType = scaleType
}

/**
 * Changes only the sides that are given; a null side stays as it was.
 */
private fun View.updateMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Views whose layout params carry no margins are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // Sets both the start and the left margin, and below both the end and the right margin, so the
    // value is there whichever form the params resolve from.
    start?.let { params.marginStart = it; params.leftMargin = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it; params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    // Reassigning the params makes the view request a new layout with the changed margins.
    layoutParams = params
}

@BindingAdapter("bindMarginTop")
fun bindMarginTop(view: View, margin: Int) = view.updateMargins(top = margin)

@BindingAdapter("bindMarginBottom")
fun bindMarginBottom(view: View, margin: Int) = view.updateMargins(bottom = margin)

@BindingAdapter("bindMarginStart")
fun bindMarginStart(view: View, margin: Int) = view.updateMargins(start = margin)

@BindingAdapter("bindMarginEnd")
fun bindMarginEnd(view: View, margin: Int) = view.updateMargins(end = margin)

@BindingAdapter("bindPaddingTop")
fun bindPaddingTop(view: View, padding: Int) {
    view.setPadding(view.paddingLeft, padding, view.paddingRight, view.paddingBottom)
}

@BindingAdapter("bindPaddingBottom")
fun bindPaddingBottom(view: View, padding: Int) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
}

/**
 * 0 leaves the layout's own height.
 */
@BindingAdapter("bindHeight")
fun bindHeight(view: View, height: Int) {
    // Negative values are ignored as well, so MATCH_PARENT and WRAP_CONTENT cannot be set through
    // this attribute; a view without params is skipped.
    if (height <= 0) return
    val params = view.layoutParams ?: return
    params.height = height
    view.layoutParams = params
}

@BindingAdapter("bindWidth")
fun bindWidth(view: View, width: Int) {
    // As in bindHeight, 0 or a negative width keeps the layout's width, and a view without params
    // is skipped.
    if (width <= 0) return
    val params = view.layoutParams ?: return
    params.width = width
    view.layoutParams = params
}

/**
 * Icon, tint, and a top margin below the status bar.
 */
@BindingAdapter("bindSettingResource", "bindSettingColor", "bindSettingMarginTop", "bindStatusBarHeight")
fun bindSettingFes(view: ImageView, resId: Int, color: Int, marginTop: Int, statusBarHeight: Int) {
    bindImageResource(view, resId)
    bindImageTint(view, color)
    // Example: a margin of 16 and a status bar height of 24 put the icon 40 from the top.
    bindMarginTop(view, marginTop + statusBarHeight)
}

/**
 * The icon fades out with the header on scroll; a faded icon takes no click.
 */
@BindingAdapter("bindSettingListener", "bindSettingAlpha")
fun bindSettingListener(view: View, listener: IHomeClickListener?, alpha: Float) {
    view.setOnClickListener {
        // The alpha is the value from the last bind, captured in the closure, not the view's
        // current alpha.
        if (alpha > 0.1f) listener?.onClickedToOpenSetting()
    }
    // Runs after setOnClickListener because that call makes the view clickable; in the other
    // order, a faded icon would become clickable again.
    view.isClickable = alpha > 0.1f
}

@BindingAdapter("bindResetMedicalInterviewListener")
fun bindResetMedicalInterviewListener(view: View, listener: IHomeClickListener?) {
    view.setOnClickListener { listener?.onClickedToResetMedicalInterview() }
}

@BindingAdapter("bindPlayBgColor", "bindPlayTextColor", "bindPlayIconColor")
fun bindButtonPlayFesColor(view: Button, bgColor: Int, textColor: Int, iconColor: Int) {
    view.background = GradientDrawable().apply {
        cornerRadius = DimenUtils.dpToPx(18).toFloat()
        setColor(bgColor)
    }
    view.setTextColor(textColor)
    // Tints only the drawables set on the button; a button without icons is left as it is.
    view.compoundDrawablesRelative.filterNotNull().forEach { it.setTint(iconColor) }
}

/**
 * Hands the sections to the home adapter the comp installed.
 */
@BindingAdapter("bindHomeItems", "bindHomeFavorited")
fun bindHomeData(view: RecyclerView, items: ArrayList<HomeItemModel>?, isFavorited: Boolean) {
    (view.adapter as? HomeAdapter)?.submitItems(items ?: arrayListOf(), isFavorited)
}

@BindingAdapter("bindTextFont")
fun bindTextFont(view: TextView, fontRes: Int) {
    // 0 keeps the current typeface, and so does a null result from ResourcesCompat.getFont.
    if (fontRes == 0) return
    ResourcesCompat.getFont(view.context, fontRes)?.let { view.typeface = it }
}

@BindingAdapter("bindTextSize")
fun bindTextSize(view: TextView, size: Float) {
    // Sizes are in sp; 0 or less keeps the current size.
    if (size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

@BindingAdapter("bindTextColorInt")
fun bindTextColorInt(view: TextView, color: Int) {
    // 0 keeps the current colour, so fully transparent black cannot be set here.
    if (color != 0) view.setTextColor(color)
}

/**
 * "yyyy-MM-dd HH:mm:ss" shown as "yyyy.MM.dd HH:mm"; text that does not parse is shown as given.
 */
@BindingAdapter("bindTextFormatDate")
fun bindTextFormatDate(view: TextView, date: String?) {
    view.text = formatHomeDate(date)
}

internal fun formatHomeDate(date: String?): String {
    // Null or empty gives an empty text.
    if (date.isNullOrEmpty()) return ""
    return try {
        val parsed = TimerUtils.convertStringToDate(date, TimerUtils.FormatType.TYPE_16)
        // Formatting with Locale.US keeps the output digits ASCII whatever the device locale is.
        java.text.SimpleDateFormat("yyyy.MM.dd HH:mm", java.util.Locale.US).format(parsed)
    } catch (e: Exception) {
        date
    }
}

@BindingAdapter("bindLetterSpacing")
fun bindLetterSpacing(view: TextView, spacing: Float) {
    view.letterSpacing = spacing
}

@BindingAdapter("bindFlashReportListener", "bindFlashReportUrl", "bindFlashReportId", "bindFlashReportByWebView")
fun bindFlashReportItemClickListener(
    view: View,
    listener: IFlashReportListener?,
    url: String?,
    flashReportId: Int,
    isOpenDetailByWebViewUrl: Boolean
) {
    view.setOnClickListener {
        // A null url is passed as an empty string, so the listener never gets null.
        listener?.onClickedToOpenFlashReportDetail(url ?: "", flashReportId, isOpenDetailByWebViewUrl)
    }
}

@BindingAdapter("bindBackgroundColor")
fun bindBackgroundColor(view: View, color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("bindRoundBackgroundColor")
fun bindRoundBackgroundColor(view: View, color: Int) {
    view.background = GradientDrawable().apply {
        cornerRadius = DimenUtils.dpToPx(6).toFloat()
        setColor(color)
    }
}

@BindingAdapter(
    "bindSwBgColor", "bindSwMainColor", "bindSwIconColor", "bindSwTextTitleColor", "bindSwTitleFont",
    "bindSwPrevious", "bindSwNext", "bindSwDisableColor", "bindSwMainGradientDateLeftRightColor"
)
fun bindSwipeHeaderTitleView(
    view: HomeSwipeHeaderView,
    bgColor: Int,
    mainColor: Int,
    iconColor: Int,
    textTitleColor: Int,
    textTitleFont: Int,
    iconPrev: Int,
    iconNext: Int,
    disableIconColor: Int,
    mainGradientDateLeftRightColor: Int
) {
    val style = HomeSwipeHeaderStyle(
        bgColor = bgColor,
        mainColor = mainColor,
        mainGradientDateLeftRightColor = mainGradientDateLeftRightColor,
        enableIconColor = iconColor,
        disableIconColor = disableIconColor,
        iconPrev = iconPrev,
        iconNext = iconNext,
        textTitleColor = textTitleColor
    )
    // 0 keeps whatever title font HomeSwipeHeaderStyle starts with.
    if (textTitleFont != 0) style.textTitleFont = textTitleFont
    view.setStyle(style)
}

@BindingAdapter("bindSwItemLineColor")
fun bindSwItemLineColor(view: ImageView, color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("bindBackgroundResource")
fun bindBackgroundResource(view: View, resId: Int) {
    // 0 removes the background instead of calling setBackgroundResource with an invalid id.
    if (resId != 0) view.setBackgroundResource(resId) else view.background = null
}

/**
 * The card's shadow shows only under a shown buy button.
 */
@BindingAdapter("bindBackgroundResourceTicket", "bindShowBuy")
fun bindBackgroundResourceTicket(view: View, resId: Int, showBuy: Boolean) {
    // Example: when showBuy is false, 0 is passed, so bindBackgroundResource clears the
    // background.
    bindBackgroundResource(view, if (showBuy) resId else 0)
}

@BindingAdapter("bindElevation")
fun bindElevation(view: View, elevation: Float) {
    view.elevation = elevation
}

/**
 * The ticket row takes the style's parent height while the buy button or the MI icon shows, and
 * no room at all when neither does.
 */
@BindingAdapter("bindTicketStyle", "bindShowBuy", "bindShowMedicalInterview")
fun bindItemTicketHeight(view: View, style: HomeTicketV2AreaStyle?, showBuy: Boolean, showMedicalInterview: Boolean) {
    // A view not yet attached to a parent has no params; fresh MATCH_PARENT-by-0 params are used
    // instead.
    val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
    // A null style hides the row even when the buy button or the MI icon should show.
    if (style == null || !(showBuy || showMedicalInterview)) {
        params.height = 0
        view.visibility = View.GONE
    } else {
        params.height = style.parentHeight
        view.visibility = View.VISIBLE
    }
    view.layoutParams = params
}

@BindingAdapter("bindLayoutConstraintGuidePercent")
fun bindLayoutConstraintGuidePercent(view: Guideline, percent: Float) {
    view.setGuidelinePercent(percent)
}

/**
 * Widens the view's touch area by the given sides through a TouchDelegate on its parent.
 */
@BindingAdapter("bindTouchStart", "bindTouchTop", "bindTouchEnd", "bindTouchBottom")
fun bindTouchArea(view: View, start: Int, top: Int, end: Int, bottom: Int) {
    val parent = view.parent as? View ?: return
    // Posted so the hit rect is read after layout; before layout, the view's bounds may still be
    // zero.
    parent.post {
        val rect = Rect()
        view.getHitRect(rect)
        // Example: a hit rect of (100, 50, 148, 98) widened by 8 on every side becomes (92, 42,
        // 156, 106).
        rect.left -= start
        rect.top -= top
        rect.right += end
        rect.bottom += bottom
        // A parent holds one delegate, so a second widened child of the same parent replaces the
        // first.
        parent.touchDelegate = TouchDelegate(rect, view)
    }
}

/**
 * Shows the MI button with its two lines of text.
 */
@BindingAdapter("bindMIShow", "bindMITextLine1", "bindMITextLine2", "bindMITextColor", "bindMITextFont", "bindMITextSize")
fun bindMIButton(view: View, show: Boolean, textLine1: String?, textLine2: String?, textColor: Int, textFont: Int, textSize: Float) {
    // The texts are set even while the button is hidden, so they are ready when it shows.
    view.visibility = if (show) View.VISIBLE else View.GONE
    listOf(R.id.text_mi_status1 to textLine1, R.id.text_mi_status2 to textLine2).forEach { (id, text) ->
        view.findViewById<TextView>(id)?.let {
            it.text = text ?: ""
            // Colour, font and size each follow their own rule, where 0 keeps the current value.
            bindTextColorInt(it, textColor)
            bindTextFont(it, textFont)
            bindTextSize(it, textSize)
        }
    }
}

@BindingAdapter("bindShineAnimEnable")
fun bindShineAnimEnable(view: CardViewWithShineAnim, enable: Boolean) {
    view.setShineAnimEnable(enable)
}

@BindingAdapter("bindOnBuyClicked")
fun bindOnBuyClicked(view: View, listener: ITicketListener?) {
    view.setOnClickListener { listener?.onBuyClicked() }
}

@BindingAdapter("bindHistoryV2Clicked")
fun bindHistoryV2Clicked(view: View, listener: ITicketListener?) {
    view.setOnClickListener { listener?.onHistoryClicked() }
}

@BindingAdapter("bindOnMedicalInterviewClicked", "bindMIState")
fun bindOnMedicalInterviewClicked(view: View, listener: ITicketListener?, state: HomeMIStateType?) {
    // A null state is reported as HomeMIStateType.NA, so the listener always gets a value.
    view.setOnClickListener { listener?.onMedicalInterviewClicked(state ?: HomeMIStateType.NA) }
}

@BindingAdapter("bindSwitchFesListener")
fun bindSwitchFesListener(view: View, listener: IHomeClickListener?) {
    view.setOnClickListener { listener?.onClickedToOpenSelectFestivalView() }
}

/**
 * The unread count; hidden at 0.
 */
@BindingAdapter("bindPromoterCount")
fun bindPromoterCount(view: TextView, count: Int) {
    // The text is set even when the count is 0 or below, where the view is hidden.
    view.text = count.toString()
    view.visibility = if (count > 0) View.VISIBLE else View.GONE
}

/**
 * Opens the first news by web view (its id) or RSS (its url) as piOpenDetailByWebViewUrl says, or
 * the promoter list when there is no news.
 */
@BindingAdapter("bindPromoterListener", "bindPromoterNews", "bindPromoterByWebView")
fun bindPromoterListener(view: View, listener: IHomeClickListener?, news: HomePromoterFirstNewsModel?, byWebView: Boolean) {
    // The news and the flag are captured at bind time; a later rebind sets a new listener with the
    // new values.
    view.setOnClickListener {
        when {
            // A negative promoterId counts as no news, as a null model does, and opens the
            // promoter list.
            news == null || news.promoterId < 0 -> listener?.onClickedToOpenPromoter()
            byWebView -> listener?.onClickedToOpenPromoterWebView(news.promoterId)
            else -> listener?.onClickedToOpenPromoterRSS(news.url)
        }
    }
}
