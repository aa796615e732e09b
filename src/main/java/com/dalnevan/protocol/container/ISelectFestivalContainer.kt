/*
 * Gives the select festival screen the listener for its choice and close.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.ISelectFestivalClickListener

interface ISelectFestivalContainer : IBaseContainer {
    fun getSelectFestivalClickListener(): ISelectFestivalClickListener
}
