/*
 * Receives a user-info fetch result; success may carry null info, and failure defaults cause to
 * null and force-update to false.
 */
package com.dalnevan.appPattern.protocol

import com.dalnevan.appPattern.models.FesUserInfo

internal interface IFetchUserInfoCallback {
    fun onSuccess(fesUserInfo: FesUserInfo?, extraInfo: String? = null)
    fun onFail(message: String?, code: String?, cause: Exception? = null, isForceUpdateError: Boolean = false)
}
