/*
 * Binds the home screen layout's views to a style view model, a home view model, a click listener
 * and a status bar height, and updates only the views whose inputs changed. All pending work is
 * kept in one long bitmask, mDirtyFlags. The four setters set bits 26 to 29. LiveData and child
 * binding callbacks set bits 0 to 25 through onFieldChange. invalidateAll sets bit 30, which is
 * part of every mask over stored bits. A rebind request leads to executeBindings, which takes and
 * clears the mask, re-reads and re-registers each dirty LiveData group, derives visibilities,
 * pushes values through the BindingAdapterKt helpers and finally runs the three included child
 * bindings.
 */
package com.dalnevan.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.home.BR;

/**
 * Holds the binding state for one inflated home layout. The view fields live in
 * FragmentHomeBinding and are filled by the private constructor from the array that mapBindings
 * builds.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Tells mapBindings which layouts are included inside which tagged view, and which array slot
     * each child binding should land in. It is read only while the binding is constructed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, so mapBindings
     * can still find those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array: slots 0 to 8 are tagged views, 9 to 11 are child
        // bindings and 12 is the title view found by id. It must match the 13 passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, directly includes two layouts whose bindings go to slots 10 and 11.
        // The name, slot and layout arrays are parallel, with one entry per include in the same
        // order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_promoter_v2", "item_home_sticky"},
            new int[] {10, 11},
            new int[] {com.dalnevan.home.R.layout.layout_promoter_v2, com.dalnevan.home.R.layout.item_home_sticky});
        // Slot 2 includes the switch button layout, whose binding is stored in slot 9.
        sIncludes.setIncludes(2, 
            new String[] {"layout_button_switch_fes"},
            new int[] {9},
            new int[] {com.dalnevan.home.R.layout.layout_button_switch_fes});
        sViewsWithIds = new android.util.SparseIntArray();
        // detail_title is located by id rather than by tag and lands in slot 12, which the
        // constructor casts to TextView.
        sViewsWithIds.put(com.dalnevan.home.R.id.detail_title, 12);
    }
    /**
     * Holds one bit per input, as listed in the flag mapping at the end of the class. Bits 0 to 25
     * follow the localFieldId of each observed LiveData or child binding, 26 to 29 the four
     * variables, and 30 a full refresh. It starts with every bit set, but the constructor's
     * invalidateAll replaces that with bit 30 alone. Each access is inside synchronized(this),
     * because setters and change callbacks write it while executeBindings reads and clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once with the two static tables and collects the 13 views and
     * child bindings into an array. The private constructor then casts them into fields.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 is the number of localFieldIds this binding observes, matching cases 0 to 25 in
        // onFieldChange. Each cast depends on the slot layout from the static block, so a view in
        // the wrong slot throws ClassCastException here.
        super(bindingComponent, root, 26
            , (android.widget.Button) bindings[8]
            , (com.dalnevan.home.databinding.LayoutButtonSwitchFesBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalnevan.home.databinding.LayoutPromoterV2Binding) bindings[10]
            , (com.dalnevan.home.databinding.ItemHomeStickyBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // These nine views were located by their layout tags in mapBindings. Once the fields hold
        // them, their tags are cleared.
        this.btnPlayMusic.setTag(null);
        this.clRoot.setTag(null);
        this.imgBg.setTag(null);
        this.imgLogo.setTag(null);
        this.imgSetting.setTag(null);
        this.layoutHeader.setTag(null);
        this.resetView.setTag(null);
        this.rvHomeArtists.setTag(null);
        this.statusBarView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view. invalidateAll
        // then marks everything dirty and schedules the first full pass, so the views are filled
        // even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and its three child bindings. The assignment replaces
     * any pending bits with bit 30 rather than adding to them. Bit 30 is in each mask that tests
     * stored bits, so every read block and every view update in executeBindings still runs.
     * requestRebind comes last, after the flags are set, so the scheduled pass sees them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        btnSwitchFes.invalidateAll();
        layoutPromoterV2.invalidateAll();
        layoutSticky.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or any child binding has changes that are not yet applied.
     * Only the check on this binding's own flags needs the lock; each child answers for its own
     * state. Example: if only layoutSticky is dirty, the own-flag, btnSwitchFes and promoter
     * checks all fail, and the last check returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnSwitchFes.hasPendingBindings()) {
            return true;
        }
        if (layoutPromoterV2.hasPendingBindings()) {
            return true;
        }
        if (layoutSticky.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id. An unknown id changes nothing and returns
     * false, so a caller can tell that this layout has no such variable. A value of the wrong type
     * throws ClassCastException at the cast. null passes through and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dalnevan.protocol.listener.IHomeClickListener) variable);
        }
        else if (BR.styleViewModel == variableId) {
            setStyleViewModel((com.dalnevan.home.viewModels.HomeStyleViewModel) variable);
        }
        else if (BR.statusBarHeight == variableId) {
            setStatusBarHeight((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalnevan.home.viewModels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters follows the same steps. It stores the value, sets its own bit
     * (listener 26, styleViewModel 27, statusBarHeight 28, viewModel 29), notifies observers of
     * that property and schedules a rebind. The value is stored before the bit is set, so the next
     * pass reads the new value. Among the view updates, the listener bit reaches only
     * bindSettingListener and bindResetMedicalInterviewListener.
     */
    @Override
    public void setListener(@Nullable com.dalnevan.protocol.listener.IHomeClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 27 is in every style group mask. A new style model therefore re-reads all its LiveData
     * and moves each registration from the old model's objects to the new one's. A null model
     * registers nothing, and its numeric values bind as 0.
     */
    @Override
    public void setStyleViewModel(@Nullable com.dalnevan.home.viewModels.HomeStyleViewModel StyleViewModel) {
        this.mStyleViewModel = StyleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.styleViewModel);
        super.requestRebind();
    }
    /**
     * Bit 28 is tested only by the settings group, mask 0x58008840. Setting it re-reads the three
     * setting LiveData values and calls bindSettingFes again. A null height unboxes to 0.
     */
    @Override
    public void setStatusBarHeight(@Nullable java.lang.Integer StatusBarHeight) {
        this.mStatusBarHeight = StatusBarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.statusBarHeight);
        super.requestRebind();
    }
    /**
     * Bit 29 is in every view model group mask. Swapping the model re-reads and re-registers all
     * its LiveData and also calls its plain statusBarHeight getter again.
     */
    @Override
    public void setViewModel(@Nullable com.dalnevan.home.viewModels.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData bindings observe through the lifecycle owner, so the same owner is handed to each
     * of the three child bindings as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnSwitchFes.setLifecycleOwner(lifecycleOwner);
        layoutPromoterV2.setLifecycleOwner(lifecycleOwner);
        layoutSticky.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change callbacks. localFieldId is the id under which the observed object was
     * registered, and each case hands it to a handler that sets bit 1 << localFieldId. Returning
     * true tells the base class that a rebind is needed. Ids outside 0 to 25 return false and
     * change nothing. Example: a new value in viewModel.alpha arrives as id 19 and sets 0x80000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyleViewModelPlaylistText((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFavorited((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStyleViewModelHoBgResource((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLogoScaleY((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowPromoterFirstNews((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStyleViewModelLogoScaleType((com.dalnevan.style_center.helpers.StyleMutableLiveData<android.widget.ImageView.ScaleType>) object, fieldId);
            case 6 :
                return onChangeStyleViewModelSettingColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeLayoutSticky((com.dalnevan.home.databinding.ItemHomeStickyBinding) object, fieldId);
            case 8 :
                return onChangeViewModelLogoScaleX((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangeViewModelHeaderHeight((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelItemsHome((androidx.lifecycle.LiveData<java.util.ArrayList<com.dalnevan.home.models.HomeItemModel>>) object, fieldId);
            case 11 :
                return onChangeStyleViewModelSettingMarginTop((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeLayoutPromoterV2((com.dalnevan.home.databinding.LayoutPromoterV2Binding) object, fieldId);
            case 13 :
                return onChangeViewModelBgScaleY((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeStyleViewModelHoPrimaryColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeStyleViewModelSettingResource((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelTranslateY((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 17 :
                return onChangeStyleViewModelLogoMarginTop((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelIsShowButtonPlayFes((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 20 :
                return onChangeStyleViewModelHoGradientBackgroundConfig((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, com.dalnevan.home.style.HomeGradientBackgroundStyle>>) object, fieldId);
            case 21 :
                return onChangeBtnSwitchFes((com.dalnevan.home.databinding.LayoutButtonSwitchFesBinding) object, fieldId);
            case 22 :
                return onChangeStyleViewModelPrimaryColor((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeStyleViewModelHoLogoResource((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelBgScaleX((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 25 :
                return onChangeViewModelResetMedicalInterview((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape. Only a BR._all notification counts, and that is the
     * fieldId a LiveData change arrives with. The handler ORs in the bit for its localFieldId and
     * returns true; any other fieldId is ignored and returns false.
     */
    private boolean onChangeStyleViewModelPlaylistText(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelPlaylistText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFavorited(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFavorited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelHoBgResource(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelHoBgResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoScaleY(androidx.lifecycle.LiveData<java.lang.Float> ViewModelLogoScaleY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPromoterFirstNews(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowPromoterFirstNews, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelLogoScaleType(com.dalnevan.style_center.helpers.StyleMutableLiveData<android.widget.ImageView.ScaleType> StyleViewModelLogoScaleType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelSettingColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelSettingColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The child binding handlers (7 here, 12 and 21 below) mark this binding dirty, so
     * hasPendingBindings reports true and a new pass runs. No view update in executeBindings tests
     * these bits; the child itself is refreshed by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeLayoutSticky(com.dalnevan.home.databinding.ItemHomeStickyBinding LayoutSticky, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoScaleX(androidx.lifecycle.LiveData<java.lang.Float> ViewModelLogoScaleX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderHeight(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelHeaderHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsHome(androidx.lifecycle.LiveData<java.util.ArrayList<com.dalnevan.home.models.HomeItemModel>> ViewModelItemsHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelSettingMarginTop(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelSettingMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPromoterV2(com.dalnevan.home.databinding.LayoutPromoterV2Binding LayoutPromoterV2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBgScaleY(androidx.lifecycle.LiveData<java.lang.Float> ViewModelBgScaleY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelHoPrimaryColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelHoPrimaryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelSettingResource(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelSettingResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTranslateY(androidx.lifecycle.LiveData<java.lang.Float> ViewModelTranslateY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelLogoMarginTop(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelLogoMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowButtonPlayFes(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowButtonPlayFes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(androidx.lifecycle.LiveData<java.lang.Float> ViewModelAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelHoGradientBackgroundConfig(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, com.dalnevan.home.style.HomeGradientBackgroundStyle>> StyleViewModelHoGradientBackgroundConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnSwitchFes(com.dalnevan.home.databinding.LayoutButtonSwitchFesBinding BtnSwitchFes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelPrimaryColor(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelPrimaryColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyleViewModelHoLogoResource(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> StyleViewModelHoLogoResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBgScaleX(androidx.lifecycle.LiveData<java.lang.Float> ViewModelBgScaleX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 25 is the highest LiveData id. Bits above 25 come from the setters, invalidateAll, or branch
     * bits that exist only inside executeBindings.
     */
    private boolean onChangeViewModelResetMedicalInterview(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelResetMedicalInterview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three stages. First it reads every LiveData group whose mask meets
     * a dirty bit and re-registers its observers. Next it derives visibility flags from the header
     * height, promoter, play button and reset values. Last it pushes each value into its view.
     * Each write mask equals, or lies within, the mask of the read that feeds it, so a default 0,
     * false or null is never written for a value that was not read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass. It is not lost, and it is not applied twice.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four variables are copied once, so every read in this pass uses the same objects
        // even if a setter replaces a field meanwhile.
        com.dalnevan.protocol.listener.IHomeClickListener listener = mListener;
        com.dalnevan.home.viewModels.HomeStyleViewModel styleViewModel = mStyleViewModel;
        java.lang.Integer statusBarHeight = mStatusBarHeight;
        com.dalnevan.home.viewModels.HomeViewModel viewModel = mViewModel;
        kotlin.Pair<java.lang.Boolean, com.dalnevan.home.style.HomeGradientBackgroundStyle> styleViewModelHoGradientBackgroundConfigValue = null;
        int styleViewModelPlaylistTextUnbox = 0;
        int styleViewModelPrimaryColorUnbox = 0;
        int styleViewModelHoBgResourceUnbox = 0;
        android.widget.ImageView.ScaleType styleViewModelLogoScaleTypeValue = null;
        int styleViewModelHoLogoResourceUnbox = 0;
        int styleViewModelSettingColorUnbox = 0;
        int styleViewModelSettingMarginTopUnbox = 0;
        int styleViewModelSettingResourceUnbox = 0;
        int styleViewModelHoPrimaryColorUnbox = 0;
        int styleViewModelLogoMarginTopUnbox = 0;
        int statusBarHeightUnbox = 0;
        java.util.ArrayList<com.dalnevan.home.models.HomeItemModel> viewModelItemsHomeValue = null;
        boolean viewModelIsFavoritedUnbox = false;
        float viewModelLogoScaleXUnbox = 0f;
        float viewModelLogoScaleYUnbox = 0f;
        int viewModelStatusBarHeight = 0;
        // This one zero test drives three visibilities below: the settings icon, the promoter and
        // the play button.
        boolean viewModelHeaderHeightIsZero = false;
        int imgSettingVisibility = 0;
        float viewModelBgScaleXUnbox = 0f;
        float viewModelBgScaleYUnbox = 0f;
        float viewModelTranslateYUnbox = 0f;
        float viewModelAlphaUnbox = 0f;
        int resetViewVisibility = 0;
        // Both start false. They may be set from LiveData values, then forced to true when the
        // header height is zero.
        boolean hidePromoter = false;
        boolean hidePlayMusic = false;
        int layoutPromoterV2Visibility = 0;
        int btnPlayMusicVisibility = 0;

        // Outer test for the style group. It covers bits 0, 2, 5, 6, 11, 14, 15, 17, 20, 22 and
        // 23, plus 27 (styleViewModel), 28 (statusBarHeight) and 30 (all). Each inner block
        // repeats the test for its own LiveData.
        if ((dirtyFlags & 0x58d2c865L) != 0) {

            // Playlist text and primary colour are read together because bindButtonPlayFesColor
            // needs both, so a change to either (bit 0 or 22) re-reads both. safeUnbox turns a
            // missing model or a null value into 0; a primaryColor holding null binds colour 0.
            if ((dirtyFlags & 0x48400001L) != 0) {
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelPlaylistText = null;
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelPrimaryColor = null;

                    // With no style model both LiveData references stay null. The registrations
                    // below then drop whatever was registered before under those ids.
                    if (styleViewModel != null) {
                        // read styleViewModel.playlistText
                        styleViewModelPlaylistText = styleViewModel.getPlaylistText();
                        // read styleViewModel.primaryColor
                        styleViewModelPrimaryColor = styleViewModel.getPrimaryColor();
                    }
                    // Registering under ids 0 and 22 routes later changes of these LiveData to
                    // cases 0 and 22 in onFieldChange.
                    updateLiveDataRegistration(0, styleViewModelPlaylistText);
                    updateLiveDataRegistration(22, styleViewModelPrimaryColor);

                // read ViewDataBinding.safeUnbox(styleViewModel.playlistText.value)
                styleViewModelPlaylistTextUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelPlaylistText != null ? styleViewModelPlaylistText.getValue() : null);
                // read ViewDataBinding.safeUnbox(styleViewModel.primaryColor.value)
                styleViewModelPrimaryColorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelPrimaryColor != null ? styleViewModelPrimaryColor.getValue() : null);
            }
            // Background image resource, bit 2. A missing model or a null value binds resource id
            // 0.
            if ((dirtyFlags & 0x48000004L) != 0) {
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelHoBgResource = null;

                    if (styleViewModel != null) {
                        // read styleViewModel.hoBgResource
                        styleViewModelHoBgResource = styleViewModel.getHoBgResource();
                    }
                    updateLiveDataRegistration(2, styleViewModelHoBgResource);

                // read ViewDataBinding.safeUnbox(styleViewModel.hoBgResource.value)
                styleViewModelHoBgResourceUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelHoBgResource != null ? styleViewModelHoBgResource.getValue() : null);
            }
            // Logo scale type and logo resource go to bindLogoAndType together. The scale type
            // stays an object, so null reaches the adapter unchanged, while the resource unboxes
            // to 0.
            if ((dirtyFlags & 0x48800020L) != 0) {
                com.dalnevan.style_center.helpers.StyleMutableLiveData<android.widget.ImageView.ScaleType> styleViewModelLogoScaleType = null;
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelHoLogoResource = null;

                    if (styleViewModel != null) {
                        // read styleViewModel.logoScaleType
                        styleViewModelLogoScaleType = styleViewModel.getLogoScaleType();
                        // read styleViewModel.hoLogoResource
                        styleViewModelHoLogoResource = styleViewModel.getHoLogoResource();
                    }
                    updateLiveDataRegistration(5, styleViewModelLogoScaleType);
                    updateLiveDataRegistration(23, styleViewModelHoLogoResource);

                // read styleViewModel.logoScaleType.value
                styleViewModelLogoScaleTypeValue = styleViewModelLogoScaleType != null ? styleViewModelLogoScaleType.getValue() : null;
                // read ViewDataBinding.safeUnbox(styleViewModel.hoLogoResource.value)
                styleViewModelHoLogoResourceUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelHoLogoResource != null ? styleViewModelHoLogoResource.getValue() : null);
            }
            // The three setting values share their mask with the statusBarHeight variable.
            // 0x58008840 covers bits 6, 11, 15, 27, 28 and 30, so setStatusBarHeight alone also
            // re-reads and re-registers these three LiveData.
            if ((dirtyFlags & 0x58008840L) != 0) {
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelSettingColor = null;
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelSettingMarginTop = null;
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelSettingResource = null;

                    if (styleViewModel != null) {
                        // read styleViewModel.settingColor
                        styleViewModelSettingColor = styleViewModel.getSettingColor();
                        // read styleViewModel.settingMarginTop
                        styleViewModelSettingMarginTop = styleViewModel.getSettingMarginTop();
                        // read styleViewModel.settingResource
                        styleViewModelSettingResource = styleViewModel.getSettingResource();
                    }
                    updateLiveDataRegistration(6, styleViewModelSettingColor);
                    updateLiveDataRegistration(11, styleViewModelSettingMarginTop);
                    updateLiveDataRegistration(15, styleViewModelSettingResource);

                // read ViewDataBinding.safeUnbox(styleViewModel.settingColor.value)
                styleViewModelSettingColorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelSettingColor != null ? styleViewModelSettingColor.getValue() : null);
                // read ViewDataBinding.safeUnbox(styleViewModel.settingMarginTop.value)
                styleViewModelSettingMarginTopUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelSettingMarginTop != null ? styleViewModelSettingMarginTop.getValue() : null);
                // read ViewDataBinding.safeUnbox(styleViewModel.settingResource.value)
                styleViewModelSettingResourceUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelSettingResource != null ? styleViewModelSettingResource.getValue() : null);
            }
            // HO primary colour (14) and gradient config (20) feed bindHOBackground together. The
            // config Pair is passed through without unboxing and may be null.
            if ((dirtyFlags & 0x48104000L) != 0) {
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelHoPrimaryColor = null;
                androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Boolean, com.dalnevan.home.style.HomeGradientBackgroundStyle>> styleViewModelHoGradientBackgroundConfig = null;

                    if (styleViewModel != null) {
                        // read styleViewModel.hoPrimaryColor
                        styleViewModelHoPrimaryColor = styleViewModel.getHoPrimaryColor();
                        // read styleViewModel.hoGradientBackgroundConfig
                        styleViewModelHoGradientBackgroundConfig = styleViewModel.getHoGradientBackgroundConfig();
                    }
                    updateLiveDataRegistration(14, styleViewModelHoPrimaryColor);
                    updateLiveDataRegistration(20, styleViewModelHoGradientBackgroundConfig);

                // read styleViewModel.hoGradientBackgroundConfig.value
                styleViewModelHoGradientBackgroundConfigValue = styleViewModelHoGradientBackgroundConfig != null ? styleViewModelHoGradientBackgroundConfig.getValue() : null;
                // read ViewDataBinding.safeUnbox(styleViewModel.hoPrimaryColor.value)
                styleViewModelHoPrimaryColorUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelHoPrimaryColor != null ? styleViewModelHoPrimaryColor.getValue() : null);
            }
            // Logo top margin, bit 17. It unboxes to 0 when the model or the value is missing.
            if ((dirtyFlags & 0x48020000L) != 0) {
                com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> styleViewModelLogoMarginTop = null;

                    if (styleViewModel != null) {
                        // read styleViewModel.logoMarginTop
                        styleViewModelLogoMarginTop = styleViewModel.getLogoMarginTop();
                    }
                    updateLiveDataRegistration(17, styleViewModelLogoMarginTop);

                // read ViewDataBinding.safeUnbox(styleViewModel.logoMarginTop.value)
                styleViewModelLogoMarginTopUnbox = androidx.databinding.ViewDataBinding.safeUnbox(styleViewModelLogoMarginTop != null ? styleViewModelLogoMarginTop.getValue() : null);
            }
        }
        // Unboxed under the same mask as bindSettingFes, its only consumer. Example: after
        // setStatusBarHeight(24), bit 0x10000000 matches, and 24 reaches the adapter.
        if ((dirtyFlags & 0x58008840L) != 0) {
                // read ViewDataBinding.safeUnbox(statusBarHeight)
                statusBarHeightUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statusBarHeight);
        }
        // Outer test for the view model group. It covers bits 1, 3, 4, 8, 9, 10, 13, 16, 18, 19,
        // 24 and 25, plus 26 (listener, because the alpha block feeds bindSettingListener), 29
        // (viewModel) and 30.
        if ((dirtyFlags & 0x670d271aL) != 0) {

            // The favourite flag and the home item list are read together because bindHomeData
            // takes both. The list is passed as it is, so null reaches the adapter when the model
            // or the value is missing.
            if ((dirtyFlags & 0x60000402L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFavorited = null;
                androidx.lifecycle.LiveData<java.util.ArrayList<com.dalnevan.home.models.HomeItemModel>> viewModelItemsHome = null;

                    // With no view model every LiveData reference here stays null. Their
                    // registrations are cleared, and the unboxed values stay 0 or false.
                    if (viewModel != null) {
                        // read viewModel.isFavorited
                        viewModelIsFavorited = viewModel.isFavorited();
                        // read viewModel.itemsHome
                        viewModelItemsHome = viewModel.getItemsHome();
                    }
                    updateLiveDataRegistration(1, viewModelIsFavorited);
                    updateLiveDataRegistration(10, viewModelItemsHome);

                // read viewModel.itemsHome.value
                viewModelItemsHomeValue = viewModelItemsHome != null ? viewModelItemsHome.getValue() : null;
                // read ViewDataBinding.safeUnbox(viewModel.isFavorited.value)
                viewModelIsFavoritedUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavorited != null ? viewModelIsFavorited.getValue() : null);
            }
            // Logo scale Y and X, bits 3 and 8, are read as a pair for bindScale on the header.
            if ((dirtyFlags & 0x60000108L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> viewModelLogoScaleY = null;
                androidx.lifecycle.LiveData<java.lang.Float> viewModelLogoScaleX = null;

                    if (viewModel != null) {
                        // read viewModel.logoScaleY
                        viewModelLogoScaleY = viewModel.getLogoScaleY();
                        // read viewModel.logoScaleX
                        viewModelLogoScaleX = viewModel.getLogoScaleX();
                    }
                    updateLiveDataRegistration(3, viewModelLogoScaleY);
                    updateLiveDataRegistration(8, viewModelLogoScaleX);

                // read ViewDataBinding.safeUnbox(viewModel.logoScaleY.value)
                viewModelLogoScaleYUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogoScaleY != null ? viewModelLogoScaleY.getValue() : null);
                // read ViewDataBinding.safeUnbox(viewModel.logoScaleX.value)
                viewModelLogoScaleXUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogoScaleX != null ? viewModelLogoScaleX.getValue() : null);
            }
            // statusBarHeight on the view model is a plain getter, not LiveData, so nothing is
            // registered for it. It is read again only when the view model is set (bit 29) or
            // everything is invalidated (bit 30). With no view model it stays 0.
            if ((dirtyFlags & 0x60000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusBarHeight
                        viewModelStatusBarHeight = viewModel.getStatusBarHeight();
                    }
            }
            // Entered for the header height (bit 9), the two flags that combine with it (promoter
            // 4 and play button 18), or a new model. Only the zero test is kept. A null model or a
            // null value unboxes to 0, so the header then counts as zero.
            if ((dirtyFlags & 0x60040210L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelHeaderHeight = null;

                    if (viewModel != null) {
                        // read viewModel.headerHeight
                        viewModelHeaderHeight = viewModel.getHeaderHeight();
                    }
                    updateLiveDataRegistration(9, viewModelHeaderHeight);

                // read ViewDataBinding.safeUnbox(viewModel.headerHeight.value) == 0
                viewModelHeaderHeightIsZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderHeight != null ? viewModelHeaderHeight.getValue() : null) == 0;
            // Under the promoter mask, bit 31 marks a nonzero header and allows the
            // isShowPromoterFirstNews read below. Bit 32 marks the zero case. These high bits
            // exist only in the local copy.
            if((dirtyFlags & 0x60000210L) != 0) {
                if(viewModelHeaderHeightIsZero) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // Same scheme for the play button: bit 35 marks a nonzero header and allows the
            // isShowButtonPlayFes read, and bit 36 marks the zero case.
            if((dirtyFlags & 0x60040200L) != 0) {
                if(viewModelHeaderHeightIsZero) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // Bits 39 and 40 record the header test for the settings icon, whose visibility is set
            // directly below.
            if((dirtyFlags & 0x60000200L) != 0) {
                if(viewModelHeaderHeightIsZero) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
                // Example: a header height of 120 makes the settings icon VISIBLE, and 0 makes it
                // GONE.
                if ((dirtyFlags & 0x60000200L) != 0) {
                    // read viewModel.headerHeight.value == 0 ? View.GONE : View.VISIBLE
                    imgSettingVisibility = ((viewModelHeaderHeightIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The background scale pair, bits 13 and 24, goes to bindScale on imgBg.
            if ((dirtyFlags & 0x61002000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> viewModelBgScaleY = null;
                androidx.lifecycle.LiveData<java.lang.Float> viewModelBgScaleX = null;

                    if (viewModel != null) {
                        // read viewModel.bgScaleY
                        viewModelBgScaleY = viewModel.getBgScaleY();
                        // read viewModel.bgScaleX
                        viewModelBgScaleX = viewModel.getBgScaleX();
                    }
                    updateLiveDataRegistration(13, viewModelBgScaleY);
                    updateLiveDataRegistration(24, viewModelBgScaleX);

                // read ViewDataBinding.safeUnbox(viewModel.bgScaleY.value)
                viewModelBgScaleYUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBgScaleY != null ? viewModelBgScaleY.getValue() : null);
                // read ViewDataBinding.safeUnbox(viewModel.bgScaleX.value)
                viewModelBgScaleXUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBgScaleX != null ? viewModelBgScaleX.getValue() : null);
            }
            // translateY, bit 16, is applied only to the settings icon.
            if ((dirtyFlags & 0x60010000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> viewModelTranslateY = null;

                    if (viewModel != null) {
                        // read viewModel.translateY
                        viewModelTranslateY = viewModel.getTranslateY();
                    }
                    updateLiveDataRegistration(16, viewModelTranslateY);

                // read ViewDataBinding.safeUnbox(viewModel.translateY.value)
                viewModelTranslateYUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTranslateY != null ? viewModelTranslateY.getValue() : null);
            }
            // Alpha is also re-read on a listener change, because bit 26 is in 0x64080000 and
            // bindSettingListener takes both the listener and the alpha.
            if ((dirtyFlags & 0x64080000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> viewModelAlpha = null;

                    if (viewModel != null) {
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                    }
                    updateLiveDataRegistration(19, viewModelAlpha);

                // read ViewDataBinding.safeUnbox(viewModel.alpha.value)
                viewModelAlphaUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlpha != null ? viewModelAlpha.getValue() : null);
            }
            // Reset flag, bit 25. true shows resetView; false or null hides it with GONE.
            if ((dirtyFlags & 0x62000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelResetMedicalInterview = null;

                    if (viewModel != null) {
                        // read viewModel.resetMedicalInterview
                        viewModelResetMedicalInterview = viewModel.getResetMedicalInterview();
                    }
                    updateLiveDataRegistration(25, viewModelResetMedicalInterview);

                // read ViewDataBinding.safeUnbox(viewModel.resetMedicalInterview.value)
                boolean viewModelResetMedicalInterviewUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResetMedicalInterview != null ? viewModelResetMedicalInterview.getValue() : null);
            // Bits 33 and 34 record which branch the reset visibility took. They live only in the
            // local copy.
            if((dirtyFlags & 0x62000000L) != 0) {
                if(viewModelResetMedicalInterviewUnbox) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // read viewModel.resetMedicalInterview.value ? View.VISIBLE : View.GONE
                resetViewVisibility = ((viewModelResetMedicalInterviewUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // only read when the header height is not zero
        if ((dirtyFlags & 0x80000000L) != 0) {
            // Reached only through bit 31, which means the promoter mask matched and the header
            // height was nonzero. With a zero header this LiveData is neither read nor
            // re-registered in this pass, and hidePromoter is then forced to true below. It is
            // registered as id 4.
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowPromoterFirstNews = null;

                if (viewModel != null) {
                    // read viewModel.isShowPromoterFirstNews
                    viewModelIsShowPromoterFirstNews = viewModel.isShowPromoterFirstNews();
                }
                updateLiveDataRegistration(4, viewModelIsShowPromoterFirstNews);

            // read !ViewDataBinding.safeUnbox(viewModel.isShowPromoterFirstNews.value)
            hidePromoter = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowPromoterFirstNews != null ? viewModelIsShowPromoterFirstNews.getValue() : null);
        }
        // only read when the header height is not zero
        if ((dirtyFlags & 0x800000000L) != 0) {
            // The same gate, through bit 35, applies to the play button flag, registered as id 18.
            // A missing flag unboxes to false, which makes hidePlayMusic true and hides the
            // button.
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowButtonPlayFes = null;

                if (viewModel != null) {
                    // read viewModel.isShowButtonPlayFes
                    viewModelIsShowButtonPlayFes = viewModel.isShowButtonPlayFes();
                }
                updateLiveDataRegistration(18, viewModelIsShowButtonPlayFes);

            // read !ViewDataBinding.safeUnbox(viewModel.isShowButtonPlayFes.value)
            hidePlayMusic = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowButtonPlayFes != null ? viewModelIsShowButtonPlayFes.getValue() : null);
        }
        // Final promoter decision: a zero header overrides the news flag. A header of 0 gives GONE
        // whatever the flag holds. A header of 120 with isShowPromoterFirstNews true gives
        // hidePromoter false and VISIBLE; with false it gives GONE.
        if ((dirtyFlags & 0x60000210L) != 0) {

                // read viewModel.headerHeight.value == 0 ? true : !viewModel.isShowPromoterFirstNews.value
                if (viewModelHeaderHeightIsZero) {
                    hidePromoter = true;
                }
            // Bits 41 and 42 record the chosen promoter visibility branch in the local copy.
            if((dirtyFlags & 0x60000210L) != 0) {
                if(hidePromoter) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
                layoutPromoterV2Visibility = ((hidePromoter) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule for the play button. A header of 0 hides it; otherwise it is visible only
        // while isShowButtonPlayFes holds true.
        if ((dirtyFlags & 0x60040200L) != 0) {

                // read viewModel.headerHeight.value == 0 ? true : !viewModel.isShowButtonPlayFes.value
                if (viewModelHeaderHeightIsZero) {
                    hidePlayMusic = true;
                }
            if((dirtyFlags & 0x60040200L) != 0) {
                if(hidePlayMusic) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                btnPlayMusicVisibility = ((hidePlayMusic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x60040200L) != 0) {
            // View updates begin here. Each one is guarded by its own mask, so a view is touched
            // only when one of its inputs changed.
            this.btnPlayMusic.setVisibility(btnPlayMusicVisibility);
        }
        if ((dirtyFlags & 0x48400001L) != 0) {
            // Colours the play button from the primary colour and the playlist text values. Runs
            // on bit 0, 22, 27 or 30.
            com.dalnevan.home.adapter.BindingAdapterKt.bindButtonPlayFesColor(this.btnPlayMusic, styleViewModelPrimaryColorUnbox, styleViewModelPlaylistTextUnbox, styleViewModelPlaylistTextUnbox);
        }
        if ((dirtyFlags & 0x48104000L) != 0) {
            // Sets the root background from the HO primary colour and the optional gradient config
            // Pair.
            com.dalnevan.home.adapter.BindingAdapterKt.bindHOBackground(this.clRoot, styleViewModelHoPrimaryColorUnbox, styleViewModelHoGradientBackgroundConfigValue);
        }
        // One alpha value fades the background, the settings icon and the header together. This
        // mask lacks bit 26, so a listener change alone skips these three calls.
        if ((dirtyFlags & 0x60080000L) != 0) {
            com.dalnevan.home.adapter.BindingAdapterKt.bindAlpha(this.imgBg, viewModelAlphaUnbox);
            com.dalnevan.home.adapter.BindingAdapterKt.bindAlpha(this.imgSetting, viewModelAlphaUnbox);
            com.dalnevan.home.adapter.BindingAdapterKt.bindAlpha(this.layoutHeader, viewModelAlphaUnbox);
        }
        if ((dirtyFlags & 0x48000004L) != 0) {
            // Background image resource, which is 0 when the style model or its value is missing.
            com.dalnevan.home.adapter.BindingAdapterKt.bindImageResource(this.imgBg, styleViewModelHoBgResourceUnbox);
        }
        if ((dirtyFlags & 0x61002000L) != 0) {
            // Scales the background with the bgScaleX and bgScaleY pair.
            com.dalnevan.home.adapter.BindingAdapterKt.bindScale(this.imgBg, viewModelBgScaleXUnbox, viewModelBgScaleYUnbox);
        }
        if ((dirtyFlags & 0x48020000L) != 0) {
            // Logo top margin from the style model; 0 when missing.
            com.dalnevan.home.adapter.BindingAdapterKt.bindMarginTop(this.imgLogo, styleViewModelLogoMarginTopUnbox);
        }
        if ((dirtyFlags & 0x48800020L) != 0) {
            // Logo image and scale type are applied in one call, so they change together.
            com.dalnevan.home.adapter.BindingAdapterKt.bindLogoAndType(this.imgLogo, styleViewModelHoLogoResourceUnbox, styleViewModelLogoScaleTypeValue);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            // The settings icon is GONE whenever the header height is zero.
            this.imgSetting.setVisibility(imgSettingVisibility);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            // Vertical offset of the settings icon from the view model's translateY.
            com.dalnevan.home.adapter.BindingAdapterKt.bindTranslationY(this.imgSetting, viewModelTranslateYUnbox);
        }
        if ((dirtyFlags & 0x58008840L) != 0) {
            // Applies the setting resource, colour, top margin and the status bar height in one
            // call. All four come from the 0x58008840 group.
            com.dalnevan.home.adapter.BindingAdapterKt.bindSettingFes(this.imgSetting, styleViewModelSettingResourceUnbox, styleViewModelSettingColorUnbox, styleViewModelSettingMarginTopUnbox, statusBarHeightUnbox);
        }
        if ((dirtyFlags & 0x64080000L) != 0) {
            // Hands the click listener and the current alpha to the settings icon. A null listener
            // is passed through unchanged.
            com.dalnevan.home.adapter.BindingAdapterKt.bindSettingListener(this.imgSetting, listener, viewModelAlphaUnbox);
        }
        if ((dirtyFlags & 0x60000108L) != 0) {
            // The header scales with the logo scale pair, not the background pair.
            com.dalnevan.home.adapter.BindingAdapterKt.bindScale(this.layoutHeader, viewModelLogoScaleXUnbox, viewModelLogoScaleYUnbox);
        }
        if ((dirtyFlags & 0x60000210L) != 0) {
            // The promoter visibility is set on the child binding's root view, because the include
            // has its own binding.
            this.layoutPromoterV2.getRoot().setVisibility(layoutPromoterV2Visibility);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            // Shows or hides the reset view from the resetMedicalInterview value.
            this.resetView.setVisibility(resetViewVisibility);
        }
        if ((dirtyFlags & 0x44000000L) != 0) {
            // The reset listener is bound again only when the listener variable changes or
            // everything is invalidated.
            com.dalnevan.home.adapter.BindingAdapterKt.bindResetMedicalInterviewListener(this.resetView, listener);
        }
        if ((dirtyFlags & 0x60000402L) != 0) {
            // The home list and the favourite flag go to the RecyclerView helper together.
            com.dalnevan.home.adapter.BindingAdapterKt.bindHomeData(this.rvHomeArtists, viewModelItemsHomeValue, viewModelIsFavoritedUnbox);
        }
        if ((dirtyFlags & 0x60000000L) != 0) {
            // Status bar spacer height from the view model's plain getter; 0 with no view model.
            com.dalnevan.home.adapter.BindingAdapterKt.bindHeight(this.statusBarView, viewModelStatusBarHeight);
        }
        // Child bindings run last, after this layout's own views are updated, so one pass also
        // covers all three includes.
        executeBindingsOn(btnSwitchFes);
        executeBindingsOn(layoutPromoterV2);
        executeBindingsOn(layoutSticky);
    }
    /* flag mapping
        flag 0 (0x1L): styleViewModel.playlistText
        flag 1 (0x2L): viewModel.isFavorited
        flag 2 (0x4L): styleViewModel.hoBgResource
        flag 3 (0x8L): viewModel.logoScaleY
        flag 4 (0x10L): viewModel.isShowPromoterFirstNews
        flag 5 (0x20L): styleViewModel.logoScaleType
        flag 6 (0x40L): styleViewModel.settingColor
        flag 7 (0x80L): layoutSticky
        flag 8 (0x100L): viewModel.logoScaleX
        flag 9 (0x200L): viewModel.headerHeight
        flag 10 (0x400L): viewModel.itemsHome
        flag 11 (0x800L): styleViewModel.settingMarginTop
        flag 12 (0x1000L): layoutPromoterV2
        flag 13 (0x2000L): viewModel.bgScaleY
        flag 14 (0x4000L): styleViewModel.hoPrimaryColor
        flag 15 (0x8000L): styleViewModel.settingResource
        flag 16 (0x10000L): viewModel.translateY
        flag 17 (0x20000L): styleViewModel.logoMarginTop
        flag 18 (0x40000L): viewModel.isShowButtonPlayFes
        flag 19 (0x80000L): viewModel.alpha
        flag 20 (0x100000L): styleViewModel.hoGradientBackgroundConfig
        flag 21 (0x200000L): btnSwitchFes
        flag 22 (0x400000L): styleViewModel.primaryColor
        flag 23 (0x800000L): styleViewModel.hoLogoResource
        flag 24 (0x1000000L): viewModel.bgScaleX
        flag 25 (0x2000000L): viewModel.resetMedicalInterview
        flag 26 (0x4000000L): listener
        flag 27 (0x8000000L): styleViewModel
        flag 28 (0x10000000L): statusBarHeight
        flag 29 (0x20000000L): viewModel
        flag 30 (0x40000000L): null
        flag 31 (0x80000000L): viewModel.headerHeight.value == 0 ? true : !viewModel.isShowPromoterFirstNews.value
        flag 32 (0x100000000L): viewModel.headerHeight.value == 0 ? true : !viewModel.isShowPromoterFirstNews.value
        flag 33 (0x200000000L): viewModel.resetMedicalInterview.value ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): viewModel.resetMedicalInterview.value ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): viewModel.headerHeight.value == 0 ? true : !viewModel.isShowButtonPlayFes.value
        flag 36 (0x1000000000L): viewModel.headerHeight.value == 0 ? true : !viewModel.isShowButtonPlayFes.value
        flag 37 (0x2000000000L): (viewModel.headerHeight.value == 0 ? true : !viewModel.isShowButtonPlayFes.value) ? View.GONE : View.VISIBLE
        flag 38 (0x4000000000L): (viewModel.headerHeight.value == 0 ? true : !viewModel.isShowButtonPlayFes.value) ? View.GONE : View.VISIBLE
        flag 39 (0x8000000000L): viewModel.headerHeight.value == 0 ? View.GONE : View.VISIBLE
        flag 40 (0x10000000000L): viewModel.headerHeight.value == 0 ? View.GONE : View.VISIBLE
        flag 41 (0x20000000000L): (viewModel.headerHeight.value == 0 ? true : !viewModel.isShowPromoterFirstNews.value) ? View.GONE : View.VISIBLE
        flag 42 (0x40000000000L): (viewModel.headerHeight.value == 0 ? true : !viewModel.isShowPromoterFirstNews.value) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
