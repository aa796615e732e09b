/*
 * Implements the core time-table binding by mapping the layout's views into slots, watching two
 * LiveData values of the view model and applying them to the views on each rebind. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits and reapplies just the expressions
 * whose bits are set. Bit 0x1 stands for the stage-header flag, 0x2 for the base colour, 0x4 for
 * the view model itself and 0x8 for a full refresh.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class LayoutTimetableCoreViewBindingImpl extends LayoutTimetableCoreViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id and placed in these slots; slots 0 to 2 come
        // from the layout's own binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeRangeView, 3);
        sViewsWithIds.put(R.id.timeGridLineView, 4);
        sViewsWithIds.put(R.id.timeBoxView, 5);
        sViewsWithIds.put(R.id.zoomLayout, 6);
        sViewsWithIds.put(R.id.timetableCoreViewPort, 7);
    }
    public LayoutTimetableCoreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, one for each view handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutTimetableCoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the stage-header LiveData and 1 for the base-colour
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalnevan.timetable.ui.core.childview.TimeBoxView) bindings[5]
            , (com.dalnevan.timetable.ui.core.childview.GridLineHourView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.dalnevan.timetable.ui.core.childview.TimeRangeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dalnevan.timetable.ui.core.childview.StageHeaderView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.dalnevan.timetable.twod.ZoomLayout) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // for other use.
        this.timeRelativeContainer.setTag(null);
        this.timeStageHeader.setTag(null);
        this.timeImageViewClock.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass of executeBindings applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks used by executeBindings (0xd and 0xe), so a full
                // invalidation refreshes the header visibility and the background.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist here, so the dirty flags alone decide.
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
            // Unknown ids report false so the caller can tell the variable is not declared in this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model can bring different LiveData objects, so both expressions test this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on slot 0 and slot 1 having been registered with those LiveData
                // types in executeBindings.
                return onChangeViewModelIsShowStageHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBaseColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowStageHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowStageHeader, int fieldId) {
        // A LiveData change arrives as BR._all; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseColor(androidx.lifecycle.LiveData<java.lang.Integer> viewModelBaseColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives while the views are
        // being updated sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowStageHeader = null;
        // 0xd is 0x1 | 0x4 | 0x8: the LiveData is fetched again when its value changed, the model
        // changed, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            viewModelIsShowStageHeader = (viewModel != null) ? viewModel.isShowStageHeader() : null;
            // Moves the slot-0 observer from the previous LiveData to this one; a null model
            // passes null, which stops observing.
            updateLiveDataRegistration(0, viewModelIsShowStageHeader);
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBaseColor = null;
        // Example: only the base colour changed, so dirtyFlags is 0x2; 0x2 & 0xd is 0 and the
        // header block is skipped, while 0x2 & 0xe is 0x2 and only the background is reapplied.
        if ((dirtyFlags & 0xeL) != 0) {
            viewModelBaseColor = (viewModel != null) ? viewModel.getBaseColor() : null;
            updateLiveDataRegistration(1, viewModelBaseColor);
        }
        boolean showHeader = false;
        int baseColorValue = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModelIsShowStageHeader != null) {
                // A null LiveData, a null value and false all leave showHeader false.
                showHeader = java.lang.Boolean.TRUE.equals(viewModelIsShowStageHeader.getValue());
            }
            // GONE rather than INVISIBLE, so the hidden header and clock take no layout space.
            this.timeStageHeader.setVisibility(showHeader ? android.view.View.VISIBLE : android.view.View.GONE);
            this.timeImageViewClock.setVisibility(showHeader ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModelBaseColor != null) {
                java.lang.Integer v = viewModelBaseColor.getValue();
                // A missing colour becomes 0 before it reaches the adapter.
                baseColorValue = v != null ? v : 0;
            }
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.timeRelativeContainer, baseColorValue);
        }
    }

    /**
     * The initializer sets all ones, and the constructor's invalidateAll then replaces that with
     * 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
