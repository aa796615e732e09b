package com.dalnevan.appPattern.patternManager.appLayoutManager.compConfig

import com.dalnevan.protocol.base.COMP

/**
 * How the host lays out its comps: the comp at the root of the main frame.
 */
data class AppLayoutConfig(
    val rootComp: COMP = COMP.HOME
)
