/*
 * Gives the flash report comp its click listener and lifecycle owner.
 */
package com.dalnevan.protocol.container

import com.dalnevan.protocol.listener.IFlashReportClickListener

interface IFlashReportContainer : IBaseContainer {
    fun getFlashReportClickListener(): IFlashReportClickListener
}
