/*
 * View helpers: a click listener that drops taps closer than CLICK_INTERVAL, and a fragment
 * replace committed with commitAllowingStateLoss.
 */
package jp.symetix.efcmc.utils

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A click listener that ignores a second tap within CLICK_INTERVAL ms. */
fun View.click(action: (View) -> Unit) {
    // Each call to click gets its own last, and it starts at 0, so the first tap always passes. A
    // tap at t passes, t+300 is dropped and t+500 passes.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            action(it)
        }
    }
}

private const val CLICK_INTERVAL = 500L

fun replaceFragment(fragmentManager: FragmentManager, @IdRes containerId: Int, fragment: Fragment, tag: String) {
    fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
}
