/*
 * Connects the player component to the app through IAppPatternAction. Lifecycle, layout-offset and
 * show-state calls are passed straight through to that action object. getPlayerClickListener
 * builds a listener that turns player taps into navigation and tracking calls on the same object.
 * isUseSDK is set at construction and can be replaced later through applyAppConfig.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IPlayerContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IPlayerClickListener
import java.util.Hashtable

class PlayerStrategy(
    private val appPatternAction: IAppPatternAction,
    private var isUseSDK: Boolean = false,
) : IPlayerContainer {

    /**
     * Replaces the flag given at construction. It can be called at any time and any number of
     * times.
     */
    fun applyAppConfig(isUseSDK: Boolean) {
        this.isUseSDK = isUseSDK
    }

    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    override fun getPlayerClickListener(): IPlayerClickListener {
        // Each call returns a new listener object. Every one of them calls back into this
        // instance's appPatternAction, so holding an older listener is equivalent to holding a
        // newer one.
        return object : IPlayerClickListener {
            override fun addTrackingPlayerFullScreen() {
                appPatternAction.addCompTrackingScreen("Full Player")
            }

            override fun addTrackingPlayerEvent(artistName: String, artistId: Int) {
                // For artistId 42 the map holds one pair, "artist_id" to "42". It is sent with
                // artistName and the fixed strings "PlayMusic" and "Play music".
                val details = Hashtable<String, String>()
                details["artist_id"] = artistId.toString()
                appPatternAction.addCompTrackingEvent("PlayMusic",
                    artistName,
                    "Play music",
                    details)
            }

            override fun onClickedToOpenArtistDetail(artistId: Int) {
                appPatternAction.openArtistDetail(artistId)
            }

            override fun onClickedToOpenTimeTableEvent() {
                appPatternAction.openTimeTableFromPlayer()
            }

            /**
             * With a url, this overload opens that page in a plain web view. The no-argument
             * overload below leaves the destination to openBuyTicket.
             */
            override fun onClickedToOpenBuyTicket(url: String) {
                appPatternAction.openWebView(url)
            }

            override fun onClickedToOpenBuyTicket() {
                appPatternAction.openBuyTicket()
            }

            override fun onClickedToOpenSpotify() {

            }
        }
    }

    override fun notifyAddPlayer(padding: Float) {
        appPatternAction.notifyAddPlayer(padding)
    }

    override fun bottomTabTranslationY(value: Float) {
        appPatternAction.bottomTabTranslationY(value)
    }

    override fun mainViewTranslationY(
        value: Float,
        ended: Boolean,
    ) {
        // ended is passed through unchanged, so the action side decides how a finished drag
        // differs from one still in progress.
        appPatternAction.mainViewTranslationY(value, ended)
    }

    override fun notifyPlayerShowChanged(isShowFull: Boolean) {
        appPatternAction.notifyPlayerShowChanged(isShowFull)
    }
}
