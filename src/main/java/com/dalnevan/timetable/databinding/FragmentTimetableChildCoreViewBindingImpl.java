/*
 * Paints the child core view's root with the view model's base colour and keeps it in step with
 * that LiveData. setViewModel sets bit 0x2, invalidateAll sets 0x4, and a change in the observed
 * colour sets 0x1 through onFieldChange. executeBindings then re-reads the LiveData, registers it
 * in local field 0 and applies its value. A missing view model, LiveData or value each becomes
 * colour 0.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class FragmentTimetableChildCoreViewBindingImpl extends FragmentTimetableChildCoreViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timetableRelativeChildCoreView, 1);
        sViewsWithIds.put(R.id.emptyViewChildTT20, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    public FragmentTimetableChildCoreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root frame, 1 inner container, 2 empty view, 3 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTimetableChildCoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the slot that holds the observed base-colour LiveData.
        super(bindingComponent, root, 1
            , (com.dalnevan.timetable.ui.core.childview.MyTimeTableEmptyView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidation bit here is 0x4 because 0x1 and 0x2 are already used for the
                // colour LiveData and the view model.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalnevan.timetable.ui.core.TimeTableCoreViewFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnevan.timetable.ui.core.TimeTableCoreViewFragmentModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, so this cast
                // matches what was registered.
                return onChangeViewModelBaseColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseColor(androidx.lifecycle.LiveData<java.lang.Integer> viewModelBaseColor, int fieldId) {
        // Only BR._all counts as a change for this LiveData. The handler sets bit 0x1 and returns
        // true, which tells the base class the binding is now dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.timetable.ui.core.TimeTableCoreViewFragmentModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBaseColor = null;
        // Mask 0x7 covers all three bits, so a new view model, a full invalidation or a colour
        // change each re-fetches getBaseColor. Registering a new or null LiveData replaces the
        // earlier one in slot 0.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelBaseColor = (viewModel != null) ? viewModel.getBaseColor() : null;
            updateLiveDataRegistration(0, viewModelBaseColor);
        }
        int viewModelBaseColorValue = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelBaseColor != null) {
                java.lang.Integer v = viewModelBaseColor.getValue();
                // Unboxes with a fallback of 0, so a LiveData holding null gives colour 0 instead
                // of a NullPointerException.
                viewModelBaseColorValue = v != null ? v : 0;
            }
            // Applied even when the view model is null, in which case the root gets colour 0.
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.mboundView0, viewModelBaseColorValue);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
