/*
 * Lists the states that ITicketListener.onMedicalInterviewClicked reports, with NA as a separate
 * value.
 */
package com.dalnevan.home.style

enum class HomeMIStateType {
    INCOMPLETE_ID_OUT_OF_PERIOD,
    INCOMPLETE_ID_IN_OF_PERIOD,
    COMPLETED_ID_INCOMPLETE_SV_OUT_OF_PERIOD,
    COMPLETED_ID_INCOMPLETE_SV_IN_OF_PERIOD,
    COMPLETED_MI_FLOW,
    NA
}
