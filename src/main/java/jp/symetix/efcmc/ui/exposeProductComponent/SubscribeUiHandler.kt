/*
 * Observes exposeData with the view lifecycle, so the observer goes away with the view; each new
 * view gets its own handler.
 */
package jp.symetix.efcmc.ui.exposeProductComponent

import androidx.core.view.isVisible
import jp.symetix.efcmc.core.data.Result
import org.slf4j.LoggerFactory

/** Follows the teaser's load: a success goes to SubscribeUiSuccessHandler, an error hides the teaser. */
class SubscribeUiHandler(val fragment: ExposeProductFragment) {
    private val onSuccess = SubscribeUiSuccessHandler(this)

    fun subscribe() {
        fragment.viewModel.exposeData.observe(fragment.viewLifecycleOwner) {
            when (it) {
                is Result.Success -> onSuccess(it)
                is Result.Error -> {
                    LoggerFactory.getLogger(ExposeProductFragment::class.java).debug("expose load failed: ${it.exception}")
                    fragment.binding.root.isVisible = false
                }
                // Loading changes nothing and leaves the teaser as it was until a success or an
                // error arrives.
                Result.Loading -> Unit
            }
        }
    }
}
