/*
 * Lets the player comp reach its listener and move host layout: reserve room, shift tabs and main
 * view, report full-view state.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.IPlayerClickListener

interface IPlayerContainer : IBaseContainer {
    fun getPlayerClickListener(): IPlayerClickListener

    fun notifyAddPlayer(padding: Float)

    fun bottomTabTranslationY(value: Float)

    fun mainViewTranslationY(value: Float, ended: Boolean)

    fun notifyPlayerShowChanged(isShowFull: Boolean)
}
