/*
 * Binds one timetable time box: the background and time come from a TimeBoxCacheItem, alongside
 * artist text, text colours, scaled text sizes, and a lottery status frame shown only under a
 * priority condition. Ten setters each own one dirty bit, from 0x1 for artistText to 0x200 for
 * textColor in alphabetical order of the variable names, and invalidateAll uses 0x400.
 * executeBindings clears the bits under the lock and runs four blocks, each guarded by a mask of
 * the bits whose values it reads plus 0x400. No LiveData is observed, so style colours are read
 * only during a rebind.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class LayoutTimeBoxArtistBindingImpl extends LayoutTimeBoxArtistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the temporary text view and the lottery frame are found by id, in slots 4 and 5.
        // Slots 0 to 3 are the root and the three texts that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeBoxTextTempForCalculate, 4);
        sViewsWithIds.put(R.id.fl_lottery_application_status, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    public LayoutTimeBoxArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTimeBoxArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTimeBoxTime.setTag(null);
        this.tvTimeBoxArtist.setTag(null);
        this.tvLotteryStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in all four masks (0x50c, 0x401, 0x600, 0x4fa), so a full
                // invalidation reruns every block.
                mDirtyFlags = 0x400L;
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
        // Unknown ids return false. For the Boolean, Integer and Float variables, a null or
        // wrongly typed value throws during the cast or unboxing.
        boolean variableSet = true;
        if (BR.artistText == variableId) {
            setArtistText((java.lang.String) variable);
        }
        else if (BR.isEnablePriorityArea == variableId) {
            setIsEnablePriorityArea(((Boolean) variable).booleanValue());
        }
        else if (BR.isShowEndTime == variableId) {
            setIsShowEndTime(((Boolean) variable).booleanValue());
        }
        else if (BR.item == variableId) {
            setItem((com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem) variable);
        }
        else if (BR.lotteryStatusTextColor == variableId) {
            setLotteryStatusTextColor(((Integer) variable).intValue());
        }
        else if (BR.lotteryStatusTextSize == variableId) {
            setLotteryStatusTextSize(((Float) variable).floatValue());
        }
        else if (BR.lotteryTimeTextSize == variableId) {
            setLotteryTimeTextSize(((Float) variable).floatValue());
        }
        else if (BR.scale == variableId) {
            setScale(((Float) variable).floatValue());
        }
        else if (BR.style == variableId) {
            setStyle((com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor(((Integer) variable).intValue());
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArtistText(@Nullable java.lang.String ArtistText) {
        this.mArtistText = ArtistText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.artistText);
        super.requestRebind();
    }
    public void setIsEnablePriorityArea(boolean IsEnablePriorityArea) {
        this.mIsEnablePriorityArea = IsEnablePriorityArea;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEnablePriorityArea);
        super.requestRebind();
    }
    public void setIsShowEndTime(boolean IsShowEndTime) {
        this.mIsShowEndTime = IsShowEndTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowEndTime);
        super.requestRebind();
    }
    public void setItem(@Nullable com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLotteryStatusTextColor(int LotteryStatusTextColor) {
        this.mLotteryStatusTextColor = LotteryStatusTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lotteryStatusTextColor);
        super.requestRebind();
    }
    public void setLotteryStatusTextSize(float LotteryStatusTextSize) {
        this.mLotteryStatusTextSize = LotteryStatusTextSize;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lotteryStatusTextSize);
        super.requestRebind();
    }
    public void setLotteryTimeTextSize(float LotteryTimeTextSize) {
        this.mLotteryTimeTextSize = LotteryTimeTextSize;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.lotteryTimeTextSize);
        super.requestRebind();
    }
    public void setScale(float Scale) {
        this.mScale = Scale;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.scale);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textColor);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under one lock keeps bits set by a setter during the bind for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String artistText = mArtistText;
        boolean isEnablePriorityArea = mIsEnablePriorityArea;
        boolean isShowEndTime = mIsShowEndTime;
        com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem item = mItem;
        int lotteryStatusTextColor = mLotteryStatusTextColor;
        float lotteryStatusTextSize = mLotteryStatusTextSize;
        float lotteryTimeTextSize = mLotteryTimeTextSize;
        float scale = mScale;
        com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel style = mStyle;
        int textColor = mTextColor;
        // Mask 0x50c means style, item, isShowEndTime or invalidateAll. A null item passes a null
        // colour string and a null event, and defaultColor stays 0 when the style or its value is
        // missing.
        if ((dirtyFlags & 0x50cL) != 0) {
            java.lang.String itemColor = item != null ? item.getColor() : null;
            int defaultColor = 0;
            if (style != null && style.getTimetablePrimary().getValue() != null) {
                defaultColor = style.getTimetablePrimary().getValue();
            }
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTimeBoxBackground(this.mboundView0, itemColor, defaultColor);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTimeBoxTime(this.tvTimeBoxTime, item != null ? item.getEvent() : null, isShowEndTime);
        }
        // Only artistText or invalidateAll rewrites the artist name; a new item alone leaves it
        // unchanged.
        if ((dirtyFlags & 0x401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeBoxArtist, artistText);
        }
        // Mask 0x600 means textColor or invalidateAll.
        if ((dirtyFlags & 0x600L) != 0) {
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextColorInt(this.tvTimeBoxArtist, textColor);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextColorInt(this.tvTimeBoxTime, textColor);
        }
        // Mask 0x4fa gathers this block's inputs: isEnablePriorityArea, item, the lottery colour,
        // both sizes and scale. For example, setScale alone gives flags 0x80, which misses the
        // other three masks, so only the lottery colour, both scaled sizes and the frame
        // visibility are reapplied.
        if ((dirtyFlags & 0x4faL) != 0) {
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextColorInt(this.tvLotteryStatus, lotteryStatusTextColor);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextSizeScaled(this.tvLotteryStatus, lotteryStatusTextSize, scale);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextSizeScaled(this.tvTimeBoxTime, lotteryTimeTextSize, scale);
            // Visible only when the priority area is enabled, the item and its event exist, and
            // isPriorityLabelShown equals Boolean.TRUE; a null flag counts as false.
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindVisible(this.flLotteryApplicationStatus, isEnablePriorityArea && item != null && item.getEvent() != null && java.lang.Boolean.TRUE.equals(item.getEvent().isPriorityLabelShown()));
        }
    }

    /**
     * All bits stay set only until the constructor's invalidateAll replaces the value with 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
