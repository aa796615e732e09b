/*
 * Shows one order. The id comes from the arguments that newInstance sets, and
 * OrderHistoryDetailViewModel fetches the order. The observer switches between the spinner, the
 * error view and the content, handing a success to showOrder. showOrder fills the data-bound
 * fields through the binding's order variable and two RecyclerViews through TextRowAdapter.
 * Pull-to-refresh and the error retry both load the same id again.
 */
package jp.symetix.efcmc.ui.orderHistoryComponent

import androidx.core.view.ViewCompat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi
import jp.symetix.efcmc.databinding.EfcmcFragmentOrderHistoryDetailBinding
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.utils.AppUtils

/** One order's detail, asked from the shop server by the order id in the arguments. */
class OrderHistoryDetailFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: OrderHistoryDetailViewModel by viewModels { factory }

    lateinit var binding: EfcmcFragmentOrderHistoryDetailBinding

    /**
     * Read from the arguments on each use. requireArguments throws if none were set, and a missing
     * id becomes an empty string.
     */
    private val orderId: String get() = requireArguments().getString(ARG_ORDER_ID).orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects without calling AppInjector.init, so the component must already exist;
        // MainActivity.onCreate builds it before its fragments attach.
        AppInjector.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EfcmcFragmentOrderHistoryDetailBinding.inflate(inflater, container, false)
        // The lifecycle owner lets the binding's expressions follow LiveData with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.orderLayoutHeader.tvHeaderTitle.setText(R.string.efcmc_order_detail_title)
        // Both exits cast the activity to MainActivity; the cast throws in any other host.
        binding.orderLayoutHeader.btnBack.setOnClickListener { (requireActivity() as MainActivity).back() }
        binding.btnNext.setOnClickListener { (requireActivity() as MainActivity).back() }
        binding.rvProductItem.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTax.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener { viewModel.load(orderId) }
        viewModel.company?.let {
            binding.tvPhoneContact.text = it.phone
            binding.tvMailContact.text = it.email
        }
        binding.groupContact.isVisible = viewModel.company != null
        // The centre spinner stays hidden during a pull-to-refresh, which has its own indicator.
        // Any finished state stops that indicator.
        viewModel.order.observe(viewLifecycleOwner) { state ->
            binding.pbLoading.isVisible = state is Result.Loading && !binding.refreshLayout.isRefreshing
            if (state !is Result.Loading) binding.refreshLayout.isRefreshing = false
            when (state) {
                is Result.Success -> showOrder(state.data)
                is Result.Error -> {
                    binding.clContent.isVisible = false
                    binding.errorState.show(state.exception.message) { viewModel.load(orderId) }
                }
                Result.Loading -> binding.errorState.hide()
            }
        }
        // With saved state no request is sent, and the observer gets whatever value the view model
        // already holds.
        if (savedInstanceState == null) viewModel.load(orderId)
    }

    private fun showOrder(order: OrderHistoryApi) {
        binding.errorState.hide()
        binding.order = order
        // Runs the pending bindings now, so the adapters have written the order before the content
        // becomes visible.
        binding.executePendingBindings()
        binding.viewEmptyState.root.isVisible = order.products.isEmpty()
        // Each product row's value is price times amount; for example, a price of 500 and an
        // amount of 3 give 1500 before formatting.
        binding.rvProductItem.adapter = TextRowAdapter(order.products.map {
            getString(R.string.efcmc_detail_product_line, it.name, it.amount) to AppUtils.formatCurrency(it.price * it.amount)
        })
        // Tax included in the total at TAX_PERCENT: a total of 1100 gives 1100 * 100 / 110 = 1000
        // net, so the row shows 100.
        binding.rvTax.adapter = TextRowAdapter(listOf(
            getString(R.string.efcmc_detail_tax) to AppUtils.formatCurrency(order.total - order.total * 100 / (100 + TAX_PERCENT))))
        binding.clContent.visibility = View.VISIBLE
    }

    /** Rows of a label and an amount. */
    class TextRowAdapter(private val rows: List<Pair<String, String>>) : RecyclerView.Adapter<TextRowAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * requireViewById throws if efcmc_item_text_row lacks either id.
             */
            val label: TextView = ViewCompat.requireViewById(view, R.id.tv_row_label)
            val value: TextView = ViewCompat.requireViewById(view, R.id.tv_row_value)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.efcmc_item_text_row, parent, false))

        /**
         * The rows are a fixed list; showOrder sets a new adapter instead of updating this one.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.label.text = rows[position].first
            holder.value.text = rows[position].second
        }

        override fun getItemCount() = rows.size
    }

    companion object {
        const val ARG_ORDER_ID = "order_id"
        private const val TAX_PERCENT = 10

        /**
         * The id goes into the arguments so it survives recreation, and orderId reads it back from
         * there.
         */
        fun newInstance(orderId: String) = OrderHistoryDetailFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId) }
    }
}
