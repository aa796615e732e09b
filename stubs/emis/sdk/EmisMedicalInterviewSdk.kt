/*
 * Stand-in of the outside medical-interview SDK behind IEmisMISdk (a sign-in service that is not
 * rebuilt here): it signs nobody in. A sign-in answers a network failure when the device has no
 * network and an error message otherwise; with nobody signed in there is no user, no answers and
 * no interview screen to open.
 */
package emis.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

object EmisMedicalInterviewSdk {
    const val ERROR_NETWORK = "NETWORK_ERROR"
    const val ERROR_SIGN_IN = "SIGN_IN_FAILED"

    interface SignInCallback {
        fun onSuccess(userId: String)
        fun onFail(message: String?, errorCode: String, isForceUpdateError: Boolean)
    }

    /** The answers the SDK keeps for the signed-in user; none here. */
    data class Answers(val id: Boolean, val ic: Boolean, val vc: Boolean, val mi: Boolean, val sv: Boolean)

    /** The signed-in user's id; nobody signs in here. */
    val signedInUserId: String? = null

    /** Answers on the main thread, as the SDK does. */
    fun signIn(context: Context, loginId: String, password: String, callback: SignInCallback) {
        val online = isOnline(context)
        Handler(Looper.getMainLooper()).post {
            if (online) callback.onFail(SIGN_IN_MESSAGE, ERROR_SIGN_IN, false)
            else callback.onFail(null, ERROR_NETWORK, false)
        }
    }

    /** The signed-in user's answers; null with nobody signed in. */
    fun latestAnswers(): Answers? = signedInUserId?.let { null }

    /** Forgets what the SDK keeps on the device for the user. */
    fun clearUserData() = Unit

    fun hasCachedData(): Boolean = false

    @Suppress("DEPRECATION")
    private fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    private const val SIGN_IN_MESSAGE = "The medical interview service could not sign you in."
}
