/*
 * Maps the inflated views into fields and redraws the modal's backgrounds and images from the
 * style object. setStyle stores the style, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * pushes four resource ids through the binding adapters if either bit is set and a style exists.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class DialogBottomSheetLotteryDescriptionModalBindingImpl extends DialogBottomSheetLotteryDescriptionModalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the description text is located by its view id, at slot 4. The other four of the
        // five slots are filled by mapBindings from the layout itself, and the constructor clears
        // those views' tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLotteryModalDescription, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    public DialogBottomSheetLotteryDescriptionModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root container, 1 close icon, 2 content container, 3 image, 4 description
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBottomSheetLotteryDescriptionModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the style is a plain object that is not observed, so only
        // setStyle or invalidateAll leads to a redraw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.ivLotteryModalClose.setTag(null);
        this.ivLotteryModalImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2. With no style yet, that first pass
        // changes nothing, and setStyle later sets 0x1 for the real pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.style returns false so callers can tell the variable was not taken.
        // Passing a different type throws ClassCastException at the cast.
        if (BR.style == variableId) {
            setStyle((com.dalnevan.timetable.styles.LotteryDescriptionModalStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.dalnevan.timetable.styles.LotteryDescriptionModalStyle Style) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.timetable.styles.LotteryDescriptionModalStyle style = mStyle;
        // Mask 0x3 covers both the setStyle bit and the invalidateAll bit. The flags are already
        // cleared by now, so a null style skips the block and the views keep their previous
        // resources.
        if ((dirtyFlags & 0x3L) != 0 && style != null) {
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBackgroundResource(this.mboundView0, style.getContainerBgRes());
            // bindImageResource turns id 0 into no image, while bindBackgroundResource passes 0
            // straight to setBackgroundResource.
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindImageResource(this.ivLotteryModalClose, style.getCloseDrawableRes());
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBackgroundResource(this.mboundView2, style.getContainerContentBgRes());
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindImageResource(this.ivLotteryModalImage, style.getImageDrawable());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
