/*
 * Binds one flash-report list row: an image, a title text and a date text, plus a click handler on
 * the root ConstraintLayout. Three variables (item, listener, style) and two observed color
 * LiveData taken from the style each set their own bit in mDirtyFlags. Setters and LiveData
 * callbacks only mark bits and request a rebind. executeBindings later takes and clears those
 * bits, re-reads only the values whose mask they hit, and pushes them to the views through
 * BindingAdapterKt helpers. The constructor sets the full-rebind bit 0x20, so the first pass binds
 * every view.
 */
package com.dalnevan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.home.BR;
import com.dalnevan.home.R;
import com.dalnevan.home.interfaces.IFlashReportListener;
import com.dalnevan.home.models.HomeFlashReportItemModel;
import com.dalnevan.home.style.HomeFlashReportItemStyle;
import com.dalnevan.home.viewHolder.FlashReportHolder;
import com.dalnevan.style_center.helpers.StyleMutableLiveData;

/**
 * Bits of mDirtyFlags: 0x1 subtitle color LiveData changed, 0x2 title color LiveData changed, 0x4
 * item set, 0x8 listener set, 0x10 style set, 0x20 full rebind; each step in executeBindings tests
 * a mask built from these bits.
 */
public class ItemHomeFlashReportBindingImpl extends ItemHomeFlashReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get slots 4 and 5 in the bindings
        // array, after the root and the three bound views at slots 0 to 3, which is why
        // mapBindings is told there are 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.promoter_line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;

    public ItemHomeFlashReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 6-slot array that the private
        // constructor unpacks by index, so slot numbers here and in sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeFlashReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local field ids, matching the two LiveData registrations (ids 0 and 1)
        // made in executeBindings and routed back through onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views carried tags that let mapBindings find them; once they are held in
        // fields the tags are reset to null, and setRootTag then links the root view to this
        // binding.
        this.imgFlashreport.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPromoterDate.setTag(null);
        this.tvPromoterTitle.setTag(null);
        setRootTag(root);
        // With only the full-rebind bit set, the first pass runs every block even before any
        // variable is set; with no item or style the adapters receive nulls, zeros and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment replaces any pending bits, which 0x20 already covers.
        synchronized(this) {
                // bit 0x20 is part of every binding mask and forces a full rebind
                mDirtyFlags = 0x20L;
        }
        // requestRebind asks for a later executeBindings pass instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a LiveData color change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the typed setter; a wrong object type for a known id
        // fails in the cast with ClassCastException, and an unknown id returns false so the caller
        // can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HomeFlashReportItemModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dalnevan.home.interfaces.IFlashReportListener) variable);
        }
        else if (BR.style == variableId) {
            setStyle((FlashReportHolder.StyleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeFlashReportItemModel Item) {
        // The field is assigned before the bit, so the pass that the bit triggers reads the new
        // item; bit 0x4 hits masks 0x24 (image, date, title, font, size) and 0x2c (click handler)
        // but neither color mask.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable IFlashReportListener Listener) {
        // Bit 0x8 only hits mask 0x2c. Example: with just 0x8 pending, 0x8 & 0x24 is 0 and 0x8 &
        // 0x2c is 8, so only the click handler on the root is rebound.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable FlashReportHolder.StyleModel Style) {
        // Bit 0x10 hits masks 0x31 and 0x32, so a new style re-reads both color LiveData, moves
        // the registrations for ids 0 and 1 onto the new style's LiveData and reapplies both text
        // colors.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is the subtitle color, 1
        // the title color; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyleFlItemSubTitleColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStyleFlItemTitleColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyleFlItemSubTitleColor(StyleMutableLiveData<Integer> StyleFlItemSubTitleColor, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true tells the base class
        // to request a rebind, and mask 0x31 then reapplies just the date text color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleFlItemTitleColor(StyleMutableLiveData<Integer> StyleFlItemTitleColor, int fieldId) {
        // Bit 0x2 is covered only by mask 0x32, so this change reapplies just the title text
        // color.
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
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being set marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleFlItemTitleColorGetValue = null;
        java.lang.Integer styleFlItemSubTitleColorGetValue = null;
        float itemStyleTitleTextSize = 0;
        boolean itemOpenDetailByWebViewUrlBoolean = false;
        int itemFlashReportId = 0;
        com.dalnevan.home.interfaces.IFlashReportListener listener = mListener;
        java.lang.String itemImage = null;
        com.dalnevan.home.models.HomeFlashReportItemModel item = mItem;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleFlItemTitleColor = null;
        HomeFlashReportItemStyle itemStyle = null;
        int itemStyleTitleTextFont = 0;
        int styleFlItemTitleColorGetValueSafeUnboxStyleFlItemTitleColorGetValue = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemUrl = null;
        int styleFlItemSubTitleColorGetValueSafeUnboxStyleFlItemSubTitleColorGetValue = 0;
        com.dalnevan.home.viewHolder.FlashReportHolder.StyleModel style = mStyle;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleFlItemSubTitleColor = null;
        java.lang.String itemDate = null;

        // Mask 0x24 is item set or full rebind. A null item leaves title, date and image null, and
        // a null item or item style leaves size and font at 0, which the adapters still receive.
        if ((dirtyFlags & 0x24L) != 0) {


            if (item != null) {
                // read item.style
                itemStyle = item.getStyle();
                // read item.title
                itemTitle = item.getTitle();
                // read item.date
                itemDate = item.getDate();
                // read item.image
                itemImage = item.getImage();
            }


            if (itemStyle != null) {
                // read item.style.titleTextSize
                itemStyleTitleTextSize = itemStyle.getTitleTextSize();
                // read item.style.titleTextFont
                itemStyleTitleTextFont = itemStyle.getTitleTextFont();
            }
        }
        // Mask 0x2c adds the listener bit because the click handler needs both the listener and
        // the item's id, url and web-view flag.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (item != null) {
                    // read item.flashReportId
                    itemFlashReportId = item.getFlashReportId();
                    // read item.openDetailByWebViewUrl
                    itemOpenDetailByWebViewUrlBoolean = item.isOpenDetailByWebViewUrl();
                    // read item.url
                    itemUrl = item.getUrl();
                }
        }
        // Mask 0x31: subtitle LiveData changed, style set or full rebind.
        if ((dirtyFlags & 0x31L) != 0) {

                if (style != null) {
                    // read style.flItemSubTitleColor
                    styleFlItemSubTitleColor = style.getFlItemSubTitleColor();
                }
                // Registration comes before the value read, so id 0 observes the same LiveData
                // whose value is bound; with a null style it is given null.
                updateLiveDataRegistration(0, styleFlItemSubTitleColor);


                if (styleFlItemSubTitleColor != null) {
                    // read style.flItemSubTitleColor.getValue()
                    styleFlItemSubTitleColorGetValue = styleFlItemSubTitleColor.getValue();
                }


                // read safeUnbox(style.flItemSubTitleColor.getValue())
                styleFlItemSubTitleColorGetValueSafeUnboxStyleFlItemSubTitleColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(styleFlItemSubTitleColorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (style != null) {
                    // read style.flItemTitleColor
                    styleFlItemTitleColor = style.getFlItemTitleColor();
                }
                // Same steps as id 0, for the title color; a later bit 0x2 from
                // onChangeStyleFlItemTitleColor leads back here.
                updateLiveDataRegistration(1, styleFlItemTitleColor);


                if (styleFlItemTitleColor != null) {
                    // read style.flItemTitleColor.getValue()
                    styleFlItemTitleColorGetValue = styleFlItemTitleColor.getValue();
                }


                // read safeUnbox(style.flItemTitleColor.getValue())
                styleFlItemTitleColorGetValueSafeUnboxStyleFlItemTitleColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(styleFlItemTitleColorGetValue);
        }
        // The view updates reuse the masks of the read blocks above, so a value left at its
        // default because its read block was skipped is never applied.
        if ((dirtyFlags & 0x24L) != 0) {

            com.dalnevan.home.adapter.BindingAdapterKt.bindImageResource(this.imgFlashreport, itemImage);
            com.dalnevan.home.adapter.BindingAdapterKt.bindImageVisible(this.imgFlashreport, itemImage);
            com.dalnevan.home.adapter.BindingAdapterKt.bindTextFormatDate(this.tvPromoterDate, itemDate);
            this.tvPromoterTitle.setText(itemTitle);
            com.dalnevan.home.adapter.BindingAdapterKt.bindTextFont(this.tvPromoterTitle, itemStyleTitleTextFont);
            com.dalnevan.home.adapter.BindingAdapterKt.bindTextSize(this.tvPromoterTitle, itemStyleTitleTextSize);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // With a null item the handler is bound with a null url, id 0 and false.
            com.dalnevan.home.adapter.BindingAdapterKt.bindFlashReportItemClickListener(this.rootLayout, listener, itemUrl, itemFlashReportId, itemOpenDetailByWebViewUrlBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The date text takes the subtitle color and, below, the title text takes the title
            // color.
            com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.tvPromoterDate, styleFlItemSubTitleColorGetValueSafeUnboxStyleFlItemSubTitleColorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.tvPromoterTitle, styleFlItemTitleColorGetValueSafeUnboxStyleFlItemTitleColorGetValue);
        }
    }
}
