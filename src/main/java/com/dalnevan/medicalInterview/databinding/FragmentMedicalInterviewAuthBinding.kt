/*
 * Holds the sign-in screen's back button, id and password fields, login button and progress bar
 * after inflating fragment_medical_interview_auth.
 */
package com.dalnevan.medicalInterview.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.dalnevan.appPattern.R

/** View binding of fragment_medical_interview_auth. */
class FragmentMedicalInterviewAuthBinding private constructor(
    val root: View,
    val btnBack: TextView,
    val etLoginId: EditText,
    val etPassword: EditText,
    val btnLogin: Button,
    val pbLoading: ProgressBar,
) {
    companion object {
        /**
         * The layout is always inflated unattached and added to the parent afterwards only when
         * asked; with a null parent it is never attached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMedicalInterviewAuthBinding =
            bind(inflater.inflate(R.layout.fragment_medical_interview_auth, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Each view is looked up by id and the lookup throws at once if the layout lacks one, so a
         * renamed id fails here rather than later.
         */
        fun bind(root: View) = FragmentMedicalInterviewAuthBinding(
            root,
            ViewCompat.requireViewById(root, R.id.btn_mi_auth_back),
            ViewCompat.requireViewById(root, R.id.et_mi_login_id),
            ViewCompat.requireViewById(root, R.id.et_mi_password),
            ViewCompat.requireViewById(root, R.id.btn_mi_login),
            ViewCompat.requireViewById(root, R.id.pb_mi_loading),
        )
    }
}
