/*
 * Wires the paged history list. OrderHistoryViewModel supplies the PagedList, which goes straight
 * to the adapter, and a separate load state that drives the spinner, the empty view and the error
 * view. A tapped order opens its detail through MainActivity, and retry calls refresh.
 */
package jp.symetix.efcmc.ui.orderHistoryComponent

import androidx.core.view.ViewCompat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.databinding.EfcmcEmptyStateBinding
import jp.symetix.efcmc.databinding.EfcmcLayoutHeaderBinding
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.ui.widget.ErrorStateView

/** The order history list: the user's orders, newest first, a page at a time. */
class OrderHistoryFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: OrderHistoryViewModel by viewModels { factory }

    lateinit var adapter: OrderHistoryListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Relies on MainActivity.onCreate having built the component, since this fragment does not
        // call AppInjector.init.
        AppInjector.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.efcmc_fragment_order_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header and the empty state are included layouts, bound to their generated bindings
        // by id; requireViewById throws if an id is missing.
        val header = EfcmcLayoutHeaderBinding.bind(ViewCompat.requireViewById(view, R.id.order_history_header))
        header.tvHeaderTitle.setText(R.string.efcmc_order_history_title)
        header.btnBack.setOnClickListener { (requireActivity() as MainActivity).back() }
        val emptyState = EfcmcEmptyStateBinding.bind(ViewCompat.requireViewById(view, R.id.order_history_empty))
        val loading = ViewCompat.requireViewById<ProgressBar>(view, R.id.pb_loading)
        val errorState = ViewCompat.requireViewById<ErrorStateView>(view, R.id.error_state)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_order_history)

        adapter = OrderHistoryListAdapter { order ->
            (requireActivity() as MainActivity).openOrderHistoryDetail(order.orderId)
        }
        // Company data is copied once per view creation, not observed.
        adapter.companyData = viewModel.company
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        viewModel.orders.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            loading.isVisible = state is Result.Loading
            // Success is posted only for the first page, so the empty view means page 1 held no
            // orders. An error on a later page still shows the error view.
            emptyState.root.isVisible = state is Result.Success && state.data == 0
            if (state is Result.Error) {
                // Retry invalidates the data source, so the list restarts from page 1.
                errorState.show(state.exception.message) { viewModel.refresh() }
            } else {
                errorState.hide()
            }
        }
    }
}
