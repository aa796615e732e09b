package com.dalnevan.appPattern.patternManager.appLayoutManager.compConfig

/**
 * How the host lays out its comps (HomeStrategy keeps it).
 */
class AppLayoutConfig
