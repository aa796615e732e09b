/*
 * Stand-in for androidx.navigation:navigation-fragment-ktx (not served at a version that fits
 * fragment 1.3): Fragment.findNavController() — the controller of the nearest navigation host
 * among this fragment and its parents; none is an error, as in the library.
 */
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavHost

fun Fragment.findNavController(): NavController {
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHost) {
            return fragment.navController
        }
        fragment = fragment.parentFragment
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}
