/*
 * Binds an Event and a bottom-sheet style object to the block bottom-sheet layout. The artist name
 * and stage texts come from the event, and the root background and those two texts' colours come
 * from two LiveData colour values on the style. Each setter stores its variable, sets its dirty
 * bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears all bits under
 * the lock and updates only the views whose mask matches. The two style LiveData objects are
 * observed under local field ids 0 and 1, so a change to their values returns through
 * onFieldChange as bit 0x1 or 0x2 and leads to another rebind.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class LayoutBlockBottomSheetBindingImpl extends LayoutBlockBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ten views that executeBindings never writes to slots 3 to 12. Slots 0 to 2 hold
        // the root and the two bound text views, and the super call below hands each slot to its
        // view field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBlockDateTime, 3);
        sViewsWithIds.put(R.id.tvBlockCancelled, 4);
        sViewsWithIds.put(R.id.btnBlockWatch, 5);
        sViewsWithIds.put(R.id.btnBlockPlay, 6);
        sViewsWithIds.put(R.id.btnBlockArtistDetail, 7);
        sViewsWithIds.put(R.id.llBlockLottery, 8);
        sViewsWithIds.put(R.id.btnBlockLotteryQA, 9);
        sViewsWithIds.put(R.id.btnBlockApplyLottery, 10);
        sViewsWithIds.put(R.id.btnBlockNumberedTicket, 11);
        sViewsWithIds.put(R.id.btnBlockClose, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public LayoutBlockBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one past the highest slot index (12) used in sViewsWithIds and in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutBlockBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the three views written by executeBindings have their lookup tags cleared; the
        // others were found by id through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.tvBlockArtistName.setTag(null);
        this.tvBlockStage.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the current values before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x20, and every mask in executeBindings (0x31, 0x32, 0x28)
                // includes it, so a full invalidation reruns all three view updates.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings, including the all-ones value
            // held before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this binding does not handle returns false and changes nothing. A null or
        // non-Boolean value for isShowEndTime throws when it is cast and unboxed.
        boolean variableSet = true;
        if (BR.isShowEndTime == variableId) {
            setIsShowEndTime(((Boolean) variable).booleanValue());
        }
        else if (BR.item == variableId) {
            setItem((com.dalnevan.dataMapper.models.Event) variable);
        }
        else if (BR.style == variableId) {
            setStyle((com.dalnevan.timetable.styles.TimeTableBottomSheetStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowEndTime(boolean IsShowEndTime) {
        this.mIsShowEndTime = IsShowEndTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowEndTime);
        super.requestRebind();
    }
    public void setItem(@Nullable com.dalnevan.dataMapper.models.Event Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.dalnevan.timetable.styles.TimeTableBottomSheetStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 and 1 are the ones executeBindings passes to updateLiveDataRegistration
                // for the base colour and primary content LiveData.
                return onChangeStyleBaseColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStylePrimaryContent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyleBaseColor(androidx.lifecycle.LiveData<java.lang.Integer> styleBaseColor, int fieldId) {
        // Any change notice other than BR._all returns false, which requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0x31, so the next executeBindings rereads the base
                    // colour and repaints the root background.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStylePrimaryContent(androidx.lifecycle.LiveData<java.lang.Integer> stylePrimaryContent, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setter that runs during the
            // bind sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowEndTime = mIsShowEndTime;
        com.dalnevan.dataMapper.models.Event item = mItem;
        com.dalnevan.timetable.styles.TimeTableBottomSheetStyle style = mStyle;
        androidx.lifecycle.LiveData<java.lang.Integer> styleBaseColor = null;
        // Mask 0x31 covers invalidateAll, a new style and a base colour change. For example, after
        // setItem alone the flags are 0x8, so this block and the 0x32 block are skipped and only
        // the 0x28 text block runs.
        if ((dirtyFlags & 0x31L) != 0) {
            styleBaseColor = (style != null) ? style.getBaseColor() : null;
            // Registering the LiveData of the current style moves observation to a replaced
            // style's LiveData, or ends it when style is null.
            updateLiveDataRegistration(0, styleBaseColor);
        }
        androidx.lifecycle.LiveData<java.lang.Integer> stylePrimaryContent = null;
        if ((dirtyFlags & 0x32L) != 0) {
            stylePrimaryContent = (style != null) ? style.getPrimaryContent() : null;
            updateLiveDataRegistration(1, stylePrimaryContent);
        }
        // Mask 0x28 means item or invalidateAll. A null item sets both texts to null.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlockArtistName, item != null ? item.getHighestPriorityName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlockStage, item != null ? item.getStageName() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A missing style, a missing LiveData or an unset value leaves the colour at 0.
            int baseColorValue = 0;
            if (styleBaseColor != null && styleBaseColor.getValue() != null) {
                baseColorValue = styleBaseColor.getValue();
            }
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.mboundView0, baseColorValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            int contentColor = 0;
            if (stylePrimaryContent != null && stylePrimaryContent.getValue() != null) {
                contentColor = stylePrimaryContent.getValue();
            }
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextColorInt(this.tvBlockArtistName, contentColor);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextColorInt(this.tvBlockStage, contentColor);
        }
    }

    /**
     * All bits stay set only until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
