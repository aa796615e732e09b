/*
 * Handles a failed medical-interview user load for the auth fragment. It always hides the loader
 * and clears the view model's update flag. Only when the failure follows a login click does it
 * show a dialog: a network-error dialog for network failures, or the failure's own message with an
 * OK button for anything else.
 */
package com.dalnevan.medicalInterview.inputForm

import androidx.core.view.isVisible
import com.dalnevan.common.dialog.DialogCenter
import com.dalnevan.common.dialog.DialogStyle
import com.dalnevan.dataMapper.models.api.lottery.ErrorHandler
import com.dalnevan.dataMapper.models.entity.DMUserMedical
import com.dalnevan.dataMapper.repository.lottery.data.Result

/**
 * Implementing the function type lets an instance be passed directly wherever a Result.Failure
 * callback is expected.
 */
class MedicalInterviewAuthFailureHandler(
    private val fragment: MedicalInterviewAuthFragment
) : (Result.Failure<DMUserMedical>) -> Unit {
    
    override fun invoke(error: Result.Failure<DMUserMedical>) {
        fragment.apply {
            binding.pbLoading.isVisible = false
            viewModel.needUpdateUserInfo = false
            // Resetting isClickLogin means a later failure without a new click only hides the
            // loader.
            if (isClickLogin) {
                isClickLogin = false
                if (isForceUpdateError(error)) {
                    // When isForceUpdateError reports true, this handler shows no dialog.
                    return@apply
                }
                
                when {
                    ErrorHandler.isNetworkErrors(error) -> {
                        // context is null when the fragment is detached, and then no dialog
                        // appears.
                        context?.let {
                            val dialogStyle = DialogStyle(
                                btnPositiveTextColor = com.dalnevan.appPattern.R.color.color_primary_link,
                                titleColor = com.dalnevan.appPattern.R.color.white,
                            )
                            DialogCenter.showNetWorkErrorMessage(
                                it,
                                null,
                                dialogStyle
                            )
                        }
                    }
                    else -> {
                        context?.let {
                            showMessageWithPositiveButtonAndCallBack(
                                it,
                                null,
                                error.message,
                                com.dalnevan.common.R.string.dialog_btn_ok,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
