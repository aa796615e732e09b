package com.dalnevan.dataMapper.models.entity

/** The medical-interview user that a sign-in to the interview returns. */
data class DMUserMedical(
    val userId: String,
)
