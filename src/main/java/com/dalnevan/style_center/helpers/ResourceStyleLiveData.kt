package com.dalnevan.style_center.helpers

import androidx.lifecycle.MutableLiveData

/**
 * Holds a resource id (drawable) of the current festival's style.
 */
open class ResourceStyleLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
