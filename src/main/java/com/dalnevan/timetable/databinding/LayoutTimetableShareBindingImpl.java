/*
 * Implements the share binding by mapping five views into slots, watching the view model's
 * base-colour LiveData and, on each rebind, applying the colour, the logo and the header style.
 * Setters and the LiveData callback only set dirty bits under the lock and request a rebind.
 * executeBindings takes and clears the bits and reapplies each expression whose bits are set. Bit
 * 0x1 stands for the base-colour LiveData, 0x2 for fesLogo, 0x4 for swipeStyle, 0x8 for the view
 * model and 0x10 for a full refresh.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class LayoutTimetableShareBindingImpl extends LayoutTimetableShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the frame layout is found by id; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.timetable_share_frame_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    public LayoutTimetableShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTimetableShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the base-colour LiveData.
        super(bindingComponent, root, 1
            , (com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The root and the logo image are bound here but have no public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.timetableShareContentHeader.setTag(null);
        this.timetableDaySwipeHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x12 and 0x14), so a full
                // invalidation reapplies the colour, the logo and the style.
                mDirtyFlags = 0x10L;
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
        if (BR.fesLogo == variableId) {
            // The Integer is unboxed, so passing null for fesLogo throws NullPointerException.
            setFesLogo(((Integer) variable).intValue());
        }
        else if (BR.swipeStyle == variableId) {
            setSwipeStyle((com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFesLogo(int FesLogo) {
        this.mFesLogo = FesLogo;
        synchronized(this) {
            // Only the logo expression, mask 0x12, tests this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fesLogo);
        super.requestRebind();
    }
    public void setSwipeStyle(@Nullable com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle SwipeStyle) {
        this.mSwipeStyle = SwipeStyle;
        synchronized(this) {
            // Only the header-style expression, mask 0x14, tests this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.swipeStyle);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model can mean a new LiveData, so the colour mask 0x19 includes this bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseColor(androidx.lifecycle.LiveData<java.lang.Integer> viewModelBaseColor, int fieldId) {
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
        int fesLogo = mFesLogo;
        com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle swipeStyle = mSwipeStyle;
        com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBaseColor = null;
        // 0x19 is 0x1 | 0x8 | 0x10: the colour value changed, the model changed, or everything was
        // invalidated.
        if ((dirtyFlags & 0x19L) != 0) {
            viewModelBaseColor = (viewModel != null) ? viewModel.getBaseColor() : null;
            updateLiveDataRegistration(0, viewModelBaseColor);
        }
        int baseColorValue = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModelBaseColor != null) {
                java.lang.Integer v = viewModelBaseColor.getValue();
                // A null model, a null LiveData or a null value makes the colour 0.
                baseColorValue = v != null ? v : 0;
            }
            // The same colour goes to the root and to the content header.
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.mboundView0, baseColorValue);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.timetableShareContentHeader, baseColorValue);
        }
        // 0x12 is 0x2 | 0x10. Example: after only setFesLogo, dirtyFlags is 0x2, so 0x2 & 0x19 and
        // 0x2 & 0x14 are both 0 and only the image is rebound.
        if ((dirtyFlags & 0x12L) != 0) {
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindImageResource(this.mboundView2, fesLogo);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null swipeStyle is passed through unchanged.
            this.timetableDaySwipeHeader.setStyles(swipeStyle);
        }
    }

    /**
     * The constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
