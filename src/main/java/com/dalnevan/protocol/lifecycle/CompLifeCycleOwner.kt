package com.dalnevan.protocol.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalnevan.protocol.base.IBaseComp

/**
 * The lifecycle owner of one comp: the lifecycle of the comp's view while it has one, else the
 * comp's own.
 */
class CompLifeCycleOwner(private val comp: IBaseComp) : LifecycleOwner {
    override val lifecycle: Lifecycle
        get() {
            val fragment = comp.getViewFragment()
            return fragment.viewLifecycleOwnerLiveData.value?.lifecycle ?: fragment.lifecycle
        }
}
