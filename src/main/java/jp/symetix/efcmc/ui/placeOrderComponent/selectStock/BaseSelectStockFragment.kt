/*
 * Reads a SelectStockBlock from its arguments on each access and keeps only the current quantity
 * as its own state. The starting quantity is the block's amount, raised to min if lower. Minus and
 * plus move it by one and refresh which buttons are enabled. Once laid out, the panel is moved to
 * the row's height. Done calls onStockUpdate and then removes the fragment, while a tap on the
 * background only removes it.
 */
package jp.symetix.efcmc.ui.placeOrderComponent.selectStock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.symetix.efcmc.databinding.EfcmcFragmentSelectStockBinding

/**
 * The quantity picker, placed beside the cart row it was opened from. Minus and plus keep the
 * quantity within the block's minimum and maximum; done hands it to onStockUpdate and closes.
 */
abstract class BaseSelectStockFragment : Fragment() {

    val selectStockBlock: SelectStockBlock
        get() = requireArguments().getSerializable(EXTRA_SELECT_STOCK_BLOCK) as SelectStockBlock

    lateinit var binding: EfcmcFragmentSelectStockBinding

    var quantity = 0
        private set

    abstract fun onStockUpdate(stock: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EfcmcFragmentSelectStockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val block = selectStockBlock
        // The upper bound includes amount, so an amount above max is kept as it is. For example,
        // amount 7 with min 0 and max 5 starts at 7 with plus disabled, and minus then gives 5
        // because changeQuantity clamps to max.
        quantity = block.amount.coerceIn(block.minMaxQuantity.min, maxOf(block.minMaxQuantity.min, block.minMaxQuantity.max, block.amount))
        binding.tvProductName.text = block.productName
        binding.tvPrice.text = block.price
        binding.tvDescription.text = block.description
        binding.btnMinus.setOnClickListener { changeQuantity(-1) }
        binding.btnPlus.setOnClickListener { changeQuantity(1) }
        binding.btnDone.setOnClickListener {
            onStockUpdate(quantity)
            close()
        }
        binding.root.setOnClickListener { close() }
        showQuantity()
        // Posted so that the panel has its measured height and the view has its screen position.
        view.post { placePanel(view) }
    }

    /** Puts the panel at the row's height, inside the screen. */
    private fun placePanel(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val panel = binding.vPanel
        // The row's screen y minus this view's screen y gives the offset inside this view. The
        // clamp keeps the panel's bottom within maxHeight: for y 900, view at 100, maxHeight 1000
        // and a panel of 300, 800 becomes 700.
        val top = selectStockBlock.y - location[1]
        panel.translationY = top.coerceIn(0, (selectStockBlock.maxHeight - panel.height).coerceAtLeast(0)).toFloat()
    }

    private fun changeQuantity(delta: Int) {
        val block = selectStockBlock.minMaxQuantity
        // maxOf keeps the range valid when max is below min, where coerceIn would throw.
        quantity = (quantity + delta).coerceIn(block.min, maxOf(block.min, block.max))
        showQuantity()
    }

    private fun showQuantity() {
        val block = selectStockBlock.minMaxQuantity
        binding.tvQuantity.text = quantity.toString()
        binding.btnMinus.isEnabled = quantity > block.min
        binding.btnPlus.isEnabled = quantity < block.max
    }

    fun close() {
        // Allowing state loss lets close run from a click that arrives after state is saved,
        // without throwing.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
