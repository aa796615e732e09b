/*
 * Fills the order-detail screen from one order object and passes invalidation, lifecycle and
 * execution on to the included header and empty-state bindings. The constructor maps the inflated
 * tree into a 73-slot array, hands the typed views to the superclass, then marks everything dirty.
 * setOrder and invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings later
 * copies and clears those bits under the lock, runs the order adapters when bit 0x1 or 0x2 is set,
 * and then lets both included bindings do their own pending work.
 */
package jp.symetix.efcmc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the variable order (an OrderHistoryApi) onto the order detail screen. Dirty bits: 0x1 order,
 * 0x2 invalidate all.
 */
public class EfcmcFragmentOrderHistoryDetailBindingImpl extends EfcmcFragmentOrderHistoryDetailBinding {

    /**
     * Describes the two layouts included in the root (slot 0). The header lands in slot 22 and the
     * empty state in slot 72, which is why the id table below skips 22 and stops at 71.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and the included
     * layouts take 22 and 72, so ids here use 1–21 and 23–71. Each slot number must match the cast
     * at the same index in the private constructor, or that cast throws.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 73 covers slots 0 to 72 and has to equal the count passed to mapBindings in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(73);
        // The three arrays are parallel: index 0 pairs the header layout name with slot 22 and its
        // layout id, and index 1 pairs the empty-state layout with slot 72.
        sIncludes.setIncludes(0, new String[] {"efcmc_layout_header", "efcmc_empty_state"}, new int[] {22, 72}, new int[] {jp.symetix.efcmc.R.layout.efcmc_layout_header, jp.symetix.efcmc.R.layout.efcmc_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.symetix.efcmc.R.id.btn_next, 1);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.cl_content, 2);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.cl_product_content, 3);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.cv_header, 4);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.error_state, 5);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.frame_exported_image, 6);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.group_contact, 7);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.group_payment_info, 8);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.group_payment_type4_info, 9);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.group_payment_type_info, 10);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.group_shipping_info, 11);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.img_time, 12);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.iv_call, 13);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.iv_cloak, 14);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.iv_email, 15);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.iv_qr_code, 16);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.ll_note, 17);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.ll_note_info, 18);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.ll_order_id, 19);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.ll_payment_surcharge, 20);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.ll_payment_type4, 21);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.pb_loading, 23);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.refresh_layout, 24);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.rv_product_item, 25);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.rv_tax, 26);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_address_detail, 27);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_cancel_order_note, 28);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_card_grant_total, 29);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_card_total, 30);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_cloak_place, 31);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_credit_card, 32);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_delivery, 33);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_delivery_method, 34);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_delivery_method_detail, 35);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_delivery_note_content_cloak, 36);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_delivery_note_title_cloak, 37);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_deliverynote_content, 38);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_deliverynote_title, 39);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_mail_contact, 40);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_name_purchase, 41);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_order_id, 42);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_order_id_cloak, 43);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_order_status, 44);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_order_status_cloak, 45);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_order_status_note, 46);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_payment_method, 47);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_payment_method_detail, 48);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_payment_name, 49);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_payment_surcharge, 50);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_payment_surcharge_title, 51);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_phone_contact, 52);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_receipt_time, 53);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_title_cloak_place, 54);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_title_receipt_time, 55);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_total_charges, 56);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_total_charges_title, 57);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_type1_status_order, 58);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_delivery, 59);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide, 60);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide1, 61);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide2, 62);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide3, 63);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide4, 64);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide5, 65);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide_bottom, 66);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide_bottom_button, 67);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide_button, 68);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_divide_contact, 69);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_scroll, 70);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_status_bar, 71);
    }

    /**
     * Walks root once, filling an array of 73 entries from the include and id tables, then hands
     * the array to the private constructor.
     */
    public EfcmcFragmentOrderHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot, cast to its view type, to the superclass in slot order. The local field
     * count of 0 means no observable fields are watched, which is why onFieldChange returns false.
     */
    private EfcmcFragmentOrderHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (jp.symetix.efcmc.ui.widget.ErrorStateView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (jp.symetix.efcmc.databinding.EfcmcLayoutHeaderBinding) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[69]
            , (androidx.core.widget.NestedScrollView) bindings[70]
            , (android.view.View) bindings[71]
            , (jp.symetix.efcmc.databinding.EfcmcEmptyStateBinding) bindings[72]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding as a tag on the root view, so the binding can be retrieved from
        // that view.
        setRootTag(root);
        // Sets the invalidate-all bit before any bind runs, so the first executeBindings applies
        // the order adapters even if setOrder is never called; they then receive whatever mOrder
        // holds.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than adding to them. That one bit is enough because
     * executeBindings tests against the mask 0x3. Both included bindings are invalidated too, so a
     * full refresh reaches the header and the empty state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        orderLayoutHeader.invalidateAll();
        viewEmptyState.invalidateAll();
        // Schedules the bind rather than running it at once; the work itself happens in
        // executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has
     * pending bindings. The binding's own flags are read under the lock, and the includes are
     * asked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderLayoutHeader.hasPendingBindings()) {
            return true;
        }
        if (viewEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. Only BR.order is accepted, and the value is cast to
     * OrderHistoryApi, so a value of another type throws ClassCastException. Any other id leaves
     * state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (jp.symetix.efcmc.BR.order == variableId) {
            setOrder((jp.symetix.efcmc.core.model.response.order.OrderHistoryApi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order, sets bit 0x1, notifies property listeners for BR.order and schedules a
     * rebind. Null is accepted and is passed on to the adapters. Setting the same order again
     * still marks the binding dirty and rebinds, since there is no equality check.
     */
    @Override
    public void setOrder(@Nullable jp.symetix.efcmc.core.model.response.order.OrderHistoryApi Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(jp.symetix.efcmc.BR.order);
        super.requestRebind();
    }

    /**
     * Gives the same owner to the superclass and to both included bindings, so all three observe
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderLayoutHeader.setLifecycleOwner(lifecycleOwner);
        viewEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no change callback is ever treated as relevant.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step. A setOrder that arrives after the copy sets
     * a fresh bit and schedules another pass, so the change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the order once, so every adapter below gets the same value during this pass.
        jp.symetix.efcmc.core.model.response.order.OrderHistoryApi order = mOrder;
        // 0x3 covers bit 0x1 (order changed) and bit 0x2 (invalidate all). Example: after setOrder
        // alone the copy is 0x1, and 0x1 & 0x3 = 1, so the adapters run. If nothing was dirty, 0 &
        // 0x3 = 0 and the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each adapter receives the views it acts on plus the order, which may be null.
            // Several take two or three views, such as the shipping group and the address text,
            // and all read the same order.
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindOrderId(this.tvOrderId, order);
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindOrderStatus(this.tvOrderStatus, order);
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindDeliveryMethod(this.tvDeliveryMethod, this.tvDeliveryMethodDetail, order);
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindShippingAddress(this.groupShippingInfo, this.tvAddressDetail, order);
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindDeliveryNote(this.llNote, this.tvDeliverynoteContent, order);
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindPayment(this.tvPaymentName, this.tvPaymentMethodDetail, this.tvCreditCard, order);
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindTotal(this.tvTotalCharges, order);
            jp.symetix.efcmc.ui.orderHistoryComponent.OrderDetailBindingAdapterKt.bindPurchaser(this.tvNamePurchase, order);
        }
        // Included bindings run after this binding's own adapters, whether or not bit 0x1 or 0x2
        // was set, and each handles only its own pending work.
        executeBindingsOn(orderLayoutHeader);
        executeBindingsOn(viewEmptyState);
    }
    /**
     * Starts with every bit set. Java runs this initializer before the rest of the constructor
     * body, and the constructor's invalidateAll then replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
