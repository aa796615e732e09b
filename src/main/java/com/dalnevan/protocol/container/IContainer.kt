package com.dalnevan.protocol.container

import com.dalnevan.protocol.base.COMP

/**
 * The host of the comps. A comp asks it for its container (its strategy) by its identity.
 */
interface IContainer {
    fun getCompListener(comp: COMP): Any?
}
