package com.dalnevan.timetable

import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.COMP
import com.dalnevan.timetable.ui.ITimeTableClickListener

/**
 * Adapts the time-table comp's calls onto the host's actions; the host hands it to the comp for
 * COMP.TIME_TABLE.
 */
class TimeTableStrategy(private val appPatternAction: IAppPatternAction) : ITimeTableClickListener {
    override val isMeAtTop: Boolean
        get() = appPatternAction.isMeAtTop(COMP.TIME_TABLE)

    /**
     * The host reports no playing music (its player is a stand-in), so no space is kept for a
     * player bar.
     */
    override val isMusicPlaying: Boolean
        get() = false

    override fun onClickedToOpenArtistDetail(artistId: Int) {
        appPatternAction.openArtistDetail(artistId)
    }

    override fun onClickedToOpenArtistPlayer(artistId: Int) {
        appPatternAction.openArtistPlayer(arrayOf(artistId))
    }

    override fun onClickedToOpenLoginPopup() {
        appPatternAction.openLoginPopup()
    }

    override fun showLoadingSharing() {
        appPatternAction.showTransparentLoadingAndBlockAction()
    }

    override fun hideLoadingSharingFinish() {
        appPatternAction.hideTransparentLoadingAndBlockAction()
    }

    /**
     * The numbered tickets are listed on AS12.
     */
    override fun onClickNumberedTicket(eventId: Int) {
        appPatternAction.openAS12()
    }
}
