/*
 * Reports the chosen festival id, or a close, from the select screen.
 */
package com.dalnevan.protocol.listener

interface ISelectFestivalClickListener {
    fun onFestivalSelected(festivalId: String)

    fun onSelectFestivalViewClose()
}
