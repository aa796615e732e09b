package com.dalnevan.protocol

import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The music player comp, built by IAppCompProvider.getPlayerComp.
 */
interface IPlayerComp : IBaseComp {
    override fun getCompIdentify(): COMP {
        return COMP.PLAYER
    }

    /** Plays these artists (the host's openArtistPlayer). */
    fun playArtists(artistIds: Array<Int>)

    /** Plays the festival's playlist (the host's openFestivalPlayer). */
    fun playFestival()
}
