/*
 * Signs in through EmisMedicalInterviewSdk and publishes the outcome as a Result on loginResult.
 * Success wraps the user id in DMUserMedical; failure maps the SDK's error to an error id the
 * screen can check.
 */
package com.dalnevan.medicalInterview.inputForm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnevan.dataMapper.models.api.lottery.ErrorHandler
import com.dalnevan.dataMapper.models.entity.DMUserMedical
import com.dalnevan.dataMapper.repository.lottery.data.Result
import emis.sdk.EmisMedicalInterviewSdk

/** The medical-interview sign-in through the SDK; its answer as a Result. */
class MedicalInterviewAuthViewModel : ViewModel() {

    /** Set by a sign-in click: after signing in the user's information is fetched again. */
    var needUpdateUserInfo = false

    /**
     * Only this class writes the result; observers see the read-only loginResult.
     */
    private val _loginResult = MutableLiveData<Result<DMUserMedical>>()
    val loginResult: LiveData<Result<DMUserMedical>> = _loginResult

    fun login(context: Context, loginId: String, password: String) {
        // The callbacks set the value directly, so they are expected on the main thread.
        EmisMedicalInterviewSdk.signIn(context, loginId, password, object : EmisMedicalInterviewSdk.SignInCallback {
            override fun onSuccess(userId: String) {
                _loginResult.value = Result.Success(DMUserMedical(userId))
            }

            override fun onFail(message: String?, errorCode: String, isForceUpdateError: Boolean) {
                // Force update wins over the code: a force-update failure with the network code
                // still gives FORCE_UPDATE_ERROR; the network code alone gives NETWORK_ERROR; any
                // other code passes through.
                val errorId = when {
                    isForceUpdateError -> FORCE_UPDATE_ERROR
                    errorCode == EmisMedicalInterviewSdk.ERROR_NETWORK -> ErrorHandler.NETWORK_ERROR
                    else -> errorCode
                }
                // The SDK's raw errorCode is passed along too, so it survives the mapping.
                _loginResult.value = Result.Failure(errorId, message, null, errorCode, null, null)
            }
        })
    }

    companion object {
        const val FORCE_UPDATE_ERROR = "FORCE_UPDATE"
    }
}
