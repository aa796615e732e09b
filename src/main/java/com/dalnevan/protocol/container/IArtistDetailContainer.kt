/*
 * Gives the artist detail comp its click listener and lifecycle owner.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.IArtistDetailClickListener

interface IArtistDetailContainer : IBaseContainer {
    fun getArtistDetailClickListener(): IArtistDetailClickListener
}
