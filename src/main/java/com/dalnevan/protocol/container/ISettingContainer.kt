/*
 * Gives the setting screen the listener for its clicks from the container.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.ISettingClickListener

interface ISettingContainer : IBaseContainer {
    fun getSettingClickListener(): ISettingClickListener
}
