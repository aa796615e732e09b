/*
 * Shows the home sections in a RecyclerView, choosing each row's holder by the section's type and
 * binding it with the model of the matching class. The full list and the favourite flag arrive
 * through submitItems, which redraws everything. Only the goods card can be rebound on its own,
 * through goodsSale. The listeners, styles, lifecycle owner and day callback given at construction
 * are passed on to the holders that need them, and artist rows also read the current HO config
 * when they are bound.
 */
package com.dalnevan.home.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.home.define.Home
import com.dalnevan.home.interfaces.IFlashReportListener
import com.dalnevan.home.interfaces.ITicketListener
import com.dalnevan.home.models.HomeArtistModel
import com.dalnevan.home.models.HomeBannerEventModel
import com.dalnevan.home.models.HomeBannerMIModel
import com.dalnevan.home.models.HomeButtonV3Model
import com.dalnevan.home.models.HomeCooperationBannerAreaModel
import com.dalnevan.home.models.HomeFlashReportHeaderModel
import com.dalnevan.home.models.HomeFlashReportModel
import com.dalnevan.home.models.HomeFooterModel
import com.dalnevan.home.models.HomeGoodsV3Model
import com.dalnevan.home.models.HomeHeaderModel
import com.dalnevan.home.models.HomeItemModel
import com.dalnevan.home.models.HomeLineUpHeaderModel
import com.dalnevan.home.models.HomeLineUpSwipeModel
import com.dalnevan.home.models.HomePriorityAreaLotteryModel
import com.dalnevan.home.models.HomeSponsorBannerAreaModel
import com.dalnevan.home.models.HomeTicketV2Model
import com.dalnevan.home.models.OfficialSNSAreaModel
import com.dalnevan.home.viewHolder.FlashReportHolder
import com.dalnevan.home.viewHolder.HomeArtistHolder
import com.dalnevan.home.viewHolder.HomeBannerAreaHolder
import com.dalnevan.home.viewHolder.HomeBannerMIHolder
import com.dalnevan.home.viewHolder.HomeButtonV3Holder
import com.dalnevan.home.viewHolder.HomeGoodsV3Holder
import com.dalnevan.home.viewHolder.HomeLineUpSwipeHolder
import com.dalnevan.home.viewHolder.HomePriorityAreaLotteryHolder
import com.dalnevan.home.viewHolder.HomeSpaceHolder
import com.dalnevan.home.viewHolder.HomeTicketV2Holder
import com.dalnevan.home.viewHolder.HomeTitleHolder
import com.dalnevan.home.viewHolder.OfficialSNSAreaHolder
import com.dalnevan.protocol.listener.IHomeClickListener
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.configs.models.HoConfig

/**
 * The home list: one row per section of HomeViewModel.itemsHome, its view chosen by the section's
 * type (Home).
 */
class HomeAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: IHomeClickListener?,
    private val ticketListener: ITicketListener,
    private val flashReportListener: IFlashReportListener,
    private val flashReportStyle: FlashReportHolder.StyleModel,
    private val swipeColor: HomeLineUpSwipeHolder.ColorModel,
    private val onDaySelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<HomeItemModel> = emptyList()
    /**
     * Passed to every artist row; a change to this flag alone is enough to redraw the whole list.
     */
    private var isFavorited = false

    fun submitItems(items: List<HomeItemModel>, isFavorited: Boolean) {
        // List equality compares element by element, so an equal new list with an unchanged flag
        // skips the full redraw.
        if (items == this.items && isFavorited == this.isFavorited) return
        // Copied, so later changes to the caller's list do not reach the adapter until it is
        // submitted again.
        this.items = ArrayList(items)
        this.isFavorited = isFavorited
        // Redraws every row without item animations; no per-item diff is made.
        notifyDataSetChanged()
    }

    fun getItems(): List<HomeItemModel> = items

    /**
     * What the shop last told of its sale (goods, history, teaser available) for the goods card;
     * the payload rebinds that card in place, keeping its teaser's frame.
     */
    var goodsSale: Triple<Boolean, Boolean, Boolean>? = null
        set(value) {
            field = value
            // Only the first goods section is updated; when the list has none, the value is still
            // kept for the next full bind.
            val index = items.indexOfFirst { it is HomeGoodsV3Model }
            // The value itself is the payload; because the payload overload of onBindViewHolder is
            // not overridden, RecyclerView calls onBindViewHolder(holder, position), which reads
            // goodsSale again.
            if (index >= 0) notifyItemChanged(index, value)
        }

    override fun getItemCount(): Int = items.size

    /**
     * Each model's type must equal a Home entry's type, so that the holder chosen below fits the
     * cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Several section types share a holder, such as the three banner types; any type not listed
     * gets the spacing holder, which is the one the header and footer models are bound to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            Home.TICKET_V2.type -> HomeTicketV2Holder.create(parent, ticketListener)
            Home.PRIORITY_AREA_LOTTERY.type -> HomePriorityAreaLotteryHolder.create(parent, listener)
            Home.BANNER_MI.type -> HomeBannerMIHolder.create(parent, listener)
            Home.GOODS_V3.type -> HomeGoodsV3Holder.create(parent, listener)
            Home.BUTTON_V3.type -> HomeButtonV3Holder.create(parent, listener)
            Home.BANNER_EVENT.type, Home.SPONSOR_BANNER.type, Home.COOPERATION_BANNER.type ->
                HomeBannerAreaHolder.create(parent, listener)
            Home.FLASH_REPORT_HEADER.type, Home.LINE_UP_HEADER.type -> HomeTitleHolder.create(parent)
            Home.FLASH_REPORT.type -> FlashReportHolder.create(parent, lifecycleOwner, flashReportListener, flashReportStyle)
            Home.SWIPE.type -> HomeLineUpSwipeHolder.create(parent, lifecycleOwner, swipeColor, onDaySelected)
            Home.ARTIST.type -> HomeArtistHolder.create(parent, listener)
            Home.OFFICIAL_SNS.type -> OfficialSNSAreaHolder.create(parent, listener)
            else -> HomeSpaceHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume the holder was created for this item's type, so a model whose type does
        // not match its class throws ClassCastException; a model of a class not listed here is
        // left unbound.
        when (val item = items[position]) {
            is HomeHeaderModel -> (holder as HomeSpaceHolder).bind(item.height)
            is HomeFooterModel -> (holder as HomeSpaceHolder).bind(item.height)
            is HomeTicketV2Model -> (holder as HomeTicketV2Holder).bind(item)
            is HomePriorityAreaLotteryModel -> (holder as HomePriorityAreaLotteryHolder).bind(item)
            is HomeBannerMIModel -> (holder as HomeBannerMIHolder).bind(item)
            is HomeGoodsV3Model -> (holder as HomeGoodsV3Holder).bind(item, goodsSale)
            is HomeButtonV3Model -> (holder as HomeButtonV3Holder).bind(item)
            is HomeBannerEventModel -> (holder as HomeBannerAreaHolder).bind(item)
            is HomeSponsorBannerAreaModel -> (holder as HomeBannerAreaHolder).bind(item)
            is HomeCooperationBannerAreaModel -> (holder as HomeBannerAreaHolder).bind(item)
            is HomeFlashReportHeaderModel -> (holder as HomeTitleHolder).bind(item) { flashReportListener.onClickedToOpenFlashReport() }
            is HomeFlashReportModel -> (holder as FlashReportHolder).bind(item)
            is HomeLineUpHeaderModel -> (holder as HomeTitleHolder).bind(item) { listener?.onClickedToOpenAR10() }
            is HomeLineUpSwipeModel -> (holder as HomeLineUpSwipeHolder).bind(item)
            is HomeArtistModel -> (holder as HomeArtistHolder).bind(item, hoConfig(), isFavorited)
            is OfficialSNSAreaModel -> (holder as OfficialSNSAreaHolder).bind(item)
        }
    }

    /**
     * Read at bind time, so artist rows bound later use the config's current value, which may be
     * null.
     */
    private fun hoConfig(): HoConfig? = ConfigCenter.getInstance().listen().hoConfig().hoConfig().value
}
