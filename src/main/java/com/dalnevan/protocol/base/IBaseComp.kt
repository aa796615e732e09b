package com.dalnevan.protocol.base

import androidx.fragment.app.Fragment

/**
 * A screen component ("comp"). The host shows getViewFragment() and finds the comp's container by
 * getCompIdentify().
 */
interface IBaseComp {
    fun getCompIdentify(): COMP

    fun getViewFragment(): Fragment
}
