package com.dalnevan.protocol.container

import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner

/**
 * What every comp container gives its comp: the comp's lifecycle owner.
 */
interface IBaseContainer {
    fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner
}
