package com.dalnevan.style_center.helpers

import androidx.lifecycle.MutableLiveData

/**
 * Holds one style or config value of the current festival. Screens observe it (or bind it), so
 * applying another festival's config re-styles them.
 */
open class StyleMutableLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
