/*
 * Supplies the home screen's styling values as observable streams read from two shared singletons:
 * theme colors from StyleCenter and layout, resource and color settings from ConfigCenter's
 * hoConfig. Most fields pass through whatever listen() returns unchanged, so the view observes
 * them directly and follows later config changes. The gradient background is the one derived
 * value: two config streams become Flows, are merged with combine, and are re-emitted through a
 * liveData builder, whose block runs while the LiveData has active observers.
 */
package com.dalnevan.home.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import com.dalnevan.home.style.HomeGradientBackgroundStyle
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.StyleCenter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class HomeStyleViewModel : ViewModel() {

    val primaryColor = StyleCenter.instance.listen().color().primary()
    val playlistText = StyleCenter.instance.listen().color().playlistText()

    // UI config
    val hoBgResource = ConfigCenter.instance.listen().hoConfig().hoBgResource()

    val hoLogoResource = ConfigCenter.instance.listen().hoConfig().hoLogoResource()
    val hoVisibleSelectFestivalButton =
        ConfigCenter.instance.listen().hoConfig().hoVisibleSelectFestivalButton()
    val hoPrimaryColor = ConfigCenter.instance.listen().hoConfig().hoPrimaryColor()

    // logo
    val logoScaleType = ConfigCenter.instance.listen().hoConfig().logoScaleType()
    val logoMarginStart = ConfigCenter.instance.listen().hoConfig().logoMarginStart()
    val logoMarginEnd = ConfigCenter.instance.listen().hoConfig().logoMarginEnd()
    val logoMarginTop = ConfigCenter.instance.listen().hoConfig().logoMarginTop()

    // setting
    val settingResource = ConfigCenter.instance.listen().hoConfig().settingResource()
    val settingColor = ConfigCenter.instance.listen().hoConfig().settingColor()
    val settingMarginTop = ConfigCenter.instance.listen().hoConfig().settingMarginTop()

    // festival
    val fesBgColor = ConfigCenter.instance.listen().hoConfig().fesBgColor()
    val fesTextColor = ConfigCenter.instance.listen().hoConfig().fesTextColor()
    val fesIconColor = ConfigCenter.instance.listen().hoConfig().fesIconColor()
    val fesTextTitle = ConfigCenter.instance.listen().hoConfig().fesTextTitle()
    val fesMarginTop = ConfigCenter.instance.listen().hoConfig().fesMarginTop()
    val fesButtonWidth = ConfigCenter.instance.listen().hoConfig().fesButtonWidth()
    val fesButtonHeight = ConfigCenter.instance.listen().hoConfig().fesButtonHeight()
    val fesIconMarginStart = ConfigCenter.instance.listen().hoConfig().fesIconMarginStart()
    val fesTextTitleFont = ConfigCenter.instance.listen().hoConfig().fesTextTitleFont()
    val fesTextTitleSize = ConfigCenter.instance.listen().hoConfig().fesTextTitleSize()

    val piBgColor = ConfigCenter.instance.listen().hoConfig().piBgColor()
    val piTextColor = ConfigCenter.instance.listen().hoConfig().piTextColor()
    val piIconColor = ConfigCenter.instance.listen().hoConfig().piIconColor()
    val piResource = ConfigCenter.instance.listen().hoConfig().piResource()

    val piOpenDetailByWebViewUrl =
        ConfigCenter.instance.listen().hoConfig().piOpenDetailByWebViewUrl()

    // gradient background
    private val hoUseGradientBackground = ConfigCenter.instance.listen().hoConfig().hoUseGradientBackground().asFlow()
    private val hoGradientBackgroundStyle = ConfigCenter.instance.listen().hoConfig().hoGradientBackgroundStyle().asFlow()

    /**
     * Yields Pair(true, style) only when the flag is true and the style is a
     * HomeGradientBackgroundStyle; every other case yields Pair(false, null). A consumer can
     * therefore check first and rely on second being non-null when first is true. For example, a
     * flag of true with a style of another type still gives (false, null).
     */
    val hoGradientBackgroundConfig = liveData {
        // combine emits nothing until both flows have produced a value, then re-runs this lambda
        // whenever either one changes.
        combine(hoUseGradientBackground, hoGradientBackgroundStyle) { hoUseGradientBackground, style ->
            if (hoUseGradientBackground && style is HomeGradientBackgroundStyle) {
                Pair(hoUseGradientBackground, style)
            } else {
                Pair(false, null)
            }
        }.collect {
            // Forwards each combined pair to the LiveData; emit suspends and is cancelled with the
            // builder's block when observers go away.
            emit(it)
        }
    }
}
