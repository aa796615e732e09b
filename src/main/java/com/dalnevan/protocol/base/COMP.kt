package com.dalnevan.protocol.base

/**
 * The identity of each comp; IContainer.getCompListener(COMP) hands a comp its container.
 */
enum class COMP {
    HOME,
    SETTING,
    WEB_VIEW,
    PROMOTER,
    FLASH_REPORT,
    SELECT_FESTIVAL,
    PLAYER,
    BUY_TICKET,
    ARTIST_DETAIL,
    STAGE_DETAIL,
    FOOD_DETAIL,
    CUSTOM_CATEGORY,
    SNS,
    TIME_TABLE,
    MEDICAL_INTERVIEW,
}
