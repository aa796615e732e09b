/*
 * Paints the current-time line from a view model: the line view and the time text share one
 * background colour, and the text takes a second colour. setStyle stores the model, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings reads the two LiveData
 * values only when either bit is set. The local field count is 0 and onFieldChange always returns
 * false, so no LiveData is observed, and a change inside the model shows only after setStyle or
 * invalidateAll runs again.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class LayoutCurrentTimeLineBindingImpl extends LayoutCurrentTimeLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, because the three mapBindings slots are the root and its two
        // bound children.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public LayoutCurrentTimeLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCurrentTimeLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentTime.setTag(null);
        this.vCurrentTimeLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of mask 0x3, so a full invalidation repaints all three colour
                // targets.
                mDirtyFlags = 0x2L;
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
        // Any id other than style returns false and leaves the binding unchanged.
        if (BR.style == variableId) {
            setStyle((com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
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
            // Clearing under the lock leaves bits set by a concurrent setStyle for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel style = mStyle;
        // Either a new style (0x1) or invalidateAll (0x2) repaints. With a null style both colours
        // stay 0, so the line background, the text background and the text colour all receive 0.
        if ((dirtyFlags & 0x3L) != 0) {
            int lineColor = 0;
            int textColor = 0;
            if (style != null && style.getFixedTimetableLine().getValue() != null) {
                lineColor = style.getFixedTimetableLine().getValue();
            }
            if (style != null && style.getBaseColor().getValue() != null) {
                textColor = style.getBaseColor().getValue();
            }
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.vCurrentTimeLine, lineColor);
            // The time text's background takes the line colour, not the base colour, so the label
            // and the line share one background.
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.tvCurrentTime, lineColor);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextColorInt(this.tvCurrentTime, textColor);
        }
    }

    /**
     * All bits stay set only until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
