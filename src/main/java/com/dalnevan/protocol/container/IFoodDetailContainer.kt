/*
 * Gives the food detail comp its click listener and lifecycle owner.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.IFoodDetailClickListener

interface IFoodDetailContainer : IBaseContainer {
    fun getFoodDetailClickListener(): IFoodDetailClickListener
}
