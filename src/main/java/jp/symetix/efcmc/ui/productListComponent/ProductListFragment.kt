/*
 * Shows every product on sale and links to the cart and the order history through MainActivity.
 * onAttach injects the view-model factory, and onViewCreated wires the buttons, observes the cart
 * count and the product result, then asks for the ALL_PRODUCTS query. A Success puts a new adapter
 * over the data. An Error shows the error view, whose retry repeats the same query. Loading leaves
 * the screen as it was. Tapping a row opens product detail with that row's position in the
 * ALL_PRODUCTS query.
 */
package jp.symetix.efcmc.ui.productListComponent

import androidx.core.view.ViewCompat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.ProductsQueryContainer
import jp.symetix.efcmc.core.model.QueryType
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.databinding.EfcmcLayoutHeaderBinding
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.ui.productDetailComponent.ProductDetailFragment
import jp.symetix.efcmc.ui.productDetailComponent.ProductViewModel
import jp.symetix.efcmc.ui.widget.ErrorStateView
import jp.symetix.efcmc.utils.AppUtils
import jp.symetix.efcmc.utils.click

/** The shop's first screen: the products on sale (QueryType.ALL_PRODUCTS), the cart, the history. */
class ProductListFragment : Fragment() {

    /**
     * The viewModels delegate reads this lazily, so the injection in onAttach has to happen before
     * viewModel is first touched.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: ProductViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppInjector.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.efcmc_fragment_product_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if any other activity hosts the fragment.
        val activity = requireActivity() as MainActivity
        val header = EfcmcLayoutHeaderBinding.bind(ViewCompat.requireViewById(view, R.id.product_list_header))
        header.tvHeaderTitle.setText(R.string.efcmc_shop_title)
        header.btnBack.setOnClickListener { activity.back() }
        val cart = ViewCompat.requireViewById<Button>(view, R.id.btn_open_cart)
        cart.setOnClickListener { activity.openPlaceOrder() }
        ViewCompat.requireViewById<Button>(view, R.id.btn_order_history).setOnClickListener { activity.openOrderHistory() }
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_products)
        val errorState = ViewCompat.requireViewById<ErrorStateView>(view, R.id.error_state)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The count fills the placeholder of efcmc_open_cart, so a count of 3 is formatted into
        // the button text.
        viewModel.cartCount.observe(viewLifecycleOwner) { cart.text = getString(R.string.efcmc_open_cart, it) }
        // Observing with viewLifecycleOwner ties the observers to this view. A recreated view
        // registers them again and, through load below, also starts a new query.
        viewModel.products.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Result.Success -> {
                    errorState.hide()
                    // Every Success replaces the adapter. The click passes the tapped row's index,
                    // which ProductsQueryContainer carries as the position within the same
                    // ALL_PRODUCTS query.
                    list.adapter = ProductAdapter(state.data) { position ->
                        activity.forceOpenId10Product(ProductDetailFragment.createBundle(
                            ProductsQueryContainer(position, queryType = QueryType.ALL_PRODUCTS)))
                    }
                }
                is Result.Error -> errorState.show(state.exception.message) { viewModel.load(QueryType.ALL_PRODUCTS) }
                // Loading changes nothing, so after a retry the error view stays visible until the
                // next Success hides it or the next Error rewrites it.
                Result.Loading -> Unit
            }
        }
        viewModel.load(QueryType.ALL_PRODUCTS)
    }

    /**
     * Binds each product's name and yen-formatted price. The list is fixed when the adapter is
     * built, so new data needs a new adapter.
     */
    private class ProductAdapter(private val products: List<DeepProduct>, private val onClick: (Int) -> Unit) :
        RecyclerView.Adapter<ProductAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = ViewCompat.requireViewById(view, R.id.tv_product_name)
            val price: TextView = ViewCompat.requireViewById(view, R.id.tv_product_price)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.efcmc_item_product, parent, false))

        override fun getItemCount() = products.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.name.text = products[position].product.name
            holder.price.text = AppUtils.formatCurrency(products[position].product.price)
            // Reads the position when the tap happens rather than when the row is bound. click
            // also drops a second tap within 500 ms.
            holder.itemView.click { onClick(holder.bindingAdapterPosition) }
        }
    }
}
