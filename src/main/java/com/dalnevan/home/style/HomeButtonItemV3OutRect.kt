package com.dalnevan.home.style

/**
 * The outer margins of a button in the home button area (V3), per button count.
 */
data class HomeButtonItemV3OutRect(
    var marginLeft: Int,
    var marginRight: Int,
    var marginBottom: Int,
    var marginTop: Int
)
