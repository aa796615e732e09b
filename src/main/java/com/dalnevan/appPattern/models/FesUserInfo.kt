/*
 * Holds one user's profile as an immutable value. Equality and copying come from the data class
 * and cover all nineteen fields.
 */
package com.dalnevan.appPattern.models

/**
 * Only id is non-null. gender is the one numeric field, and every other field is a nullable
 * string.
 */
data class FesUserInfo(
    val id: String,
    val email: String?,
    val status: String?,
    val firstName: String?,
    val lastName: String?,
    val firstNameKana: String?,
    val lastNameKana: String?,
    val birthYear: String?,
    val gender: Int?,
    val postalCode: String?,
    val prefectureId: String?,
    val prefectureName: String?,
    val city: String?,
    val streetAddress: String?,
    val apartmentName: String?,
    val normalizedAddress: String?,
    val telNumber: String?,
    val mobileTelNumber: String?,
)
