/*
 * Holds the data-bound day swiper row. create inflates the binding and sets, once, its lifecycle
 * owner and the shared ColorModel, whose live config values the layout follows. bind then sets the
 * style of each item and the day titles with the selected index. The day listener is set in init,
 * so it forwards to onDaySelected for the holder's whole life, across rebinding.
 */
package com.dalnevan.home.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.home.databinding.ItemHomeLineupSwipeBinding
import com.dalnevan.home.models.HomeLineUpSwipeModel
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.helpers.StyleMutableLiveData

/**
 * The line-up day swiper row; choosing a day calls onDaySelected with its index.
 */
class HomeLineUpSwipeHolder(
    val binding: ItemHomeLineupSwipeBinding,
    private val onDaySelected: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The swiper's colours, icons and font, followed from the home config.
     */
    class ColorModel {
        /**
         * All ten values come from one hoConfig listener, fetched once per ColorModel.
         */
        private val hoConfig = ConfigCenter.getInstance().listen().hoConfig()
        val swBgColor: StyleMutableLiveData<Int> = hoConfig.swBgColor()
        val swStickyBgColor: StyleMutableLiveData<Int> = hoConfig.swStickyBgColor()
        val swMainGradientDateLeftRightColor: StyleMutableLiveData<Int> = hoConfig.swMainGradientDateLeftRightColor()
        val swIconColor: StyleMutableLiveData<Int> = hoConfig.swIconColor()
        val swPrevious: StyleMutableLiveData<Int> = hoConfig.swPrevious()
        val swNext: StyleMutableLiveData<Int> = hoConfig.swNext()
        val swTextTileColor: StyleMutableLiveData<Int> = hoConfig.swTextTileColor()
        val swTitleFont: StyleMutableLiveData<Int> = hoConfig.swTitleFont()
        val swLineColor: StyleMutableLiveData<Int> = hoConfig.swLineColor()
        val swDisableColor: StyleMutableLiveData<Int> = hoConfig.swDisableColor()
    }

    init {
        binding.stvHome.setOnDaySelectedListener { onDaySelected(it) }
    }

    fun bind(model: HomeLineUpSwipeModel) {
        binding.style = model.style
        // Pending bindings run at once, so the new style is applied before the days are set.
        binding.executePendingBindings()
        binding.stvHome.setDays(model.titles, model.selectedPosition)
    }

    companion object {
        fun create(parent: ViewGroup, lifecycleOwner: LifecycleOwner, color: ColorModel, onDaySelected: (Int) -> Unit): HomeLineUpSwipeHolder {
            val binding = ItemHomeLineupSwipeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Without a lifecycle owner the layout's live values would not update.
            binding.lifecycleOwner = lifecycleOwner
            binding.color = color
            return HomeLineUpSwipeHolder(binding, onDaySelected)
        }
    }
}
