/*
 * Fills a stage header from a StageHeaderItem and colours its name from a view model. Each setter
 * stores its variable, sets one dirty bit and requests a rebind: 0x1 for item and 0x2 for style,
 * while invalidateAll uses 0x4. executeBindings clears the bits under the lock, reruns the item
 * block for mask 0x5 and the text colour block for mask 0x6, so changing one variable leaves the
 * other's views alone. No LiveData is observed, so the colour is read only during a rebind.
 */
package com.dalnevan.timetable.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.timetable.BR;
import com.dalnevan.timetable.R;

public class LayoutStageHeaderBindingImpl extends LayoutStageHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No lookup by id is needed, because the three slots are the root, the logo and the name,
        // all found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public LayoutStageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutStageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivStageLogo.setTag(null);
        this.tvStageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks 0x5 and 0x6, so a full invalidation runs both blocks.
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
        if (BR.item == variableId) {
            setItem((com.dalnevan.timetable.ui.core.model.StageHeaderItem) variable);
        }
        else if (BR.style == variableId) {
            setStyle((com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalnevan.timetable.ui.core.model.StageHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Reading and clearing under one lock keeps bits set by a setter during the bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.timetable.ui.core.model.StageHeaderItem item = mItem;
        com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel style = mStyle;
        // For example, setStyle alone leaves the flags at 0x2. Since 0x5 & 0x2 is 0, the
        // background, name and logo stay as they are, while 0x6 & 0x2 repaints the name colour.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item gives a background colour of 0, a null name, and a null URL passed to
            // bindImageUrl.
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindBgColorInt(this.mboundView0, item != null ? item.getColor() : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStageName, item != null ? item.getName() : null);
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindImageUrl(this.ivStageLogo, item != null ? item.getLogoUrl() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            int textColor = 0;
            // A null style or an unset value leaves the text colour at 0.
            if (style != null && style.getTimetablePrimaryContent().getValue() != null) {
                textColor = style.getTimetablePrimaryContent().getValue();
            }
            com.dalnevan.timetable.adapter.TimeTableBindingAdapterKt.bindTextColorInt(this.tvStageName, textColor);
        }
    }

    /**
     * All bits stay set only until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
