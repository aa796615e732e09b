/*
 * Enumerates medical-interview validity states, from fully in period to the feature being
 * unavailable.
 */
package com.dalnevan.dataMapper.models

enum class MIPeriodState {
    /** 医療問診機能が有効期限内 */
    IN_OF_PERIOD,

    /** 医療問診機能の有効期限外であるが入場登録機能の有効期限内である */
    OUT_OF_PERIOD,

    /** 医療問診機能・入場登録機能の両方が有効期限外 */
    OUT_OF_ALL_PERIOD,

    /** 医療問診機能無効等 */
    NA,
}
