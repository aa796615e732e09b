package com.dalnevan.appPattern.models

/**
 * What the medical-interview SDK reports of the user's answers: identification (ID), identification
 * card (IC), vaccination certificate (VC), medical interview (MI) and survey (SV).
 */
data class FesMedicalInterviewInfo(
    val isCompletedID: Boolean,
    val isCompletedIC: Boolean,
    val isCompletedVC: Boolean,
    val isCompletedMI: Boolean,
    val isCompletedSV: Boolean,
)
