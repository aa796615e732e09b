/*
 * Implements the pager binding by watching one LiveData of the view model and turning its value
 * into the ViewPager2's user-input setting. Setters and the LiveData callback set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits and
 * reapplies the swipe state. Bit 0x1 stands for the swipe LiveData, 0x2 for the view model and 0x4
 * for a full refresh.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class LayoutTimetablePagerCoreViewBindingImpl extends LayoutTimetablePagerCoreViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; both mapped views carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    public LayoutTimetablePagerCoreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root RelativeLayout and 1 for the ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutTimetablePagerCoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the swipe LiveData.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpTimeTablePagerCore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask of executeBindings, so a full invalidation
                // reapplies the swipe state.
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
            setViewModel((com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit so that executeBindings fetches the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSwipeTimeTable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSwipeTimeTable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanSwipeTimeTable, int fieldId) {
        // Returning true for BR._all makes the base class schedule a rebind.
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
            // Taken and cleared under the lock, so a change made during the update starts another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanSwipeTimeTable = null;
        // 0x7 covers all three bits, so any dirty state fetches the LiveData again and
        // re-registers slot 0, or unregisters it when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelCanSwipeTimeTable = (viewModel != null) ? viewModel.getCanSwipeTimeTable() : null;
            updateLiveDataRegistration(0, viewModelCanSwipeTimeTable);
        }
        // Swiping defaults to enabled.
        boolean canSwipe = true;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelCanSwipeTimeTable != null) {
                // Only an explicit false disables swiping; a null model, a null LiveData or a null
                // value all leave it true.
                canSwipe = !java.lang.Boolean.FALSE.equals(viewModelCanSwipeTimeTable.getValue());
            }
            this.vpTimeTablePagerCore.setUserInputEnabled(canSwipe);
        }
    }

    /**
     * The constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
