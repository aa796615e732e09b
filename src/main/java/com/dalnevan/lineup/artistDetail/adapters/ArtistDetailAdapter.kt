/*
 * Fills the artist detail list from row models. submitItems replaces the whole list,
 * getItemViewType reads each model's itemType, onCreateViewHolder picks a layout for that type and
 * onBindViewHolder fills it according to the model's class. The next-event row is data-bound with
 * the style's nextTimeTableStyle; the other rows are plain views found by id. Taps go to listener
 * to open a timetable event or a web page, and video taps first stop music and log a tracking
 * event.
 */
package com.dalnevan.lineup.artistDetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.lineup.R
import com.dalnevan.lineup.artistDetail.models.ArtistDetailBaseModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailArticleItemModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailNextEventModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailSpiceHeaderModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailWikiModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailEmbeddedIframeModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailVideoModel
import com.dalnevan.lineup.artistDetail.models.ArtistSocialLinkModel
import com.dalnevan.lineup.artistDetail.models.ArtistSocialLinkModel.ArtistSocialLinkType
import com.dalnevan.lineup.artistDetail.models.ArtistTextTitleModel
import com.dalnevan.lineup.artistDetail.styles.ArtistDetailViewStyle
import com.dalnevan.lineup.databinding.ItemNextTimetableBinding
import com.dalnevan.map.adapter.bindImageFromUrl
import com.dalnevan.protocol.listener.IArtistDetailClickListener
import java.util.Hashtable

/**
 * The artist detail list: one view type per row model of ArtistDetailViewModel.getArtistDetailItems.
 * Taps go to the artist detail click listener.
 */
class ArtistDetailAdapter(
    private val style: ArtistDetailViewStyle?,
    private val listener: IArtistDetailClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but getItemViewType casts each entry to ArtistDetailBaseModel<*>, so an item
     * of any other type throws ClassCastException.
     */
    private val items = ArrayList<Any>()

    /** Reload the embedded page only when its url changed (ArtistDetailViewModel.allowReload). */
    var allowReload: Boolean = true

    /**
     * Rebinds every visible row, the embedded web view included. allowReload decides whether that
     * rebind reloads the page.
     */
    fun submitItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        (items[position] as ArtistDetailBaseModel<*>).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Social link and article rows share one layout, and so do title and spice header rows.
        // Any other type, such as the wiki text, gets item_artist_detail_text.
        return when (viewType) {
            ArtistDetailBaseModel.TYPE_NEXT_EVENT ->
                NextEventHolder(ItemNextTimetableBinding.inflate(inflater, parent, false))
            ArtistDetailBaseModel.TYPE_SOCIAL_LINK, ArtistDetailBaseModel.TYPE_ARTICLE ->
                SimpleHolder(inflater.inflate(R.layout.item_artist_detail_link, parent, false))
            ArtistDetailBaseModel.TYPE_VIDEO ->
                SimpleHolder(inflater.inflate(R.layout.item_artist_detail_videos, parent, false))
            ArtistDetailBaseModel.TYPE_EMBEDDED_IFRAME ->
                SimpleHolder(inflater.inflate(R.layout.item_artist_detail_embedded, parent, false))
            ArtistDetailBaseModel.TYPE_TITLE, ArtistDetailBaseModel.TYPE_SPICE_HEADER ->
                SimpleHolder(inflater.inflate(R.layout.item_artist_detail_title, parent, false))
            else -> SimpleHolder(inflater.inflate(R.layout.item_artist_detail_text, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // The branch is chosen by the model's class, not by viewType, so a model's class and
        // itemType must agree, or requireViewById throws for a missing id. A model of an unlisted
        // class binds nothing.
        when (item) {
            is ArtistDetailDetailNextEventModel -> {
                val binding = (holder as NextEventHolder).binding
                binding.style = style?.nextTimeTableStyle
                binding.viewModel = item
                // Applies style and model at once, so a reused row never shows the previous event
                // even briefly.
                binding.executePendingBindings()
                // The listener is set again on every bind, so it carries the eventId of the item
                // now shown.
                view.setOnClickListener { listener?.onClickedToOpenTimeTableEvent(item.eventId) }
            }
            is ArtistDetailDetailWikiModel -> view.requireViewById<TextView>(R.id.tv_artist_detail_text).text =
                item.description?.value
            is ArtistTextTitleModel -> view.requireViewById<TextView>(R.id.tv_artist_detail_title).setText(item.titleRes)
            is ArtistDetailDetailSpiceHeaderModel -> view.requireViewById<TextView>(R.id.tv_artist_detail_title).text =
                item.headerText
            is ArtistSocialLinkModel -> bindLink(view, linkLabel(view, item.type), item.url, item)
            is ArtistDetailDetailArticleItemModel -> bindLink(view, item.title, item.url, null)
            is ArtistDetailVideoModel -> bindVideos(view, item)
            is ArtistDetailEmbeddedIframeModel -> {
                val webView = view.requireViewById<WebView>(R.id.wv_artist_detail_embedded)
                // With allowReload false, the page loads only while the web view has no url yet,
                // as on the first bind. Later rebinds keep the loaded page.
                if (allowReload || webView.url == null) webView.loadUrl(item.url)
            }
        }
    }

    private fun linkLabel(view: View, type: ArtistSocialLinkType): String = view.context.getString(
        when (type) {
            ArtistSocialLinkType.ARTIST_SOCIAL_OFFICAL_WEB -> R.string.lineup_link_official_web
            ArtistSocialLinkType.ARTIST_SOCIAL_FACEBOOK -> R.string.lineup_link_facebook
            ArtistSocialLinkType.ARTIST_SOCIAL_TWITTER -> R.string.lineup_link_twitter
            ArtistSocialLinkType.ARTIST_SOCIAL_INSTAGRAM -> R.string.lineup_link_instagram
            ArtistSocialLinkType.ARTIST_SOCIAL_FLASH_REPORT -> R.string.lineup_link_flash_report
        }
    )

    private fun bindLink(view: View, label: String?, url: String?, link: ArtistSocialLinkModel?) {
        view.requireViewById<TextView>(R.id.tv_artist_detail_link).text = label
        val image = view.requireViewById<ImageView>(R.id.iv_artist_detail_link)
        // Only the official site row shows the artist image (its placeholder when there is none).
        if (link?.type == ArtistSocialLinkType.ARTIST_SOCIAL_OFFICAL_WEB) {
            image.visibility = View.VISIBLE
            // A model with no placeholder passes 0.
            bindImageFromUrl(image, link.image, link.imgNoArtist ?: 0)
        } else {
            // Hidden rather than left as it is, so a reused holder from an official site row drops
            // its image.
            image.visibility = View.GONE
        }
        // A null or empty url makes the tap do nothing. Article rows pass a null link, so they
        // never show the image.
        view.setOnClickListener { if (!url.isNullOrEmpty()) listener?.onClickedToOpenWebView(url) }
    }

    private fun bindVideos(view: View, item: ArtistDetailVideoModel) {
        val container = view.requireViewById<LinearLayout>(R.id.ll_artist_detail_videos)
        // Holders are reused, so without this clear the video rows of each bind would pile up.
        container.removeAllViews()
        val inflater = LayoutInflater.from(view.context)
        item.videos.forEach { video ->
            val row = inflater.inflate(R.layout.item_artist_detail_link, container, false)
            // A null or empty title shows the lineup_video string.
            val title = if (video.title.isNullOrEmpty()) view.context.getString(R.string.lineup_video) else video.title
            row.requireViewById<TextView>(R.id.tv_artist_detail_link).text = title
            row.requireViewById<ImageView>(R.id.iv_artist_detail_link).setImageResource(R.drawable.lineup_ic_video)
            row.setOnClickListener {
                val url = video.url
                // A video with no url ignores the tap: no music stop, no tracking and no page.
                if (url.isNullOrEmpty()) return@setOnClickListener
                // Music is stopped and the PlayVideo event, keyed by url, is logged before the
                // page opens.
                listener?.stopMusicForOpenVideo()
                listener?.addTrackingEvent("PlayVideo", Hashtable<String, String>().apply { put("url", url) })
                listener?.onClickedToOpenWebView(url)
            }
            container.addView(row)
        }
    }

    class NextEventHolder(val binding: ItemNextTimetableBinding) : RecyclerView.ViewHolder(binding.root)

    class SimpleHolder(view: View) : RecyclerView.ViewHolder(view)
}
