/*
 * Stand-in for androidx.navigation:navigation-runtime (its -ktx at a version that fits fragment
 * 1.3 is not served): a navigation controller as far as this project uses one, which is only to
 * be found (findNavController) — no graph or destinations.
 */
package androidx.navigation

import android.content.Context

open class NavController(val context: Context)

/** What holds a NavController (a navigation host fragment). */
interface NavHost {
    val navController: NavController
}
