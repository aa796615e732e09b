/*
 * Shows the queried products in a ViewPager2, one page each, and opens the place-order screen from
 * a button whose label follows the view model's cart count. The fragment-scoped ProductViewModel
 * loads products by the query type. On success a new pager adapter is set and the page at the
 * query's id is shown; on error the error view offers a retry of the same load. Each page lists
 * the product's variants as radio buttons and adds the chosen one to the cart through the view
 * model.
 */
package jp.symetix.efcmc.ui.productDetailComponent

import androidx.core.view.ViewCompat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.core.model.ProductsQueryContainer
import jp.symetix.efcmc.core.model.entity.DeepProduct
import jp.symetix.efcmc.databinding.EfcmcLayoutHeaderBinding
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.ui.widget.ErrorStateView
import jp.symetix.efcmc.utils.AppUtils

/** The product detail (ID10): pages through the queried products, from the given position. */
class ProductDetailFragment : Fragment() {

    /**
     * Set in onAttach, before the view model delegate first reads it.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so each instance of this screen has its own product list and load.
     */
    private val viewModel: ProductViewModel by viewModels { factory }

    /**
     * Read from the arguments on each access. The arguments must hold a ProductsQueryContainer
     * under ARG_QUERY, as createBundle makes, or the cast throws.
     */
    private val query: ProductsQueryContainer
        get() = requireArguments().getSerializable(ARG_QUERY) as ProductsQueryContainer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppInjector.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.efcmc_fragment_product_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header is an included layout bound from its root; requireViewById throws if an id is
        // missing.
        val header = EfcmcLayoutHeaderBinding.bind(ViewCompat.requireViewById(view, R.id.product_detail_header))
        header.tvHeaderTitle.setText(R.string.efcmc_product_detail_title)
        header.btnBack.setOnClickListener { (requireActivity() as MainActivity).back() }
        val pager = ViewCompat.requireViewById<ViewPager2>(view, R.id.vp_product)
        val cart = ViewCompat.requireViewById<Button>(view, R.id.btn_open_cart)
        val errorState = ViewCompat.requireViewById<ErrorStateView>(view, R.id.error_state)
        cart.setOnClickListener { (requireActivity() as MainActivity).openPlaceOrder() }
        viewModel.cartCount.observe(viewLifecycleOwner) { cart.text = getString(R.string.efcmc_open_cart, it) }
        viewModel.products.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Result.Success -> {
                    errorState.hide()
                    // Each success sets a fresh adapter, so all pages are rebuilt.
                    pager.adapter = ProductPagerAdapter(state.data)
                    // For example, id 7 with 5 products opens the last page, index 4, and an empty
                    // list gives 0.
                    pager.setCurrentItem(query.id.coerceIn(0, (state.data.size - 1).coerceAtLeast(0)), false)
                }
                is Result.Error -> errorState.show(state.exception.message) { viewModel.load(query.queryType) }
                Result.Loading -> Unit
            }
        }
        // Runs on each view creation, so a recreated view loads again.
        viewModel.load(query.queryType)
    }

    /** One page per product: name, price, stock, its variants, and adding one to the cart. */
    private inner class ProductPagerAdapter(private val products: List<DeepProduct>) :
        RecyclerView.Adapter<ProductPagerAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = ViewCompat.requireViewById(view, R.id.tv_product_name)
            val price: TextView = ViewCompat.requireViewById(view, R.id.tv_product_price)
            val stock: TextView = ViewCompat.requireViewById(view, R.id.tv_product_stock)
            val description: TextView = ViewCompat.requireViewById(view, R.id.tv_product_description)
            val variants: RadioGroup = ViewCompat.requireViewById(view, R.id.rg_variants)
            val add: Button = ViewCompat.requireViewById(view, R.id.btn_add_to_cart)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.efcmc_item_product_detail, parent, false))

        override fun getItemCount() = products.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val deep = products[position]
            val product = deep.product
            holder.name.text = product.name
            holder.price.text = AppUtils.formatCurrency(product.price)
            holder.stock.text = if (product.isProductOutOfStock) getString(R.string.efcmc_out_of_stock)
            else getString(R.string.efcmc_stock, product.stock)
            holder.description.text = product.description
            // Holders are recycled, so the previous product's variant buttons are removed before
            // new ones are added.
            holder.variants.removeAllViews()
            // For a product that is not a variation product, the group is hidden even if buttons
            // are added.
            holder.variants.isVisible = deep.isVariationProduct()
            deep.variants.forEach { variant ->
                holder.variants.addView(RadioButton(holder.itemView.context).apply {
                    id = View.generateViewId()
                    tag = variant.id
                    // A variant with no stock stays listed, but it is disabled and its label is
                    // marked.
                    text = if (variant.stock > 0) variant.name else getString(R.string.efcmc_variant_out_of_stock, variant.name)
                    isEnabled = variant.stock > 0
                })
            }
            // Child index matches variant index because the buttons were added in the same order.
            // When no variant has stock nothing is checked, so adding does nothing for a variation
            // product.
            deep.variants.indexOfFirst { it.stock > 0 }.takeIf { it >= 0 }?.let {
                holder.variants.check(holder.variants.getChildAt(it).id)
            }
            holder.add.isEnabled = !product.isProductOutOfStock
            holder.add.setOnClickListener {
                // Tags are the variant ids set above; the value is null when no button is checked.
                val variantId = holder.variants.findViewById<View>(holder.variants.checkedRadioButtonId)?.tag as String?
                if (deep.isVariationProduct() && variantId == null) return@setOnClickListener
                // variantId can be null here only for a product that is not a variation product.
                viewModel.addToCart(deep, variantId)
            }
        }
    }

    companion object {
        const val ARG_QUERY = "products_query"

        /**
         * The query getter reads this bundle back.
         */
        fun createBundle(container: ProductsQueryContainer): Bundle = bundleOf(ARG_QUERY to container)
    }
}
