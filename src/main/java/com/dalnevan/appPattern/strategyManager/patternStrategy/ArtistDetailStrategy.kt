/*
 * Adapts artist-detail screen callbacks to the shared IAppPatternAction. getLifeCycleOwner passes
 * the component straight through, and each call to getArtistDetailClickListener builds a new
 * anonymous listener. That listener forwards clicks, tracking and status-bar updates to
 * appPatternAction, tagging component-specific calls with COMP.ARTIST_DETAIL.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IArtistDetailContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IArtistDetailClickListener
import java.util.Hashtable

internal class ArtistDetailStrategy (private val appPatternAction: IAppPatternAction)
    : IArtistDetailContainer {
    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getArtistDetailClickListener(): IArtistDetailClickListener {
        return object : IArtistDetailClickListener{
            override fun isMeAtTop(): Boolean {
                // The check is made by component type, COMP.ARTIST_DETAIL, not by this listener
                // instance.
                return appPatternAction.isMeAtTop(COMP.ARTIST_DETAIL)
            }

            override fun addTrackingArtistDetailScreen(artistName: String) {
                // The screen name is a fixed prefix plus the name, e.g. artistName "Foo" gives
                // "Artist Detail - Foo".
                val trackingValue = "Artist Detail" + " - " + artistName
                appPatternAction.addCompTrackingScreen(trackingValue)
            }

            override fun onClickedToOpenTimeTableEvent(eventId: Int) {
                appPatternAction.openTimeTableEvent(eventId)
            }

            override fun onClickedToOpenWebView(url: String) {
                appPatternAction.openWebView(url)
            }

            override fun onClickedToOpenArtistPlayer(artistId: Int) {
                // The single id is wrapped in a one-element array, e.g. 7 becomes [7], because
                // openArtistPlayer takes an array of ids.
                appPatternAction.openArtistPlayer(arrayOf(artistId))
            }

            override fun onClickedToBack() {
                appPatternAction.compBackPress()
            }

            override fun updateStatusBarColor(isLight: Boolean?, fromTabIndex: Int) {
                // Unlike the food and custom-category strategies, this call also forwards
                // fromTabIndex.
                appPatternAction.updateStatusBarColor(COMP.ARTIST_DETAIL, isLight, fromTabIndex)
            }

            override fun stopMusicForOpenVideo() {
            }

            override fun addTrackingEvent(event: String, extraTableInfo: Hashtable<String, String>) {
                appPatternAction.addCompTrackingEvent(event,extraTableInfo)
            }
        }
    }
}
