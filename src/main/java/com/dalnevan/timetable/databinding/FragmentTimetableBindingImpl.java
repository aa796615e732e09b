/*
 * Wires fragment_timetable's views, including the included partial_timetable_view, and styles the
 * day swipe header from one variable. Dirty bit 0x1 marks a new header style and 0x2 a full
 * invalidation. executeBindings applies the style when either bit is set, then runs the included
 * binding's pass. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the
 * included binding, so the two act as one unit.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class FragmentTimetableBindingImpl extends FragmentTimetableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include entry for slot 0 says partial_timetable_view sits inside the
        // root and lands in slot 2 as its own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"partial_timetable_view"},
            new int[] {2},
            new int[] {com.dalnevan.timetable.R.layout.partial_timetable_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are found by id. Slots 0 to 2 are the root container, the swipe header and
        // the include.
        sViewsWithIds.put(R.id.tvTabAll, 3);
        sViewsWithIds.put(R.id.tvTabMy, 4);
        sViewsWithIds.put(R.id.btnShareTimetable, 5);
        sViewsWithIds.put(R.id.timetableShareImageViewTest, 6);
    }
    public FragmentTimetableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTimetableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order, not slot order. For example, bindings[5] is
        // the share button and bindings[0] is the root container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dalnevan.timetable.databinding.PartialTimetableViewBinding) bindings[2]
            , (com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.fragmentTimetableRelativeContainer.setTag(null);
        this.timetableDaySwipeHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also redraws the included view.
        partialTimetableView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever the child has some, even if this binding's own flags are
        // clear.
        if (partialTimetableView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.styleSwipeHeader == variableId) {
            setStyleSwipeHeader((com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyleSwipeHeader(@Nullable com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle StyleSwipeHeader) {
        this.mStyleSwipeHeader = StyleSwipeHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.styleSwipeHeader);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding's LiveData is observed under the same
        // lifecycle.
        partialTimetableView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle styleSwipeHeader = mStyleSwipeHeader;
        // A null header style is passed to setStyles unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            // styleSwipeHeader → app:styles
            this.timetableDaySwipeHeader.setStyles(styleSwipeHeader);
        }
        // Runs on every pass, whatever this binding's flags were, so the included binding's
        // pending work is flushed here.
        executeBindingsOn(partialTimetableView);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
