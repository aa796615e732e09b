/*
 * Fills the order-history row binding with its eight views and tracks only whether a rebind is
 * pending. The layout has no variables, so binding never writes to a view. The constructor maps
 * the tree into nine slots, registers itself on the root and marks itself dirty, and
 * executeBindings just clears that mark.
 */
package jp.symetix.efcmc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** EfcmcItemOrderHistoryBindingImpl for the layout efcmc_item_order_history: no variables, views found by id. */
public class EfcmcItemOrderHistoryBindingImpl extends EfcmcItemOrderHistoryBinding {

    /**
     * Null because the row includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 8 hold the views in the order the superclass constructor expects. Slot 0 is the
     * root, which gives the nine entries passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.symetix.efcmc.R.id.delivery_method, 1);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.order_id, 2);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.order_price, 3);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_date_time, 4);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_order_name, 5);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_order_price, 6);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.tv_status, 7);
        sViewsWithIds.put(jp.symetix.efcmc.R.id.v_order_info, 8);
    }

    public EfcmcItemOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EfcmcItemOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single pending bit, so hasPendingBindings reports true until the first bind
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is rejected with false, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first, and the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
