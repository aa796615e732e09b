/*
 * Binds one artist row: the name with optional text styling from the home config, the image or a
 * fallback drawable, and the play and favourite marks. A tap on the row opens the artist's detail
 * and a tap on the play icon opens the player, both by artistId. Both go through the nullable
 * listener, so without a listener the taps do nothing.
 */
package com.dalnevan.home.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.home.R
import com.dalnevan.home.adapter.bindImageResource
import com.dalnevan.home.adapter.bindTextColorInt
import com.dalnevan.home.adapter.bindTextFont
import com.dalnevan.home.adapter.bindTextSize
import com.dalnevan.home.models.HomeArtistModel
import com.dalnevan.protocol.listener.IHomeClickListener
import com.dalnevan.style_center.configs.models.HoConfig

/**
 * One artist row: image, name and, for a playable artist, the play button. A tap opens the
 * artist's detail; the play button plays the artist.
 */
class HomeArtistHolder(itemView: View, private val listener: IHomeClickListener?) : RecyclerView.ViewHolder(itemView) {
    /**
     * These lookups use !!, so the inflated layout must contain all four ids or construction
     * throws.
     */
    private val image: ImageView = itemView.findViewById<ImageView>(R.id.img_home_artist)!!
    private val name: TextView = itemView.findViewById<TextView>(R.id.tv_home_artist_name)!!
    private val play: ImageView = itemView.findViewById<ImageView>(R.id.img_home_artist_play)!!
    private val favorite: View = itemView.findViewById<View>(R.id.img_home_artist_favorite)!!

    fun bind(model: HomeArtistModel, config: HoConfig?, isFavorited: Boolean) {
        name.text = model.name
        if (config != null) {
            bindTextColorInt(name, config.arItemTitleColor)
            bindTextFont(name, config.arItemTitleFont)
            bindTextSize(name, config.arItemTitleSize)
            // An icon id of 0 means no icon, so the layout's own play image stays.
            if (config.arItemIconPlay != 0) play.setImageResource(config.arItemIconPlay)
        }
        if (model.image.isNullOrEmpty()) {
            // A null or empty url falls back to the config's arItemNoArtist, or to 0 when there is
            // no config.
            bindImageResource(image, config?.arItemNoArtist ?: 0)
        } else {
            bindImageResource(image, model.image)
        }
        play.visibility = if (model.canPlay) View.VISIBLE else View.GONE
        // The mark needs both the caller's flag and the artist's own isFavorite.
        favorite.visibility = if (isFavorited && model.isFavorite) View.VISIBLE else View.GONE
        itemView.setOnClickListener { listener?.onClickedToOpenArtistDetail(model.artistId) }
        play.setOnClickListener { listener?.onClickedToOpenArtistPlayer(model.artistId) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: IHomeClickListener?) =
            HomeArtistHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_artist, parent, false), listener)
    }
}
