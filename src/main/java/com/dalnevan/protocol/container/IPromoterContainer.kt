/*
 * Gives a promoter screen its click listener from the hosting container.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.IPromoterClickListener

interface IPromoterContainer : IBaseContainer {
    fun getPromoterClickListener(): IPromoterClickListener
}
