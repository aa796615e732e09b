/*
 * Implements FragmentWebviewBinding by recording what changed as bits in mDirtyFlags: 0x1 for the
 * headerTitle LiveData, 0x2 for style, 0x4 for viewModel and 0x8 for a full refresh. setStyle,
 * setViewModel and onFieldChange set these bits and ask for a rebind. executeBindings then takes
 * and clears the bits under the object's lock. It applies the style's colours to the root layout
 * and the toolbar, and puts the current value of the view model's headerTitle LiveData on the
 * toolbar as its title.
 */
package com.dalnevan.appPattern.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.appPattern.BR;
import com.dalnevan.appPattern.R;
import com.dalnevan.webView.style.WebViewStyle;
import com.dalnevan.webView.viewModels.WebViewViewModel;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array filled by mapBindings: wv_main goes to
        // 2 and pg_loading to 3. Slot 0 is the root and slot 1 the toolbar; neither is listed,
        // because both are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_main, 2);
        sViewsWithIds.put(R.id.pg_loading, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-slot array, one slot per view the
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves one observable slot, number 0, which executeBindings
        // uses for the headerTitle LiveData.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[3]
            , (Toolbar) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags used to find these views during mapBindings are cleared once the views
        // are stored.
        this.mboundView0.setTag(null);
        this.wvHeader.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still runs both branches of executeBindings, because 0x8 is
                // part of the style mask 0xa (0x8|0x2) and of the title mask 0xd (0x8|0x4|0x1).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means some input has changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave both fields untouched and return false, so the caller can
        // tell the id belongs to no variable here.
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((WebViewStyle) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable WebViewStyle Style) {
        // Bit 0x2 matches only the mask 0xa, so a new style recolours the views and leaves the
        // title alone.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    public void setViewModel(@Nullable WebViewViewModel ViewModel) {
        // Bit 0x4 matches only the mask 0xd, so a new view model makes executeBindings fetch its
        // headerTitle, register it again and reset the title.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered through updateLiveDataRegistration(0, ...); no other
        // slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        // A change reported under any id other than BR._all sets no bit and returns false, so no
        // rebind follows.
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
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int styleHeaderTextColor = 0;
        int styleBgColor = 0;
        WebViewStyle style = mStyle;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeaderTitle = null;
        java.lang.String viewModelHeaderTitleGetValue = null;
        int styleHeaderColor = 0;
        WebViewViewModel viewModel = mViewModel;

        // Runs on a style change (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null style all three colours stay 0; setTitleTextColor reads 0 as a fully
                // transparent colour.
                if (style != null) {
                    // read style.headerTextColor
                    styleHeaderTextColor = style.getHeaderTextColor();
                    // read style.bgColor
                    styleBgColor = style.getBgColor();
                    // read style.headerColor
                    styleHeaderColor = style.getHeaderColor();
                }
        }
        // Runs on a title change (0x1), a view model change (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.headerTitle
                    viewModelHeaderTitle = viewModel.getHeaderTitle();
                }
                // Called even when viewModelHeaderTitle is null, so a LiveData left from an
                // earlier view model stops being observed.
                updateLiveDataRegistration(0, viewModelHeaderTitle);


                // The title stays null when there is no view model, no LiveData or no value yet;
                // setTitle(null) then clears the header.
                if (viewModelHeaderTitle != null) {
                    // read viewModel.headerTitle.getValue()
                    viewModelHeaderTitleGetValue = viewModelHeaderTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.mboundView0, styleBgColor);
            // The root and the toolbar both take their background from the style, and the toolbar
            // takes its title colour from it too.
            com.dalnevan.setting.adapter.BindingAdapterKt.bindBgColorInt(this.wvHeader, styleHeaderColor);
            this.wvHeader.setTitleTextColor(styleHeaderTextColor);
        }
        // Uses the same mask as the read above, so the title is only set in a pass that also
        // fetched it.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.wvHeader.setTitle(viewModelHeaderTitleGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTitle
        flag 1 (0x2L): style
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
