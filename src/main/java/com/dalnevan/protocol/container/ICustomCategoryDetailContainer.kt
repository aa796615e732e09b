/*
 * Gives the custom category detail comp its click listener and lifecycle owner.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.ICustomCategoryDetailClickListener

interface ICustomCategoryDetailContainer : IBaseContainer {
    fun getCustomCategoryDetailClickListener(): ICustomCategoryDetailClickListener
}
