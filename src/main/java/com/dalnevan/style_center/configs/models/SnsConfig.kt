/*
 * Holds the SNS screen's one option, isUseResetStyle, which is off by default.
 */
package com.dalnevan.style_center.configs.models

data class SnsConfig(
    var isUseResetStyle: Boolean = false
)
