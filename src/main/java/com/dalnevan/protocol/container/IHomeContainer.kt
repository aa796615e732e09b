/*
 * Gives the home comp its click listener and lifecycle owner.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.IHomeClickListener

interface IHomeContainer : IBaseContainer {
    fun getHomeClickListener(): IHomeClickListener
}
