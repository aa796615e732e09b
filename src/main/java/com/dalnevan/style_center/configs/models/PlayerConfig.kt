/*
 * Holds the player's one option, isUseResetStyle, which is off by default.
 */
package com.dalnevan.style_center.configs.models

data class PlayerConfig(
    var isUseResetStyle: Boolean = false
)
