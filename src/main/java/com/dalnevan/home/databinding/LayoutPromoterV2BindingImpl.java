/*
 * Keeps the promoter strip's five views in step with three bound variables and seven LiveData
 * values. Each setter stores its variable, sets a dirty bit and requests a rebind, and a LiveData
 * change reaches onFieldChange, which sets its slot bit. executeBindings takes and clears
 * mDirtyFlags under the lock, reads the LiveData again from both view models, registers each one
 * in its slot so later changes are heard, and pushes the unboxed values to the views. After
 * construction, mDirtyFlags is changed only inside synchronized(this).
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
 * Binding of layout_promoter_v2: the promoter first-news strip (title, date, unread count) in the
 * pi* colours; a click opens the news by web view or RSS as piOpenDetailByWebViewUrl says. Bits 0
 * to 6 are the observed values, 7 to 9 the variables, 10 a full invalidate.
 */
public class LayoutPromoterV2BindingImpl extends LayoutPromoterV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the flags with bit 10.
     */
    private long mDirtyFlags = -1L;

    public LayoutPromoterV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, and the private constructor
        // casts indices 0 to 4 of it to the strip's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPromoterV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots, which matches the values array and the 0 to 6 range
        // that onFieldChange accepts.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgPromoter.setTag(null);
        this.llPromoter.setTag(null);
        this.tvPromoterCount.setTag(null);
        this.tvPromoterDate.setTag(null);
        this.tvPromoterTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them; since executeBindings
                // redraws every view whenever any bit is set, one bit is enough.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after invalidateAll (0x400) or a single changed LiveData this
            // reports true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dalnevan.protocol.listener.IHomeClickListener) variable);
        }
        else if (BR.styleViewModel == variableId) {
            setStyleViewModel((com.dalnevan.home.viewModels.HomeStyleViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalnevan.home.viewModels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dalnevan.protocol.listener.IHomeClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setStyleViewModel(@Nullable com.dalnevan.home.viewModels.HomeStyleViewModel StyleViewModel) {
        this.mStyleViewModel = StyleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.styleViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnevan.home.viewModels.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot n (0 to 6) sets bit 1 << n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications (BR._all) from slots 0 to 6 count; anything else returns
        // false and leaves the flags as they were.
        if (localFieldId < 0 || localFieldId > 6 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being set marks new bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.dalnevan.home.viewModels.HomeStyleViewModel styleViewModel = mStyleViewModel;
        com.dalnevan.home.viewModels.HomeViewModel viewModel = mViewModel;
        com.dalnevan.protocol.listener.IHomeClickListener listener = mListener;
        // values[i] is slot i, and the entries stay null when the view model that supplies them is
        // null.
        LiveData<?>[] values = new LiveData<?>[7];
        if (styleViewModel != null) {
            values[0] = styleViewModel.getPiBgColor();
            values[1] = styleViewModel.getPiTextColor();
            values[2] = styleViewModel.getPiIconColor();
            values[3] = styleViewModel.getPiResource();
            values[4] = styleViewModel.getPiOpenDetailByWebViewUrl();
        }
        if (viewModel != null) {
            values[5] = viewModel.getPromoterFirstNews();
            values[6] = viewModel.getPromoterNewsCounterNotReadYet();
        }
        for (int i = 0; i < values.length; i++) {
            // Registering null drops the slot's earlier observer, so clearing styleViewModel stops
            // slots 0 to 4 from being watched.
            updateLiveDataRegistration(i, values[i]);
        }
        // safeUnbox turns a missing value into 0 or false: with no style view model, the colours
        // and resource are 0 and byWebView is false.
        int bgColor = ViewDataBinding.safeUnbox((Integer) valueOf(values[0]));
        int textColor = ViewDataBinding.safeUnbox((Integer) valueOf(values[1]));
        int iconColor = ViewDataBinding.safeUnbox((Integer) valueOf(values[2]));
        int resource = ViewDataBinding.safeUnbox((Integer) valueOf(values[3]));
        boolean byWebView = ViewDataBinding.safeUnbox((Boolean) valueOf(values[4]));
        // news is null when there is no view model or no value yet, and the title and date are
        // then bound as null.
        com.dalnevan.home.models.HomePromoterFirstNewsModel news = (com.dalnevan.home.models.HomePromoterFirstNewsModel) valueOf(values[5]);
        int count = ViewDataBinding.safeUnbox((Integer) valueOf(values[6]));

        // Every view is written again on each pass, whatever bit was set, so a change to the
        // unread count alone (bit 6) still re-applies the colours and icon.
        BindingAdapterKt.bindBackgroundColor(this.llPromoter, bgColor);
        BindingAdapterKt.bindImageResource(this.imgPromoter, resource);
        BindingAdapterKt.bindImageTint(this.imgPromoter, iconColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromoterTitle, news == null ? null : news.getTitle());
        BindingAdapterKt.bindTextColorInt(this.tvPromoterTitle, textColor);
        BindingAdapterKt.bindTextFormatDate(this.tvPromoterDate, news == null ? null : news.getDate());
        BindingAdapterKt.bindTextColorInt(this.tvPromoterDate, textColor);
        BindingAdapterKt.bindPromoterCount(this.tvPromoterCount, count);
        BindingAdapterKt.bindPromoterListener(this.llPromoter, listener, news, byWebView);
    }

    @Nullable
    private static Object valueOf(@Nullable LiveData<?> liveData) {
        // Gives null both for an absent LiveData and for one that holds no value yet.
        return liveData == null ? null : liveData.getValue();
    }
}
