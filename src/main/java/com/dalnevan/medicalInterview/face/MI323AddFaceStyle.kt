package com.dalnevan.medicalInterview.face

/**
 * The style of the medical-interview face photo screen; the festival keeps the screen's own look.
 */
class MI323AddFaceStyle
