/*
 * Binds layout_button_switch_fes to a HomeStyleViewModel and a click listener. Setting either
 * variable marks a dirty bit and schedules a rebind. executeBindings then reads eleven LiveData
 * values from the view model, registers each in its own slot so later changes come back through
 * onFieldChange, and pushes every value to the views. All flag changes happen under the instance
 * lock, and executeBindings clears the flags before reading, so a change that arrives during a
 * bind schedules another pass.
 */
package com.dalnevan.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalnevan.home.BR;
import com.dalnevan.home.adapter.BindingAdapterKt;

/**
 * Binding of layout_button_switch_fes: the festival switch card, styled by the fes* values of
 * HomeStyleViewModel; a click calls onClickedToOpenSelectFestivalView. Bits 0 to 10 are the
 * observed values, 11 and 12 the variables, 13 a full invalidate.
 */
public class LayoutButtonSwitchFesBindingImpl extends LayoutButtonSwitchFesBinding  {

    /**
     * Both are null: the layout has no includes and no views located by id, so mapBindings works
     * only from the views' binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public LayoutButtonSwitchFesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views that mapBindings collects into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutButtonSwitchFesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 sizes the local-field slots used by updateLiveDataRegistration and matches
        // values.length in executeBindings; bindings[0] is the container, 1 the icon and 2 the
        // label.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings relied on, now that each view is held in a field.
        this.imgSwitchFes.setTag(null);
        this.llSwitchFes.setTag(null);
        this.tvSwitchFes.setTag(null);
        // Stores this binding on the root view so that bind() on that view returns it.
        setRootTag(root);
        // Forces the first full bind; without it the views would keep their XML state until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings rebinds everything for any
                // nonzero mask, so other pending bits add nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so the flags alone decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dalnevan.protocol.listener.IHomeClickListener) variable);
        }
        else if (BR.styleViewModel == variableId) {
            setStyleViewModel((com.dalnevan.home.viewModels.HomeStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dalnevan.protocol.listener.IHomeClickListener Listener) {
        // The field is written before the flag, so executeBindings, which reads fields only after
        // taking the flags, sees the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding right away, while the view update waits for the
        // scheduled rebind.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setStyleViewModel(@Nullable com.dalnevan.home.viewModels.HomeStyleViewModel StyleViewModel) {
        this.mStyleViewModel = StyleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.styleViewModel);
        super.requestRebind();
    }

    /**
     * Slot n (0 to 10) sets bit 1 << n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications for slots 0 to 10 count, and anything else
        // returns false so no rebind is requested; for example slot 10, the visibility flag, sets
        // 0x400, just below the listener bit 0x800.
        if (localFieldId < 0 || localFieldId > 10 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true makes the base class request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a change that arrives while
            // binding sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.dalnevan.home.viewModels.HomeStyleViewModel styleViewModel = mStyleViewModel;
        com.dalnevan.protocol.listener.IHomeClickListener listener = mListener;
        // A fresh array on each pass; with a null view model every entry stays null.
        LiveData<?>[] values = new LiveData<?>[11];
        if (styleViewModel != null) {
            // read styleViewModel.fes*, in slot order
            values[0] = styleViewModel.getFesBgColor();
            values[1] = styleViewModel.getFesTextColor();
            values[2] = styleViewModel.getFesIconColor();
            values[3] = styleViewModel.getFesTextTitle();
            values[4] = styleViewModel.getFesMarginTop();
            values[5] = styleViewModel.getFesButtonWidth();
            values[6] = styleViewModel.getFesButtonHeight();
            values[7] = styleViewModel.getFesIconMarginStart();
            values[8] = styleViewModel.getFesTextTitleFont();
            values[9] = styleViewModel.getFesTextTitleSize();
            values[10] = styleViewModel.getHoVisibleSelectFestivalButton();
        }
        for (int i = 0; i < values.length; i++) {
            // Registers slot i's LiveData in place of the slot's previous one, and a null entry
            // drops the old registration, so a removed view model stops driving updates; updates
            // arrive only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(i, values[i]);
        }
        // safeUnbox maps a null value to 0, 0f or false; with no view model, for example, colors
        // and sizes become 0 and the title is null.
        int bgColor = ViewDataBinding.safeUnbox((Integer) valueOf(values[0]));
        int textColor = ViewDataBinding.safeUnbox((Integer) valueOf(values[1]));
        int iconColor = ViewDataBinding.safeUnbox((Integer) valueOf(values[2]));
        String title = (String) valueOf(values[3]);
        int marginTop = ViewDataBinding.safeUnbox((Integer) valueOf(values[4]));
        int width = ViewDataBinding.safeUnbox((Integer) valueOf(values[5]));
        int height = ViewDataBinding.safeUnbox((Integer) valueOf(values[6]));
        int iconMarginStart = ViewDataBinding.safeUnbox((Integer) valueOf(values[7]));
        int font = ViewDataBinding.safeUnbox((Integer) valueOf(values[8]));
        float textSize = ViewDataBinding.safeUnbox((Float) valueOf(values[9]));
        // Visibility defaults to false, so the card is GONE until the LiveData holds true.
        boolean visible = ViewDataBinding.safeUnbox((Boolean) valueOf(values[10]));

        this.llSwitchFes.setVisibility(visible ? View.VISIBLE : View.GONE);
        BindingAdapterKt.bindRoundBackgroundColor(this.llSwitchFes, bgColor);
        BindingAdapterKt.bindMarginTop(this.llSwitchFes, marginTop);
        BindingAdapterKt.bindWidth(this.llSwitchFes, width);
        BindingAdapterKt.bindHeight(this.llSwitchFes, height);
        BindingAdapterKt.bindImageTint(this.imgSwitchFes, iconColor);
        BindingAdapterKt.bindMarginStart(this.imgSwitchFes, iconMarginStart);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitchFes, title);
        BindingAdapterKt.bindTextColorInt(this.tvSwitchFes, textColor);
        BindingAdapterKt.bindTextFont(this.tvSwitchFes, font);
        BindingAdapterKt.bindTextSize(this.tvSwitchFes, textSize);
        // The listener is rebound on every pass, null included, and the click wiring is left to
        // bindSwitchFesListener.
        BindingAdapterKt.bindSwitchFesListener(this.llSwitchFes, listener);
    }

    @Nullable
    private static Object valueOf(@Nullable LiveData<?> liveData) {
        // Reads the current value without observing it, since registration already happened above.
        return liveData == null ? null : liveData.getValue();
    }
}
