/*
 * Builds the place-order screen around the activity-scoped PlaceOrderViewModel. It loads the cart,
 * shows the item count and total, asks the view model for delivery types and turns them into radio
 * buttons. Each change that can affect buying runs changePurchaseButtonStatus: a cart emission, a
 * new delivery-type list or a checked-button change. That method is public, and it reads the view
 * model's cart, the radio group and the child FullCartFragment. Purchase sends the checked type's
 * tag to placeOrder. On success it clears the result, shows a toast, goes back and opens the order
 * history; on error it shows the exception message.
 */
package jp.symetix.efcmc.ui.placeOrderComponent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import jp.symetix.efcmc.R
import jp.symetix.efcmc.core.data.Result
import jp.symetix.efcmc.databinding.EfcmcFragmentPlaceOrderBinding
import jp.symetix.efcmc.di.AppInjector
import jp.symetix.efcmc.ui.mainComponent.MainActivity
import jp.symetix.efcmc.ui.orderHistoryComponent.OrderPaymentMethodType
import jp.symetix.efcmc.ui.placeOrderComponent.fullCart.FullCartFragment
import jp.symetix.efcmc.ui.placeOrderComponent.fullCart.canScroll
import jp.symetix.efcmc.utils.AppUtils
import payment.PaymentGateway

/**
 * Placing the order: the cart in a bottom sheet (FullCartFragment), the quantity picker's frame,
 * the delivery type and the purchase button, which enables once the whole cart was seen.
 */
class PlaceOrderFragment : Fragment() {

    /**
     * Set by injection in onAttach and read only by the view model delegate below.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so fragments of the same activity get this same instance with the
     * same cart and order-result LiveData.
     */
    private val viewModel: PlaceOrderViewModel by activityViewModels { factory }

    /**
     * changePurchaseButtonStatus checks isInitialized before using it, since that public method
     * may run before onCreateView.
     */
    lateinit var binding: EfcmcFragmentPlaceOrderBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before anything touches viewModel, whose lazy delegate needs factory.
        AppInjector.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EfcmcFragmentPlaceOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.tvHeaderTitle.setText(R.string.efcmc_place_order_title)
        binding.header.btnBack.setOnClickListener { (requireActivity() as MainActivity).back() }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts expanded so the cart shows first; tapping the cart title flips it
        // between expanded and collapsed.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.tvCartTitle.setOnClickListener {
            bottomSheetBehavior.state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        }
        // The cart sheet opens again at the cart's top.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // fullCartFragment is null while this fragment is not added, so the callback then
                // does nothing.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) fullCartFragment?.scrollFullCartFragmentToTop()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        if (savedInstanceState == null) {
            // Only on first creation, because after recreation the fragment manager restores the
            // child itself. commitNow adds the child at once, so fullCartFragment can find it
            // right away.
            childFragmentManager.beginTransaction().replace(R.id.frame_full_cart, FullCartFragment()).commitNow()
        }
        viewModel.shoppingCartsOrder.observe(viewLifecycleOwner) {
            binding.tvCartTitle.text = getString(R.string.efcmc_cart_title, it.totalItems)
            binding.tvTotal.text = AppUtils.formatCurrency(it.totalPrice)
            // The view model fetches only while shouldFetchDeliveryType is set, so repeated cart
            // emissions do not refetch.
            viewModel.fetchDeliveryTypesIfNeeded()
            changePurchaseButtonStatus()
        }
        viewModel.localDeliveryType.observe(viewLifecycleOwner) { types ->
            binding.rgDeliveryType.removeAllViews()
            types.forEach { type ->
                binding.rgDeliveryType.addView(RadioButton(requireContext()).apply {
                    id = View.generateViewId()
                    tag = type.id
                    text = type.deliveryMethod
                })
            }
            // The first type is checked by default. An empty list, which is also what a failed
            // fetch posts, leaves nothing checked, so purchase stays disabled.
            if (types.isNotEmpty()) binding.rgDeliveryType.check(binding.rgDeliveryType.getChildAt(0).id)
            changePurchaseButtonStatus()
        }
        binding.rgDeliveryType.setOnCheckedChangeListener { _, _ -> changePurchaseButtonStatus() }
        binding.btnPurchase.setOnClickListener {
            // This is null when nothing is checked, because checkedRadioButtonId is then NO_ID and
            // findViewById returns no view for it.
            val deliveryTypeId = binding.rgDeliveryType.findViewById<View>(binding.rgDeliveryType.checkedRadioButtonId)?.tag as String?
            viewModel.placeOrder(deliveryTypeId, OrderPaymentMethodType.CVS.value)
        }
        viewModel.placeOrderResult.observe(viewLifecycleOwner) { state ->
            binding.pbLoading.isVisible = state is Result.Loading
            when (state) {
                is Result.Success -> {
                    // Cleared first so that a later observer does not get this success replayed by
                    // LiveData and navigate again.
                    viewModel.placeOrderResult.value = null
                    // The UNPAID answer picks a different toast text; any other answer gets the
                    // regular one.
                    val message = if (state.data.second == PaymentGateway.Answer.UNPAID) R.string.efcmc_order_placed_unpaid
                    else R.string.efcmc_order_placed
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    val activity = requireActivity() as MainActivity
                    // Leaves this screen first, then opens the order history.
                    activity.back()
                    activity.openOrderHistory()
                }
                is Result.Error -> Toast.makeText(requireContext(), state.exception.message, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
        // Runs after the observers above are attached, so they receive the posted cart.
        viewModel.loadShoppingCarts()
    }

    /**
     * Null when this fragment is not added, or when the frame holds no FullCartFragment, so every
     * caller handles null.
     */
    private val fullCartFragment: FullCartFragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.frame_full_cart) as? FullCartFragment else null

    /** Closes the cart sheet; when force, also while the user is dragging it. */
    fun forceCloseBottomSheet(force: Boolean) {
        // Without force, a sheet the user is dragging is left alone so the drag is not cut off.
        if (force || bottomSheetBehavior.state != BottomSheetBehavior.STATE_DRAGGING) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Purchase is possible with a non-empty cart, a delivery type, no out-of-stock item, and the
     * whole cart seen: scrolled to its end, or short enough to need no scrolling.
     */
    fun changePurchaseButtonStatus() {
        if (!::binding.isInitialized) return
        val carts = viewModel.shoppingCartsOrder.value?.shoppingCarts.orEmpty()
        val full = fullCartFragment
        // For example, a two-item list that fits on screen cannot scroll, so it counts as seen
        // with no scrolling. A long list counts only once the child reports isScrolledToBottom.
        val seen = full != null && full.isBindingInitialized() &&
            (full.isScrolledToBottom() || !full.binding.rvFullCart.canScroll)
        // For example, with two in-stock items and a checked type but the list scrolled halfway,
        // seen is false and the button stays disabled.
        binding.btnPurchase.isEnabled = carts.isNotEmpty() && carts.none { it.shoppingCart.outOfStock } &&
            binding.rgDeliveryType.checkedRadioButtonId != View.NO_ID && seen
    }
}
