/*
 * Binds a timetable style object and a next-event model onto a three-view row: an arrow image, a
 * container layout and an info text. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes a snapshot of the bits under the lock and clears them. It
 * then reads only the values those bits affect and passes them to binding adapter functions. Bit
 * 0x1 is style, 0x2 is the view model and 0x4 is a full invalidation; the constructor ends with
 * invalidateAll, so the first pass applies everything.
 */
package com.dalnevan.lineup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.lineup.BR;
import com.dalnevan.lineup.artistDetail.styles.BasicStyle;

public class ItemNextTimetableBindingImpl extends ItemNextTimetableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings locates all three views
        // through the binding tags they carry.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemNextTimetableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array indexed by binding tag, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNextTimetableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slots 2, 0 and 1 become
        // the arrow image, the container and the info text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag strings that mapBindings used to find these views, so the tags do
        // not stay on the views.
        this.ivItemNextTimetableArrowImg.setTag(null);
        this.rlItemNextTimetableContainer.setTag(null);
        this.tvItemNextTimetableInfo.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it nothing would be applied until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x4. Every
                // mask in executeBindings (0x5, 0x6, 0x7) includes 0x4, so all reads and adapter
                // calls run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This binding has no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare. A non-null value of the
        // wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((com.dalnevan.lineup.artistDetail.styles.NextTimeTableStyle) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailNextEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.dalnevan.lineup.artistDetail.styles.NextTimeTableStyle Style) {
        // Only the flag update is locked; the field itself is written before the synchronized
        // block.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's style property, then schedules executeBindings to
        // apply bit 0x1.
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailNextEventModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (field count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during binding
        // sets a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.lineup.artistDetail.styles.NextTimeTableStyle style = mStyle;
        com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailNextEventModel viewModel = mViewModel;
        // These defaults reach the adapters when style or its sub-styles are null: font 0, size 0f
        // and background resource 0.
        boolean viewModelIsFirstEvent = false;
        int styleNextTimeTableIconStyleBgRes = 0;
        int styleNextTimeTableTextStyleTextFont = 0;
        BasicStyle.TextViewStyle styleNextTimeTableTextStyle = null;
        float styleNextTimeTableTextStyleTextSize = 0f;
        BasicStyle.ImageViewStyle styleNextTimeTableIconStyle = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after only setStyle, dirtyFlags is 0x1. Then 0x1 & 0x5 is non-zero and 0x1
            // & 0x6 is zero, so style values are read but the view model and the margin adapter
            // are skipped.
            if ((dirtyFlags & 0x5L) != 0) {

                if (style != null) {
                    // read style.nextTimeTableTextStyle
                    styleNextTimeTableTextStyle = style.getNextTimeTableTextStyle();
                    // read style.nextTimeTableIconStyle
                    styleNextTimeTableIconStyle = style.getNextTimeTableIconStyle();
                }


                // The text size and font are read only when the text sub-style is present;
                // otherwise they stay at 0f and 0.
                if (styleNextTimeTableTextStyle != null) {
                    // read (style.nextTimeTableTextStyle).textSize
                    styleNextTimeTableTextStyleTextSize = styleNextTimeTableTextStyle.getTextSize();
                    // read (style.nextTimeTableTextStyle).textFont
                    styleNextTimeTableTextStyleTextFont = styleNextTimeTableTextStyle.getTextFont();
                }


                if (styleNextTimeTableIconStyle != null) {
                    // read (style.nextTimeTableIconStyle).bgRes
                    styleNextTimeTableIconStyleBgRes = styleNextTimeTableIconStyle.getBgRes();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirstEvent
                        viewModelIsFirstEvent = viewModel.isFirstEvent();
                    }
            }
        }
        // All three style-driven adapters are called together whenever style changes or on
        // invalidation, even with the zero defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalnevan.lineup.artistDetail.adapters.ArtistDetailBindingAdapterKt.bindBackgroundResource(this.ivItemNextTimetableArrowImg, styleNextTimeTableIconStyleBgRes);
            com.dalnevan.lineup.adapters.BindingAdaptersKt.bindTextFont(this.tvItemNextTimetableInfo, styleNextTimeTableTextStyleTextFont);
            com.dalnevan.lineup.adapters.BindingAdaptersKt.bindTextSize(this.tvItemNextTimetableInfo, styleNextTimeTableTextStyleTextSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The top margin depends only on the view model's first-event flag, which is false
            // when the view model is null.
            com.dalnevan.lineup.artistDetail.adapters.ArtistDetailBindingAdapterKt.bindNextTimeTableMarginTop(this.rlItemNextTimetableContainer, viewModelIsFirstEvent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // These adapters receive the whole style and view model objects, either of which may
            // be null. They run when either one changes.
            com.dalnevan.lineup.artistDetail.adapters.ArtistDetailBindingAdapterKt.bindNextTimeTableBg(this.rlItemNextTimetableContainer, style, viewModel);
            com.dalnevan.lineup.artistDetail.adapters.ArtistDetailBindingAdapterKt.bindNextTimeTableInfo(this.tvItemNextTimetableInfo, style, viewModel);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
