/*
 * Stand-in for the e+ sign-in service (a sign-in service is not rebuilt here): where the app's
 * "link your e+ account" page is. The real service signs the user in and sends the browser back to
 * the app's deep link with "?token=<token>"; this stand-in names a sign-in page on a host that no
 * one serves, so nobody is signed in and no token comes back.
 */
package eplus.signin

import android.net.Uri

object EPlusSignIn {
    private const val SIGN_IN_URL = "https://eplus-signin.example/login"

    /** The sign-in page that returns to [deepLink] once signed in. */
    fun signInUrl(deepLink: String): String {
        return Uri.parse(SIGN_IN_URL).buildUpon().appendQueryParameter("return_to", deepLink).build().toString()
    }
}
