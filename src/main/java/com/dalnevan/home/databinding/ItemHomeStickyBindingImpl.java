/*
 * Binds a sticky header row (a LinearLayout holding a HomeSwipeHeaderView and an ImageView) to a
 * HomeViewModel and a HomeLineUpSwipeStyle. Setting either variable, or a change in one of the ten
 * LiveData values read from the view model, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock. It rereads only the sources
 * whose bits are set, moves its observers onto the LiveData it reads, and pushes the values to the
 * views through BindingAdapterKt. Bit 12 (0x1000), which invalidateAll sets, is part of every
 * mask, so a full invalidation refreshes every view.
 */
package com.dalnevan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalnevan.home.BR;
import com.dalnevan.home.adapter.BindingAdapterKt;
import com.dalnevan.home.style.HomeLineUpSwipeStyle;
import com.dalnevan.home.viewModels.HomeViewModel;
import com.dalnevan.home.views.HomeSwipeHeaderView;
import com.dalnevan.style_center.helpers.StyleMutableLiveData;

public class ItemHomeStickyBindingImpl extends ItemHomeStickyBinding  {

    /**
     * Both are null, which tells mapBindings that this layout has no included layouts and no extra
     * views to collect by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the inflated tree and returns an array of 3 views, in the order the
     * private constructor casts them: row, header view, image.
     */
    public ItemHomeStickyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeStickyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observer slots, matching slots 0–9 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (LinearLayout) bindings[0]
            , (HomeSwipeHeaderView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag
        // empty.
        this.llSticky.setTag(null);
        this.stvSticky.setTag(null);
        this.vShadow.setTag(null);
        // setRootTag links this binding to the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind. If no variables are set yet, every value unboxes to 0 or
        // false, so the row starts INVISIBLE with zero margins.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 12. Every mask in executeBindings
                // contains 0x1000, so this single bit makes the next pass re-read every source and
                // update every view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits are cleared only at the start of executeBindings, so any bit set since then
            // means work is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a generic BR id to the typed setter. Ids this layout does not declare return false,
        // which shows the caller that the value was not applied.
        boolean variableSet = true;
        if (BR.homeLineUpSwipeStyle == variableId) {
            setHomeLineUpSwipeStyle((HomeLineUpSwipeStyle) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeLineUpSwipeStyle(@Nullable HomeLineUpSwipeStyle HomeLineUpSwipeStyle) {
        // Sets bit 10 (0x400), which only the 0x1400 mask tests, so only the two margin adapters
        // run. The style object is not observed, so later changes inside it are picked up only
        // when this setter is called again.
        this.mHomeLineUpSwipeStyle = HomeLineUpSwipeStyle;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.homeLineUpSwipeStyle);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Bit 11 (0x800) is in every view-model mask (0x1bff, 0x19f7, 0x1808, 0x1a00, 0x1820). A
        // new model therefore makes the next pass fetch each LiveData from it, move all observers
        // onto it, and push every model-driven value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to dirty
        // bit 1<<n. For example, slot 3 (isShowSticky) sets 0x8 and slot 9 (swLineColor) sets
        // 0x200. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwNext((StyleMutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSwPrevious((StyleMutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSwIconColor((StyleMutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowSticky((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSwTitleFont((StyleMutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSwStickyBgColor((StyleMutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSwDisableColor((StyleMutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSwStickyMainGradientDateLeftRightColor((StyleMutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelSwTextTileColor((StyleMutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelSwLineColor((StyleMutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwNext(StyleMutableLiveData<Integer> ViewModelSwNext, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the bit set and true returned, which
        // lets the base class schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwPrevious(StyleMutableLiveData<Integer> ViewModelSwPrevious, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwIconColor(StyleMutableLiveData<Integer> ViewModelSwIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only Boolean source. Its bit 0x8 is outside 0x19f7, so a change here re-runs
     * only the 0x1808 visibility branch.
     */
    private boolean onChangeViewModelIsShowSticky(LiveData<Boolean> ViewModelIsShowSticky, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwTitleFont(StyleMutableLiveData<Integer> ViewModelSwTitleFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwStickyBgColor(StyleMutableLiveData<Integer> ViewModelSwStickyBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwDisableColor(StyleMutableLiveData<Integer> ViewModelSwDisableColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwStickyMainGradientDateLeftRightColor(StyleMutableLiveData<Integer> ViewModelSwStickyMainGradientDateLeftRightColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwTextTileColor(StyleMutableLiveData<Integer> ViewModelSwTextTileColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 lies outside 0x19f7 and 0x1808, so a line color change re-reads swLineColor alone
     * and calls only bindSwItemLineColor.
     */
    private boolean onChangeViewModelSwLineColor(StyleMutableLiveData<Integer> ViewModelSwLineColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StyleMutableLiveData<Integer> viewModelSwNext = null;
        StyleMutableLiveData<Integer> viewModelSwPrevious = null;
        StyleMutableLiveData<Integer> viewModelSwIconColor = null;
        StyleMutableLiveData<Integer> viewModelSwTitleFont = null;
        StyleMutableLiveData<Integer> viewModelSwStickyBgColor = null;
        StyleMutableLiveData<Integer> viewModelSwDisableColor = null;
        StyleMutableLiveData<Integer> viewModelSwStickyMainGradientDateLeftRightColor = null;
        StyleMutableLiveData<Integer> viewModelSwTextTileColor = null;
        StyleMutableLiveData<Integer> viewModelSwLineColor = null;
        Integer viewModelSwPreviousGetValue = null;
        LiveData<Boolean> viewModelIsShowSticky = null;
        Boolean viewModelIsShowStickyGetValue = null;
        boolean safeUnboxViewModelIsShowStickyGetValue = false;
        Integer viewModelSwIconColorGetValue = null;
        Integer viewModelSwLineColorGetValue = null;
        Integer viewModelSwDisableColorGetValue = null;
        int homeLineUpSwipeStylePaddingBottom = 0;
        Integer viewModelSwTitleFontGetValue = null;
        HomeViewModel viewModel = null;
        HomeLineUpSwipeStyle homeLineUpSwipeStyle = null;
        int homeLineUpSwipeStylePaddingTop = 0;
        Integer viewModelSwNextGetValue = null;
        int viewModelIsShowStickyViewVISIBLEViewINVISIBLE = 0;
        Integer viewModelSwStickyMainGradientDateLeftRightColorGetValue = null;
        Integer viewModelSwTextTileColorGetValue = null;
        Integer viewModelSwStickyBgColorGetValue = null;


        // Each variable field is read once, so the whole pass works from the same pair of values.
        homeLineUpSwipeStyle = mHomeLineUpSwipeStyle;
        viewModel = mViewModel;

        // 0x1400 means a full invalidation or a new style. A null style leaves both paddings at 0,
        // so the header's margins become 0.
        if (((dirtyFlags & 0x1400L) != 0) && homeLineUpSwipeStyle != null) {
            // read HomeLineUpSwipeStyle.paddingBottom
            homeLineUpSwipeStylePaddingBottom = homeLineUpSwipeStyle.getPaddingBottom();
            // read HomeLineUpSwipeStyle.paddingTop
            homeLineUpSwipeStylePaddingTop = homeLineUpSwipeStyle.getPaddingTop();
        }
        // 0x1bff covers bits 0–9, 11 and 12, meaning any value that comes from the view model.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // 0x19f7 is bits 0, 1, 2, 4, 5, 6, 7, 8, 11 and 12: the eight LiveData values feeding
            // the header view. isShowSticky and swLineColor have their own branches below.
            if (((dirtyFlags & 0x19f7L) != 0)) {
                    // With a null model these locals stay null, and registering null for a slot
                    // drops the observer that slot held before.
                    if (viewModel != null) {
                        // read ViewModel.swNext
                        viewModelSwNext = viewModel.getSwNext();
                        // read ViewModel.swPrevious
                        viewModelSwPrevious = viewModel.getSwPrevious();
                        // read ViewModel.swIconColor
                        viewModelSwIconColor = viewModel.getSwIconColor();
                        // read ViewModel.swTitleFont
                        viewModelSwTitleFont = viewModel.getSwTitleFont();
                        // read ViewModel.swStickyBgColor
                        viewModelSwStickyBgColor = viewModel.getSwStickyBgColor();
                        // read ViewModel.swDisableColor
                        viewModelSwDisableColor = viewModel.getSwDisableColor();
                        // read ViewModel.swStickyMainGradientDateLeftRightColor
                        viewModelSwStickyMainGradientDateLeftRightColor = viewModel.getSwStickyMainGradientDateLeftRightColor();
                        // read ViewModel.swTextTileColor
                        viewModelSwTextTileColor = viewModel.getSwTextTileColor();
                    }
                // Slot numbers must match the onFieldChange cases. Slots 3 and 9 are registered in
                // their own branches, so they are skipped here.
                updateLiveDataRegistration(0, viewModelSwNext);
                updateLiveDataRegistration(1, viewModelSwPrevious);
                updateLiveDataRegistration(2, viewModelSwIconColor);
                updateLiveDataRegistration(4, viewModelSwTitleFont);
                updateLiveDataRegistration(5, viewModelSwStickyBgColor);
                updateLiveDataRegistration(6, viewModelSwDisableColor);
                updateLiveDataRegistration(7, viewModelSwStickyMainGradientDateLeftRightColor);
                updateLiveDataRegistration(8, viewModelSwTextTileColor);


                    // A null LiveData or null value stays null at this point. The safeUnbox calls
                    // that follow turn each null Integer into 0 before it reaches an adapter.
                    if (viewModelSwNext != null) {
                        // read ViewModel.swNext.value
                        viewModelSwNextGetValue = viewModelSwNext.getValue();
                    }
                    if (viewModelSwPrevious != null) {
                        // read ViewModel.swPrevious.value
                        viewModelSwPreviousGetValue = viewModelSwPrevious.getValue();
                    }
                    if (viewModelSwIconColor != null) {
                        // read ViewModel.swIconColor.value
                        viewModelSwIconColorGetValue = viewModelSwIconColor.getValue();
                    }
                    if (viewModelSwTitleFont != null) {
                        // read ViewModel.swTitleFont.value
                        viewModelSwTitleFontGetValue = viewModelSwTitleFont.getValue();
                    }
                    if (viewModelSwStickyBgColor != null) {
                        // read ViewModel.swStickyBgColor.value
                        viewModelSwStickyBgColorGetValue = viewModelSwStickyBgColor.getValue();
                    }
                    if (viewModelSwDisableColor != null) {
                        // read ViewModel.swDisableColor.value
                        viewModelSwDisableColorGetValue = viewModelSwDisableColor.getValue();
                    }
                    if (viewModelSwStickyMainGradientDateLeftRightColor != null) {
                        // read ViewModel.swStickyMainGradientDateLeftRightColor.value
                        viewModelSwStickyMainGradientDateLeftRightColorGetValue = viewModelSwStickyMainGradientDateLeftRightColor.getValue();
                    }
                    if (viewModelSwTextTileColor != null) {
                        // read ViewModel.swTextTileColor.value
                        viewModelSwTextTileColorGetValue = viewModelSwTextTileColor.getValue();
                    }
            }


                // read safeUnbox(ViewModel.swNext.value)
                viewModelSwNextGetValue = ViewDataBinding.safeUnbox(viewModelSwNextGetValue);
                // read safeUnbox(ViewModel.swPrevious.value)
                viewModelSwPreviousGetValue = ViewDataBinding.safeUnbox(viewModelSwPreviousGetValue);
                // read safeUnbox(ViewModel.swIconColor.value)
                viewModelSwIconColorGetValue = ViewDataBinding.safeUnbox(viewModelSwIconColorGetValue);
                // read safeUnbox(ViewModel.swTitleFont.value)
                viewModelSwTitleFontGetValue = ViewDataBinding.safeUnbox(viewModelSwTitleFontGetValue);
                // read safeUnbox(ViewModel.swStickyBgColor.value)
                viewModelSwStickyBgColorGetValue = ViewDataBinding.safeUnbox(viewModelSwStickyBgColorGetValue);
                // read safeUnbox(ViewModel.swDisableColor.value)
                viewModelSwDisableColorGetValue = ViewDataBinding.safeUnbox(viewModelSwDisableColorGetValue);
                // read safeUnbox(ViewModel.swStickyMainGradientDateLeftRightColor.value)
                viewModelSwStickyMainGradientDateLeftRightColorGetValue = ViewDataBinding.safeUnbox(viewModelSwStickyMainGradientDateLeftRightColorGetValue);
                // read safeUnbox(ViewModel.swTextTileColor.value)
                viewModelSwTextTileColorGetValue = ViewDataBinding.safeUnbox(viewModelSwTextTileColorGetValue);

            // 0x1808 is isShowSticky, a new model or a full invalidation. A null model, null
            // LiveData or null value unboxes to false, which gives View.INVISIBLE: the row is
            // hidden but still takes up its space.
            if (((dirtyFlags & 0x1808L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.isShowSticky
                        viewModelIsShowSticky = viewModel.isShowSticky();
                    }
                updateLiveDataRegistration(3, viewModelIsShowSticky);


                    if (viewModelIsShowSticky != null) {
                        // read ViewModel.isShowSticky.value
                        viewModelIsShowStickyGetValue = viewModelIsShowSticky.getValue();
                    }


                // read safeUnbox(ViewModel.isShowSticky.value)
                safeUnboxViewModelIsShowStickyGetValue = ViewDataBinding.safeUnbox(viewModelIsShowStickyGetValue);
            if((dirtyFlags & 0x1808L) != 0) {
                // These bits are set only on the local copy of the flags.
                if(safeUnboxViewModelIsShowStickyGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read safeUnbox(ViewModel.isShowSticky.value) ? View.VISIBLE : View.INVISIBLE
                viewModelIsShowStickyViewVISIBLEViewINVISIBLE = ((safeUnboxViewModelIsShowStickyGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }

            // 0x1a00 is swLineColor, a new model or a full invalidation. A null value unboxes to 0
            // before it is passed on.
            if (((dirtyFlags & 0x1a00L) != 0)) {
                    if (viewModel != null) {
                        // read ViewModel.swLineColor
                        viewModelSwLineColor = viewModel.getSwLineColor();
                    }
                updateLiveDataRegistration(9, viewModelSwLineColor);


                    if (viewModelSwLineColor != null) {
                        // read ViewModel.swLineColor.value
                        viewModelSwLineColorGetValue = viewModelSwLineColor.getValue();
                    }


                // read safeUnbox(ViewModel.swLineColor.value)
                viewModelSwLineColorGetValue = ViewDataBinding.safeUnbox(viewModelSwLineColorGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1808L) != 0) {

            // Visibility is set only under 0x1808, so a change to any other source leaves the
            // visibility as it was last set.
            this.llSticky.setVisibility(viewModelIsShowStickyViewVISIBLEViewINVISIBLE);
        }
        // 0x1820 adds only swStickyBgColor (0x20) to the model and full bits, so other color
        // changes do not repaint the row background.
        if ((dirtyFlags & 0x1820L) != 0) {

            BindingAdapterKt.bindBackgroundColor(this.llSticky, viewModelSwStickyBgColorGetValue);
        }
        // Both margins are set together from the same style read, whichever padding value changed.
        if ((dirtyFlags & 0x1400L) != 0) {

            BindingAdapterKt.bindMarginBottom(this.stvSticky, homeLineUpSwipeStylePaddingBottom);
            BindingAdapterKt.bindMarginTop(this.stvSticky, homeLineUpSwipeStylePaddingTop);
        }
        // Uses the same mask as the read branch above, so the adapter always gets values read in
        // this pass. For example, a swTitleFont change sets 0x10, which re-reads all eight header
        // values and calls the adapter once with all of them.
        if ((dirtyFlags & 0x19f7L) != 0) {

            BindingAdapterKt.bindSwipeHeaderTitleView(this.stvSticky, viewModelSwStickyBgColorGetValue, viewModelSwStickyBgColorGetValue, viewModelSwIconColorGetValue, viewModelSwTextTileColorGetValue, viewModelSwTitleFontGetValue, viewModelSwPreviousGetValue, viewModelSwNextGetValue, viewModelSwDisableColorGetValue, viewModelSwStickyMainGradientDateLeftRightColorGetValue);
        }
        // The line color goes to vShadow, the ImageView, not to the row itself.
        if ((dirtyFlags & 0x1a00L) != 0) {

            BindingAdapterKt.bindSwItemLineColor(this.vShadow, viewModelSwLineColorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.swNext
        flag 1 (0x2L): viewModel.swPrevious
        flag 2 (0x4L): viewModel.swIconColor
        flag 3 (0x8L): viewModel.isShowSticky
        flag 4 (0x10L): viewModel.swTitleFont
        flag 5 (0x20L): viewModel.swStickyBgColor
        flag 6 (0x40L): viewModel.swDisableColor
        flag 7 (0x80L): viewModel.swStickyMainGradientDateLeftRightColor
        flag 8 (0x100L): viewModel.swTextTileColor
        flag 9 (0x200L): viewModel.swLineColor
        flag 10 (0x400L): homeLineUpSwipeStyle
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.isShowSticky.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): viewModel.isShowSticky.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
