package com.dalnevan.map.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.dalnevan.common.dialog.DialogStyle
import com.dalnevan.dataMapper.datasource.LotteryApplicationStatus
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.map.view.bottomView.listener.IArtistClickListener
import com.dalnevan.map.view.stageDetail.view.artist.StageArtistAdapter
import com.squareup.picasso.Picasso

@BindingAdapter("listener", "artist")
fun bindOnClickOpenArtistDetail(view: View, listener: IArtistClickListener?, artist: Artist?) {
    view.setOnClickListener { artist?.let { listener?.onClickedToOpenArtistDetail(it) } }
}

/** The numbered-ticket button is tinted in the primary colour when the user's lottery application won. */
@BindingAdapter("event", "viewModel")
fun bindBgTicketLotteryWinState(
    view: View,
    event: Event?,
    viewModel: StageArtistAdapter.StageArtistViewHolder.ViewModel?
) {
    val color = if (isLotteryWon(event)) viewModel?.primary?.value else viewModel?.disableContent?.value
    view.backgroundTintList = color?.let { ColorStateList.valueOf(it) }
}

@BindingAdapter("listener", "eventId")
fun bindOnNumberedTicketClick(view: View, listener: IArtistClickListener?, eventId: Int) {
    view.setOnClickListener { listener?.onClickedToOpenNumberedTicket(eventId) }
}

@BindingAdapter("bindBackgroundResource")
fun bindBackgroundResource(view: View, resId: Int) {
    view.setBackgroundResource(resId)
}

/** A tap on play plays the artist; the fake view flashes as the tap's feedback. */
@BindingAdapter("listener", "artist", "dialogStyle", "fakeAnimationView")
fun bindOnClickArtistPlay(
    view: View,
    listener: IArtistClickListener?,
    artist: Artist?,
    dialogStyle: DialogStyle?,
    fakeAnimationView: View
) {
    view.setOnClickListener {
        val playing = artist ?: return@setOnClickListener
        fakeAnimationView.alpha = 1f
        fakeAnimationView.animate().alpha(0f).setDuration(300).start()
        listener?.onClickedToPlayArtist(playing, dialogStyle, fakeAnimationView)
    }
}

/** Shows the placeholder, then the image at url when it loads. */
@BindingAdapter("imageUrl", "placeholder")
fun bindImageFromUrl(view: ImageView, url: String?, placeholderRes: Int) {
    if (placeholderRes != 0) view.setImageResource(placeholderRes) else view.setImageDrawable(null)
    if (url.isNullOrEmpty()) return
    val request = picasso(view.context).load(url)
    if (placeholderRes != 0) request.placeholder(placeholderRes).error(placeholderRes)
    request.into(view)
}

@BindingAdapter("textColorInt")
fun bindTextColorInt(view: TextView, color: Int) {
    view.setTextColor(color)
}

/** The "won" panel shows only when the user's lottery application for the event won. */
@BindingAdapter("event")
fun bindShowLotteryWinStatusView(view: View, event: Event?) {
    view.visibility = if (isLotteryWon(event)) View.VISIBLE else View.GONE
}

/** Sets the font resource; 0 keeps the view's typeface. */
@BindingAdapter("textFont")
fun bindingTextFont(view: TextView, font: Int) {
    if (font != 0) view.typeface = ResourcesCompat.getFont(view.context, font)
}

/** Sets the text size in sp; 0 keeps the view's size. */
@BindingAdapter("textSize")
fun bindingTextSize(view: TextView, size: Float) {
    if (size > 0f) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

/** A gradient from clear at the top to the colour resource at the bottom. */
@BindingAdapter("gradientColorResource")
fun setGradientResourceColorResource(view: View, colorRes: Int) {
    if (colorRes == 0) return
    val color = ContextCompat.getColor(view.context, colorRes)
    view.background = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(color and 0x00FFFFFF, color)
    )
}

private var picasso: Picasso? = null

/** One image loader for the app, built on first use. */
private fun picasso(context: Context): Picasso =
    picasso ?: Picasso.Builder(context.applicationContext).build().also { picasso = it }

private fun isLotteryWon(event: Event?): Boolean =
    event?.lotteryApplicationStatus == LotteryApplicationStatus.WON
