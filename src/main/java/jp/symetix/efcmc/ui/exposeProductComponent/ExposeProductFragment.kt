/*
 * Drives the teaser. onAttach builds the graph and injects the factory, and onViewCreated
 * subscribes SubscribeUiHandler to the view model's data before starting the load. The handler
 * hides the root on an error, while showExposeData makes it visible. Product taps come back
 * through openProductDetail with a list position and a query type.
 */
package jp.symetix.efcmc.ui.exposeProductComponent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.symetix.efcmc.EfcmcManager
import jp.symetix.efcmc.core.model.ProductsQueryContainer
import jp.symetix.efcmc.core.model.QueryType
import jp.symetix.efcmc.databinding.EfcmcFragmentExposeProductBinding
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.productDetailComponent.ProductDetailFragment
import jp.symetix.efcmc.utils.SpUtils

/** The shop's teaser on the host's home: the oldest pending order and the products in stock. */
class ExposeProductFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    internal val viewModel: ExposeProductViewModel by viewModels { factory }

    lateinit var binding: EfcmcFragmentExposeProductBinding

    /**
     * Goes through the view model, so it is usable only after onAttach has injected the factory
     * that the lazy view model needs.
     */
    val spUtils: SpUtils get() = viewModel.spUtils

    var isGoodsAvailable = false
    var isHistoryAvailable = false

    override fun onAttach(context: Context) {
        // Unlike the order screens, this fragment calls AppInjector.init itself, so the graph
        // exists before inject even when MainActivity has not run. init keeps the existing
        // component for the same application context.
        AppInjector.init(context)
        super.onAttach(context)
        AppInjector.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EfcmcFragmentExposeProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SubscribeUiHandler(this).subscribe()
        // Runs on every view creation, so coming back to this fragment reloads even when the view
        // model kept an earlier result.
        viewModel.load()
    }

    fun openProductDetail(position: Int, queryType: QueryType) {
        EfcmcManager.gotoProductDetail(requireActivity(),
            ProductDetailFragment.createBundle(ProductsQueryContainer(position, queryType = queryType)))
    }

    /** Shows the teaser; the order strip only when there is an order. */
    fun showExposeData(hasOrder: Boolean) {
        binding.root.isVisible = true
        binding.vCustomOrder.isVisible = hasOrder
    }
}
