/*
 * Binds a settings screen layout to a SettingViewModel: it finds the layout's views once, then
 * copies color, visibility, list and text values from thirteen LiveData properties of the view
 * model onto those views. Changes reach the views through one bit mask, mDirtyFlags. setViewModel,
 * invalidateAll and the per-property change handlers each set bits and ask for a rebind, and
 * executeBindings then takes and clears the mask, re-reads only the properties whose bits are set,
 * and pushes the results to the views. Each pass also re-registers observation of every re-read
 * LiveData under a fixed local id from 0 to 12; onFieldChange later receives that same id and uses
 * it to pick the bit to set. After construction, every read and write of mDirtyFlags happens
 * inside synchronized(this).
 */
package com.dalnevan.appPattern.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.appPattern.BR;
import com.dalnevan.appPattern.R;
import com.dalnevan.setting.viewmodels.SettingViewModel;
import com.dalnevan.setting.views.SwitchView;

/**
 * Concrete binding for the settings layout. The views with ids and the mViewModel field come from
 * the superclass, since they are used here but not declared. This class adds the views that are
 * reachable only by slot, plus the dirty-bit bookkeeping that decides which views a pass updates.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put pairs a view id with the slot where mapBindings stores that view. The four
        // slots 38 to 41 follow slots 0 to 37, which the constructor reads for the remaining
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 38);
        sViewsWithIds.put(R.id.scroll_view_content, 39);
        sViewsWithIds.put(R.id.settingGoolgeAnalytic, 40);
        sViewsWithIds.put(R.id.activity_setting_fl_loading, 41);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Like mboundView0, each of these views is held only here and has no superclass field. The
     * number at the end of each name is the slot in the bindings array it was cast from, for
     * example mboundView11 from bindings[11].
     */
    @NonNull
    private final View mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final View mboundView26;
    @NonNull
    private final View mboundView28;
    @NonNull
    private final View mboundView30;
    @NonNull
    private final RelativeLayout mboundView31;
    @NonNull
    private final View mboundView33;
    @NonNull
    private final View mboundView35;
    @NonNull
    private final ProgressBar mboundView37;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView9;

    // Numbers of fields with an ID
    private final static int NUMBER_OF_FIELDS = 13;
    /**
     * Pending-change mask. Bits 0x1 to 0x1000 stand for the LiveData properties with local ids 0
     * to 12, so the bit is 1 << id (id 12 gives 0x1000). Bit 0x2000 marks a new view model and
     * 0x4000 marks a full invalidation. The starting value -1 has every bit set, and the
     * constructor's call to invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. It lets mapBindings walk the inflated root and fill a 42-element array,
     * indexes 0 to 41, then hands that array to the private constructor.
     */
    public FragmentSettingBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 42 must cover the highest slot used, 41 for the loading frame, or the casts in the
        // private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Takes views out of the bindings array by fixed slot, passes the id-carrying ones to the
     * superclass and keeps the rest in the mboundView fields. The casts assume the layout puts a
     * view of the matching type in each slot; a wrong type throws ClassCastException here.
     */
    private FragmentSettingBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // NUMBER_OF_FIELDS, 13, gives the superclass room for one LiveData observer per local id 0
        // to 12, which are the ids passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, NUMBER_OF_FIELDS
                , (FrameLayout) bindings[41]
                , (ImageView) bindings[38]
                , (View) bindings[4]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[15]
                , (NestedScrollView) bindings[39]
                , (SwitchView) bindings[40]
                , (View) bindings[1]
                , (TextView) bindings[32]
                , (TextView) bindings[29]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[34]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[27]
                , (TextView) bindings[25]
                , (TextView) bindings[3]
                , (TextView) bindings[36]
                , (TextView) bindings[17]
                , (View) bindings[24]
        );
        // After mapBindings has located them, each bound view's tag is reset to null so that the
        // tag left by the layout is not kept on the live view.
        this.line.setTag(null);
        this.llBar.setTag(null);
        this.llContainer.setTag(null);
        // Slot 0 is the layout's root RelativeLayout. It also receives the background color in
        // executeBindings.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView26 = (View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (ProgressBar) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.rvFestivalUrl.setTag(null);
        this.statusBar.setTag(null);
        this.tvAnalystic.setTag(null);
        this.tvCommercialTransactionLaw.setTag(null);
        this.tvConnectDescription.setTag(null);
        this.tvConnectEplus.setTag(null);
        this.tvConnectEplusSdk.setTag(null);
        this.tvEplusSdkSmartTicket.setTag(null);
        this.tvFes.setTag(null);
        this.tvInitializeData.setTag(null);
        this.tvMemberInforChange.setTag(null);
        this.tvNameEplus.setTag(null);
        this.tvNotifyFromCustomer.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvTermServiceEplus.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVersion.setTag(null);
        this.tvViewVisitorPersonalInfo.setTag(null);
        this.viewSeparateProfile.setTag(null);
        // Links the root view to this binding object, so the binding can later be found again from
        // the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get their values even
        // before a view model is set. With no view model yet, that pass binds colors to 0 and
        // hides the conditional views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because every mask tested in
                // executeBindings includes 0x4000. For example, 0x4000 & 0x6001 and 0x4000 &
                // 0x7000 are both non-zero, so this one bit re-reads and re-applies all thirteen
                // properties.
                mDirtyFlags = 0x4000L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a property change, a new view model or a full
            // invalidation, so this stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model variable is known. Any other id leaves state unchanged and returns
        // false. A non-null value of the wrong type throws ClassCastException at the cast, and
        // null is accepted and clears the view model.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        // The field is written outside the lock. executeBindings reads it once into a local, so a
        // pass works with a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 appears in every mask in executeBindings. A new view model therefore
            // re-reads all thirteen LiveData properties and moves each observer from the old
            // LiveData objects to the new ones.
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners on this binding that its view model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData reports a change. localFieldId is the id it was
        // registered under in executeBindings, so case n must stay paired with
        // updateLiveDataRegistration(n, ...) and with bit 1 << n. For example, id 3 is
        // festivalUrl, which sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLineColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowHistory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBgColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFestivalUrl((androidx.lifecycle.LiveData<java.util.List<com.dalnevan.style_center.configs.models.SettingUrl>>) object, fieldId);
            case 4 :
                return onChangeViewModelItemColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSecondaryContentColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTextPrimaryColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelHeaderLineColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowSmartTicket((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTextSecondaryColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowViewVisitorInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelHeaderColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelSettingFestivalName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 12 is ignored and reports no change, so no rebind follows.
        return false;
    }
    /**
     * Id 0, the line color. Only a whole-object notification (BR._all) sets the bit and returns
     * true. Any other fieldId returns false and leaves the mask unchanged, and the same rule holds
     * for every handler below.
     */
    private boolean onChangeViewModelLineColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelLineColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets bit 0x2, which drives visibility of the history views rather than a color.
     */
    private boolean onChangeViewModelIsShowHistory(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBgColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets bit 0x8 for the festival URL list that feeds rvFestivalUrl.
     */
    private boolean onChangeViewModelFestivalUrl(androidx.lifecycle.LiveData<java.util.List<com.dalnevan.style_center.configs.models.SettingUrl>> ViewModelFestivalUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelItemColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryContentColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelSecondaryContentColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextPrimaryColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelTextPrimaryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderLineColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelHeaderLineColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets bit 0x100, which decides whether the smart-ticket views show.
     */
    private boolean onChangeViewModelIsShowSmartTicket(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowSmartTicket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSecondaryColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelTextSecondaryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowViewVisitorInfo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowViewVisitorInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelHeaderColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets bit 0x1000, the highest property bit. It is the only property whose mask, 0x7000,
     * reaches into the 0x7000 range shared with the view-model and invalidation bits.
     */
    private boolean onChangeViewModelSettingFestivalName(androidx.lifecycle.LiveData<java.lang.String> ViewModelSettingFestivalName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets fresh bits in mDirtyFlags for the next pass instead of being
        // wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only if their read block ran, because each apply block below
        // tests the same mask as the read block that fills its value. With a null view model or
        // null LiveData, safeUnbox turns a missing Integer into 0 and a missing Boolean into
        // false.
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelLineColor = null;
        int viewModelLineColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowHistory = null;
        java.lang.Boolean viewModelIsShowHistoryGetValue = null;
        int viewModelIsShowHistoryViewVISIBLEViewGONE = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelBgColor = null;
        int viewModelBgColorGetValue = 0;
        androidx.lifecycle.LiveData<java.util.List<com.dalnevan.style_center.configs.models.SettingUrl>> viewModelFestivalUrl = null;
        java.util.List<com.dalnevan.style_center.configs.models.SettingUrl> viewModelFestivalUrlGetValue = null;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelItemColor = null;
        int viewModelItemColorGetValue = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelSecondaryContentColor = null;
        int viewModelSecondaryContentColorGetValue = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelTextPrimaryColor = null;
        int viewModelTextPrimaryColorGetValue = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelHeaderLineColor = null;
        int viewModelHeaderLineColorGetValue = 0;
        // Read once so that every read block in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        SettingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowSmartTicket = null;
        java.lang.Boolean viewModelIsShowSmartTicketGetValue = null;
        int viewModelIsShowSmartTicketViewVISIBLEViewGONE = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelTextSecondaryColor = null;
        int viewModelTextSecondaryColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowViewVisitorInfo = null;
        java.lang.Boolean viewModelIsShowViewVisitorInfoGetValue = null;
        int viewModelIsShowViewVisitorInfoViewVISIBLEViewGONE = 0;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelHeaderColor = null;
        int viewModelHeaderColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSettingFestivalName = null;
        java.lang.String viewModelSettingFestivalNameGetValue = null;

        // 0x7fff covers all fifteen tracked bits: the thirteen property bits, 0x2000 and 0x4000.
        // If none is set, the read phase is skipped and every apply block fails its own test as
        // well.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each property's mask is its own bit plus 0x2000 and 0x4000. For example, a
            // line-color change alone gives dirtyFlags 0x1, which passes 0x6001 but fails 0x6002
            // through 0x7000, so only the line color is re-read.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no view model, the LiveData reference stays null, so the observer is
                    // removed below and the color falls back to 0.
                    if (viewModel != null) {
                        // read viewModel.lineColor
                        viewModelLineColor = viewModel.getLineColor();
                    }
                    // Registers this binding as observer of the current LiveData under local id 0,
                    // replacing whatever was registered under that id before. Passing null drops
                    // the registration. This is what later routes changes to case 0 of
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelLineColor);


                    // safeUnbox turns a null Integer value into 0, so an unset color becomes 0
                    // rather than throwing.
                    if (viewModelLineColor != null) {
                        // read viewModel.lineColor.getValue()
                        viewModelLineColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLineColor.getValue());
                    }
            }
            // Reads isShowHistory, registers it under id 1 and turns its Boolean value into a
            // visibility: true gives VISIBLE, while false or null gives GONE.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowHistory
                        viewModelIsShowHistory = viewModel.isShowHistory();
                    }
                    updateLiveDataRegistration(1, viewModelIsShowHistory);


                    if (viewModelIsShowHistory != null) {
                        // read viewModel.isShowHistory.getValue()
                        viewModelIsShowHistoryGetValue = viewModelIsShowHistory.getValue();
                    }


                    // read safeUnbox(viewModel.isShowHistory.getValue())
                    boolean viewModelIsShowHistoryGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowHistoryGetValue);
                // This repeated test holds whenever the block runs. The branch bits, 0x100000 for
                // true and 0x80000 for false, are set only on the local copy of the mask, which is
                // not written back to mDirtyFlags.
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelIsShowHistoryGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read safeUnbox(viewModel.isShowHistory.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowHistoryViewVISIBLEViewGONE = ((viewModelIsShowHistoryGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Background color under id 2. Its value is later applied to four container views.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bgColor
                        viewModelBgColor = viewModel.getBgColor();
                    }
                    updateLiveDataRegistration(2, viewModelBgColor);


                    if (viewModelBgColor != null) {
                        // read viewModel.bgColor.getValue()
                        viewModelBgColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBgColor.getValue());
                    }
            }
            // Festival URL list under id 3. The list is passed on as is, so a null view model,
            // null LiveData or unset value hands null to the RecyclerView binding.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.festivalUrl
                        viewModelFestivalUrl = viewModel.getFestivalUrl();
                    }
                    updateLiveDataRegistration(3, viewModelFestivalUrl);


                    if (viewModelFestivalUrl != null) {
                        // read viewModel.festivalUrl.getValue()
                        viewModelFestivalUrlGetValue = viewModelFestivalUrl.getValue();
                    }
            }
            // Item color under id 4. It is used both as a row background and as a text background.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemColor
                        viewModelItemColor = viewModel.getItemColor();
                    }
                    updateLiveDataRegistration(4, viewModelItemColor);


                    if (viewModelItemColor != null) {
                        // read viewModel.itemColor.getValue()
                        viewModelItemColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemColor.getValue());
                    }
            }
            // Secondary content color under id 5. It is used only for the progress bar tint
            // binding.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryContentColor
                        viewModelSecondaryContentColor = viewModel.getSecondaryContentColor();
                    }
                    updateLiveDataRegistration(5, viewModelSecondaryContentColor);


                    if (viewModelSecondaryContentColor != null) {
                        // read viewModel.secondaryContentColor.getValue()
                        viewModelSecondaryContentColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondaryContentColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textPrimaryColor
                        viewModelTextPrimaryColor = viewModel.getTextPrimaryColor();
                    }
                    updateLiveDataRegistration(6, viewModelTextPrimaryColor);


                    if (viewModelTextPrimaryColor != null) {
                        // read viewModel.textPrimaryColor.getValue()
                        viewModelTextPrimaryColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextPrimaryColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerLineColor
                        viewModelHeaderLineColor = viewModel.getHeaderLineColor();
                    }
                    updateLiveDataRegistration(7, viewModelHeaderLineColor);


                    if (viewModelHeaderLineColor != null) {
                        // read viewModel.headerLineColor.getValue()
                        viewModelHeaderLineColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderLineColor.getValue());
                    }
            }
            // Smart-ticket flag under id 8. It is mapped to VISIBLE or GONE the same way as the
            // history flag, with its own branch bits 0x10000 and 0x8000 on the local copy.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSmartTicket
                        viewModelIsShowSmartTicket = viewModel.isShowSmartTicket();
                    }
                    updateLiveDataRegistration(8, viewModelIsShowSmartTicket);


                    if (viewModelIsShowSmartTicket != null) {
                        // read viewModel.isShowSmartTicket.getValue()
                        viewModelIsShowSmartTicketGetValue = viewModelIsShowSmartTicket.getValue();
                    }


                    // read safeUnbox(viewModel.isShowSmartTicket.getValue())
                    boolean viewModelIsShowSmartTicketGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowSmartTicketGetValue);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelIsShowSmartTicketGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(viewModel.isShowSmartTicket.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowSmartTicketViewVISIBLEViewGONE = ((viewModelIsShowSmartTicketGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textSecondaryColor
                        viewModelTextSecondaryColor = viewModel.getTextSecondaryColor();
                    }
                    updateLiveDataRegistration(9, viewModelTextSecondaryColor);


                    if (viewModelTextSecondaryColor != null) {
                        // read viewModel.textSecondaryColor.getValue()
                        viewModelTextSecondaryColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextSecondaryColor.getValue());
                    }
            }
            // Visitor-info flag under id 10. Its visibility applies to one container,
            // mboundView16.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowViewVisitorInfo
                        viewModelIsShowViewVisitorInfo = viewModel.isShowViewVisitorInfo();
                    }
                    updateLiveDataRegistration(10, viewModelIsShowViewVisitorInfo);


                    if (viewModelIsShowViewVisitorInfo != null) {
                        // read viewModel.isShowViewVisitorInfo.getValue()
                        viewModelIsShowViewVisitorInfoGetValue = viewModelIsShowViewVisitorInfo.getValue();
                    }


                    // read safeUnbox(viewModel.isShowViewVisitorInfo.getValue())
                    boolean viewModelIsShowViewVisitorInfoGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowViewVisitorInfoGetValue);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelIsShowViewVisitorInfoGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(viewModel.isShowViewVisitorInfo.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowViewVisitorInfoViewVISIBLEViewGONE = ((viewModelIsShowViewVisitorInfoGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Header color under id 11. It is shared by the bar and the status-bar view.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerColor
                        viewModelHeaderColor = viewModel.getHeaderColor();
                    }
                    updateLiveDataRegistration(11, viewModelHeaderColor);


                    if (viewModelHeaderColor != null) {
                        // read viewModel.headerColor.getValue()
                        viewModelHeaderColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderColor.getValue());
                    }
            }
            // Festival name under id 12, read as a String. It may be null, and it goes unchanged
            // to tvFes.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settingFestivalName
                        viewModelSettingFestivalName = viewModel.getSettingFestivalName();
                    }
                    updateLiveDataRegistration(12, viewModelSettingFestivalName);


                    if (viewModelSettingFestivalName != null) {
                        // read viewModel.settingFestivalName.getValue()
                        viewModelSettingFestivalNameGetValue = viewModelSettingFestivalName.getValue();
                    }
            }
        }
        // Apply phase. Each block tests the same mask as the read block that computed its value,
        // so a view is only ever given a value read in this pass. Blocks can run in any order
        // because they write to different view properties.
        if ((dirtyFlags & 0x6080L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.line, viewModelHeaderLineColorGetValue);
        }
        // One header color is applied to both llBar and statusBar, so the two always match.
        if ((dirtyFlags & 0x6800L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.llBar, viewModelHeaderColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.statusBar, viewModelHeaderColorGetValue);
        }
        // The background color goes to llContainer, the root view and two inner LinearLayouts.
        if ((dirtyFlags & 0x6004L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.llContainer, viewModelBgColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView0, viewModelBgColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView12, viewModelBgColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView19, viewModelBgColorGetValue);
        }
        // The line color is applied to eleven separator views, so a single lineColor change
        // updates all of them together.
        if ((dirtyFlags & 0x6001L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView11, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView18, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView22, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView26, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView28, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView30, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView33, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView35, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView7, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView9, viewModelLineColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.viewSeparateProfile, viewModelLineColorGetValue);
        }
        // A false or null visitor-info flag hides the whole mboundView16 container, so the views
        // inside it are hidden as well.
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView16.setVisibility(viewModelIsShowViewVisitorInfoViewVISIBLEViewGONE);
        }
        // The item color becomes the background of mboundView31 and the text background of eleven
        // text rows.
        if ((dirtyFlags & 0x6010L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView31, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvAnalystic, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvCommercialTransactionLaw, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvConnectEplus, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvConnectEplusSdk, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvEplusSdkSmartTicket, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvInitializeData, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvMemberInforChange, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvNotifyFromCustomer, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvPrivacy, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvTermServiceEplus, viewModelItemColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextBGColorInt(this.tvViewVisitorPersonalInfo, viewModelItemColorGetValue);
        }
        // The secondary content color is used only for the progress bar in slot 37.
        if ((dirtyFlags & 0x6020L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindProgressBarColorInt(this.mboundView37, viewModelSecondaryContentColorGetValue);
        }
        // The history flag controls both a separator and the tvConnectEplusSdk row, so the row and
        // its separator appear or disappear together.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowHistoryViewVISIBLEViewGONE);
            this.tvConnectEplusSdk.setVisibility(viewModelIsShowHistoryViewVISIBLEViewGONE);
        }
        // The smart-ticket flag likewise pairs separator mboundView9 with the
        // tvEplusSdkSmartTicket row.
        if ((dirtyFlags & 0x6100L) != 0) {

            this.mboundView9.setVisibility(viewModelIsShowSmartTicketViewVISIBLEViewGONE);
            this.tvEplusSdkSmartTicket.setVisibility(viewModelIsShowSmartTicketViewVISIBLEViewGONE);
        }
        // Passes the whole list to the RecyclerView binding on every change to the festival URL
        // LiveData or the view model.
        if ((dirtyFlags & 0x6008L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindSettingFestivalUrlData(this.rvFestivalUrl, viewModelFestivalUrlGetValue);
        }
        // The primary text color goes to fourteen text views, including tvFes, which also receives
        // its text in the last block.
        if ((dirtyFlags & 0x6040L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvAnalystic, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvCommercialTransactionLaw, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvConnectEplus, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvConnectEplusSdk, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvEplusSdkSmartTicket, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvFes, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvInitializeData, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvMemberInforChange, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvNameEplus, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvNotifyFromCustomer, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvPrivacy, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvTermServiceEplus, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvTitle, viewModelTextPrimaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvViewVisitorPersonalInfo, viewModelTextPrimaryColorGetValue);
        }
        // The secondary text color is limited to the description and version text.
        if ((dirtyFlags & 0x6200L) != 0) {

            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvConnectDescription, viewModelTextSecondaryColorGetValue);
            com.dalnevan.setting.adapter.BindingAdapterKt.bindTextColorInt(this.tvVersion, viewModelTextSecondaryColorGetValue);
        }
        // Mask 0x7000 is the festival-name bit plus the view-model and invalidation bits. Setting
        // null text is passed through to TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFes, viewModelSettingFestivalNameGetValue);
        }
    }
}
