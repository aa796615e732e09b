package com.dalnevan.style_center.configs.models

/**
 * A festival's medical interview: its own questions (null or empty: the SDK's) and the styles of
 * the answer screen (MI31) and the face photo screen (MI323), held as Any like HoConfig's styles.
 */
data class MedicalInterviewConfig(
    var miQuestionContentConfig: List<MIQuestionContent>?,
    var miStyle31: Any,
    var miStyle323: Any
)
