package com.dalnevan.timetable.ui.core.model

/**
 * One stage column's header: name, colour, logo and content type.
 */
data class StageHeaderItem(
    val name: String?,
    val color: Int,
    val logoUrl: String?,
    val contentType: Any?
)
