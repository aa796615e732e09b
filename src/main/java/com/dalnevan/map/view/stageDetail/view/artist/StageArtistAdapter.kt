/*
 * Shows a list of artist and event pairs as fixed-size tiles, with the adapter handing each pair
 * to its view holder by position. The holder wires the style, click listener and a style view
 * model into the data binding once, then per bind fills in artist and event data. After layout it
 * uses two chained view posts to size the title so that it and the cancel label fit inside the
 * text area. Every holder gets the same itemWidth and lifecycle owner from the adapter.
 */
package com.dalnevan.map.view.stageDetail.view.artist

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.map.databinding.ItemStageArtistBinding
import com.dalnevan.map.view.bottomView.listener.IArtistClickListener
import com.dalnevan.map.view.stageDetail.style.StageMapDetailViewStyle
import com.dalnevan.protocol.base.BaseRecyclerAdapter
import com.dalnevan.protocol.base.BaseViewHolder
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.style_center.helpers.ResourceStyleLiveData
import com.dalnevan.style_center.helpers.StyleMutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.Pair

class StageArtistAdapter(
    private var artistsList: MutableList<Pair<Artist, Event>>,
    private val artistClickListener: IArtistClickListener?,
    private val lifecycleOwner: CompLifeCycleOwner?,
    private val stageMapDetailViewStyle: StageMapDetailViewStyle?,
    private val itemWidth: Int?
) : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<Pair<Artist, Event>> {
        val binding: ItemStageArtistBinding = ItemStageArtistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StageArtistViewHolder(
            binding, lifecycleOwner, artistClickListener, stageMapDetailViewStyle, itemWidth
        )
    }

    override fun getItemCount(): Int {
        return artistsList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Pair<Artist, Event>>, position: Int) {
        holder.bind(artistsList[position])
    }

    /**
     * Replaces the contents of the existing list in place, so the adapter keeps its own list
     * object, then redraws every row.
     */
    fun notifyArtistsListChanged(artistsList: MutableList<Pair<Artist, Event>>) {
        if (this.artistsList.isNotEmpty()) this.artistsList.clear()
        this.artistsList.addAll(artistsList)
        notifyDataSetChanged()
    }

    class StageArtistViewHolder(
        private val binding: ItemStageArtistBinding,
        parentLifecycleOwner: CompLifeCycleOwner?,
        artistClickListener: IArtistClickListener?,
        stageMapDetailViewStyle: StageMapDetailViewStyle?,
        private val itemWidth: Int?
    ) : BaseViewHolder<Pair<Artist, Event>>(binding.root, parentLifecycleOwner) {
        init {
            binding.viewModel = ViewModel()
            binding.style = stageMapDetailViewStyle
            binding.listener = artistClickListener
            // Width and height both come from itemWidth, so each tile is square; a null width
            // gives a 0 by 0 tile.
            binding.rlArtistContainer.layoutParams.width = itemWidth ?: 0
            binding.rlArtistContainer.layoutParams.height = itemWidth ?: 0
            binding.executePendingBindings()
        }

        /**
         * Holders are reused, so every value this method changes is reset here rather than left
         * over from an earlier item.
         */
        override fun bind(item: Pair<Artist, Event>) {
            val showCancel = item.second.isCancelled
            binding.setLifecycleOwner(getMyLifecycleOwner())
            // A cancelled event first gets INVISIBLE, which hides the label but keeps its space in
            // the layout, and it is only made VISIBLE in the posted block below.
            binding.tvCancel.visibility = if (showCancel) View.INVISIBLE else View.GONE
            binding.artist = item.first
            binding.event = item.second
            // Resetting to one line makes the later tvTitle.height read the height of a single
            // line, which is what the line-count division relies on.
            binding.tvTitle.maxLines = 1
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
            // A null or empty display name falls back to the plain name.
            if (item.first.displayName.isNullOrEmpty()) {
                binding.tvTitle.text = item.first.name
            } else {
                binding.tvTitle.text = item.first.displayName
            }
            // Posting waits until lnSlideShowText has been laid out so its height is real, and
            // lifecycleScope stops this work once the owner is destroyed.
            binding.lnSlideShowText.post {
                getMyLifecycleOwner().lifecycleScope.launch(Dispatchers.Main) {
                    // Measuring with both specs 0 (UNSPECIFIED) gives the label's natural height
                    // even while it is hidden.
                    binding.tvCancel.measure(0, 0)
                    // Height left for the title once the cancel label is accounted for
                    val availableTitleHeight = if (showCancel) {
                        binding.lnSlideShowText.height - binding.tvCancel.measuredHeight
                    } else {
                        binding.lnSlideShowText.height
                    }
                    binding.tvTitle.post {
                        getMyLifecycleOwner().lifecycleScope.launch(Dispatchers.Main) {
                            // Fit as many single-line heights as the available space allows; a
                            // title with no height keeps its one line
                            if (binding.tvTitle.height > 0) binding.tvTitle.maxLines = availableTitleHeight / binding.tvTitle.height
                            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
                            binding.tvTitle.visibility = View.VISIBLE
                            binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
            binding.executePendingBindings()
        }

        /**
         * Each holder gets its own instance holding style values read from StyleCenter's listen()
         * for the color and resource bindings.
         */
        class ViewModel {
            val primaryContentColor: StyleMutableLiveData<Int> =
                StyleCenter.instance.listen().color().primaryContent()
            val playButtonIcon: ResourceStyleLiveData<Int> =
                StyleCenter.instance.listen().resource().commonPlayIcon()
            val gradientBackground: ResourceStyleLiveData<Int> =
                StyleCenter.instance.listen().resource().amStageArtistGradientBackground()

            val noArtistPlaceholder: ResourceStyleLiveData<Int> =
                StyleCenter.instance.listen().resource().artistPlaceHolder()
            val fixedBlurPanelContent: StyleMutableLiveData<Int> =
                StyleCenter.instance.listen().color().fixedBlurPanelContent()
            val disableContent: StyleMutableLiveData<Int> =
                StyleCenter.instance.listen().color().disableContent()
            val primary: StyleMutableLiveData<Int> =
                StyleCenter.instance.listen().color().primary()
        }
    }
}
