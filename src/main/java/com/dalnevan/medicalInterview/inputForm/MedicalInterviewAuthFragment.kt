/*
 * Shows the medical-interview sign-in form and sends its login id and password to
 * MedicalInterviewAuthViewModel.login. The view model's loginResult LiveData carries the answer
 * back: a Failure goes to failureHandler, a Success hides the progress bar and leaves the screen.
 * isClickLogin and needUpdateUserInfo are set on each click so later steps know a sign-in was
 * asked for.
 */
package com.dalnevan.medicalInterview.inputForm

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.dataMapper.models.entity.DMUserMedical
import com.dalnevan.dataMapper.repository.lottery.data.Result
import com.dalnevan.medicalInterview.databinding.FragmentMedicalInterviewAuthBinding
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The medical-interview sign-in: a login id and password handed to the SDK. A failure goes to
 * MedicalInterviewAuthFailureHandler; a success goes back to the screen before.
 */
class MedicalInterviewAuthFragment : Fragment(), IBaseComp {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentMedicalInterviewAuthBinding

    /**
     * Scoped to this fragment, so a sign-in in progress and its result outlive a configuration
     * change.
     */
    val viewModel: MedicalInterviewAuthViewModel by viewModels()

    /** Set by a sign-in click; the failure handler shows a dialog only after one. */
    var isClickLogin = false

    /**
     * Invoked as a function with each Failure; it holds this fragment.
     */
    private val failureHandler = MedicalInterviewAuthFailureHandler(this)

    override fun getCompIdentify(): COMP = COMP.MEDICAL_INTERVIEW

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here because the fragment manager adds the returned root itself.
        binding = FragmentMedicalInterviewAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener { (activity as? IAppPatternAction)?.compBackPress() }
        // The flags are set and the progress bar shown before login starts, so they are in place
        // when the result arrives.
        binding.btnLogin.setOnClickListener {
            isClickLogin = true
            viewModel.needUpdateUserInfo = true
            binding.pbLoading.isVisible = true
            viewModel.login(requireContext(), binding.etLoginId.text.toString(), binding.etPassword.text.toString())
        }
        // Tied to the view's lifecycle; a newly created view's observer receives the last stored
        // result at once.
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Failure -> failureHandler(result)
                is Result.Success -> {
                    binding.pbLoading.isVisible = false
                    // Only the success path resets the flag and hides the progress bar here.
                    isClickLogin = false
                    (activity as? IAppPatternAction)?.compBackPress()
                }
            }
        }
    }

    /**
     * True only when the view model mapped the SDK's force-update failure to FORCE_UPDATE_ERROR.
     */
    fun isForceUpdateError(error: Result.Failure<DMUserMedical>): Boolean =
        error.errorId == MedicalInterviewAuthViewModel.FORCE_UPDATE_ERROR

    /**
     * Shows the dialog and returns it; with a null callback the positive button just closes it.
     */
    fun showMessageWithPositiveButtonAndCallBack(
        context: Context,
        title: String?,
        message: String?,
        @StringRes positiveRes: Int,
        callback: (() -> Unit)?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveRes) { _, _ -> callback?.invoke() }
        .show()
}
