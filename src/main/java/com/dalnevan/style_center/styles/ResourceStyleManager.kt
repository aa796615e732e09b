package com.dalnevan.style_center.styles

import com.dalnevan.style_center.helpers.ResourceStyleLiveData

/**
 * The drawables that screens share (resource ids; 0 is none until StyleCenter.applyConfig sets
 * the festival's).
 */
class ResourceStyleManager {

    fun appLogo() = appLogo
    fun commonPlayIcon() = commonPlayIcon
    fun artistPlaceHolder() = artistPlaceHolder
    fun amStageArtistGradientBackground() = amStageArtistGradientBackground

    internal val appLogo = ResourceStyleLiveData(0)
    internal val commonPlayIcon = ResourceStyleLiveData(0)
    internal val artistPlaceHolder = ResourceStyleLiveData(0)
    internal val amStageArtistGradientBackground = ResourceStyleLiveData(0)
}
