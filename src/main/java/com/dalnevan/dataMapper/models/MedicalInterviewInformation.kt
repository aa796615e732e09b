package com.dalnevan.dataMapper.models

/**
 * 医療問診・身分証等の設定とフラグを持つデータ
 */
data class MedicalInterviewInformation(

    val miType: String,
    val isOneTimeAnswerQuestionnaire: Boolean,
    val currentPeriodState: MIPeriodState,
    val dayMonth: String,
    val isCompletedID: Boolean,
    val isCompletedIC: Boolean,
    val isCompletedVC: Boolean,
    val isCompletedMI: Boolean,
    val isCompletedSV: Boolean,
    val isVenueListEmptyOrAllVenueHidden: Boolean,
    val isPersonalInfoRegisterLightModeEnabled: Boolean,
    val isIdentificationCardEnabled: Boolean,
    val isVaccinationCertificationEnabled: Boolean,
    val isQuestionnaireEnabled: Boolean,
)
