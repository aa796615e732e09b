/*
 * Binds one ticket card layout to a HomeTicketV2Model and an ITicketListener. The constructor
 * finds the 22 layout views by slot, passes most of them to the superclass, and schedules a first
 * full bind. setModel and setListener each set one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under a lock and clears them. It reads the model, then
 * its area style, icon style and base style, and pushes the values into the views through
 * BindingAdapterKt helpers and TextViewBindingAdapter. Changes inside an already-set model reach
 * the views only after another setModel or invalidateAll, because onFieldChange never reports a
 * change.
 */
package com.dalnevan.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.home.BR;
import com.dalnevan.home.R;

/**
 * Keeps the four views the superclass constructor does not receive, and the bitmask that decides
 * which parts of executeBindings run.
 */
public class ItemHomeTicketV2BindingImpl extends ItemHomeTicketV2Binding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. Slots 0 to 18 are filled from tags, and slots 19 to 21 from these three ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id itemTricky lands in bindings[19], which the private
        // constructor passes to the superclass as a plain View.
        sViewsWithIds.put(R.id.itemTricky, 19);
        sViewsWithIds.put(R.id.text_mi_status1, 20);
        sViewsWithIds.put(R.id.text_mi_status2, 21);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final com.dalnevan.home.views.CardViewWithShineAnim mboundView18;

    /**
     * The 22 passed to mapBindings is the array size, and it must cover the highest slot used. The
     * highest slot is 21, from sViewsWithIds, so the size is 21 + 1.
     */
    public ItemHomeTicketV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot in the layout, or construction fails with a
     * ClassCastException. The order of arguments to super must match the superclass constructor's
     * parameter order.
     */
    private ItemHomeTicketV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so they end up with a null
        // tag after lookup. The id-only views in slots 19 to 21 are left untouched.
        this.buy.setTag(null);
        this.clTicketArea.setTag(null);
        this.clTicketV2Area.setTag(null);
        this.detailTitle.setTag(null);
        this.guidelineAnim.setTag(null);
        this.history.setTag(null);
        this.historyAlignRight.setTag(null);
        this.historyCenter.setTag(null);
        this.historyGuideline.setTag(null);
        this.mainGuideline.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (com.dalnevan.home.views.CardViewWithShineAnim) bindings[18];
        this.mboundView18.setTag(null);
        this.medicalInterviewView.setTag(null);
        this.txtTicket.setTag(null);
        this.txtTicketAlignRight.setTag(null);
        this.vShadow.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-bind bit so the first executeBindings pushes every value, even if setModel
        // or setListener is never called. In that case the views get the null and zero defaults.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x4. That is enough because 0x4 is inside every
     * mask executeBindings tests (0x7, 0x6 and 0x5). For example, pending flags 0x2 become 0x4,
     * and all three binding blocks still run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning a value has changed since the last
     * executeBindings. The flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for any other id. A
     * value of the wrong type fails the cast with a ClassCastException instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dalnevan.home.interfaces.ITicketListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.dalnevan.home.models.HomeTicketV2Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, so a rebind triggered here sees the new
     * listener. Only the click-handler blocks run for this bit alone.
     */
    @Override
    public void setListener(@Nullable com.dalnevan.home.interfaces.ITicketListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which makes the next executeBindings re-read every model, style and icon-style
     * value. A null model is accepted and binds the defaults.
     */
    @Override
    public void setModel(@Nullable com.dalnevan.home.models.HomeTicketV2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Always returns false because this binding observes no fields. Property changes on objects
     * reached through the model never trigger a rebind by themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock before reading any variable. A setter called
     * while binding is in progress therefore sets a fresh bit and causes another pass, instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.home.interfaces.ITicketListener listener = mListener;
        com.dalnevan.home.models.HomeTicketV2Model model = mModel;
        // These locals keep their defaults (null, false or 0) when the model or a style is null,
        // and those defaults are what reach the views. For example, a null model gives a 0 height
        // to bindHeight and a null title to setText.
        com.dalnevan.home.style.HomeMIStateType modelMiState = null;
        com.dalnevan.home.style.HomeTicketV2AreaStyle homeTicketV2AreaStyleModel = null;
        com.dalnevan.home.style.HomeIconMIStyle iconMIModel = null;
        com.dalnevan.home.style.HomeBaseStyle homeTicketV2AreaStyleModelBaseStyle = null;
        boolean modelShowHistoryAlignRight = false;
        boolean modelShowMedicalInterview = false;
        boolean modelShowHistory = false;
        boolean modelShowHistoryCenter = false;
        boolean modelShowBuy = false;
        java.lang.String modelTextLine1 = null;
        java.lang.String modelTextLine2 = null;
        int historyAlignRightVisibility = 0;
        int historyVisibility = 0;
        int historyCenterVisibility = 0;
        int guidelineAnimVisibility = 0;
        int txtTicketVisibility = 0;
        int txtTicketAlignRightVisibility = 0;
        int homeTicketV2AreaStyleModelBgShadowResource = 0;
        int homeTicketV2AreaStyleModelBuyButtonWidth = 0;
        int homeTicketV2AreaStyleModelMedicalInterviewButtonMarginStart = 0;
        int homeTicketV2AreaStyleModelBuyTitleTextFont = 0;
        int homeTicketV2AreaStyleModelMainResource = 0;
        int homeTicketV2AreaStyleModelTouchBottom = 0;
        int homeTicketV2AreaStyleModelBuyIconMarginStart = 0;
        int homeTicketV2AreaStyleModelBuyTitleBgResource = 0;
        int homeTicketV2AreaStyleModelMedicalInterviewIconAnimationHeight = 0;
        int homeTicketV2AreaStyleModelTitleTextColor = 0;
        int homeTicketV2AreaStyleModelBgResource = 0;
        float homeTicketV2AreaStyleModelHistoryTitleTextSize = 0;
        boolean homeTicketV2AreaStyleModelTitleAlignRight = false;
        int homeTicketV2AreaStyleModelTouchEnd = 0;
        int homeTicketV2AreaStyleModelMedicalInterviewIconContentMarginBottom = 0;
        float homeTicketV2AreaStyleModelTitleTextLetterSpacing = 0;
        int homeTicketV2AreaStyleModelMedicalInterviewIconAnimationWidth = 0;
        int homeTicketV2AreaStyleModelBuyTitleTextColor = 0;
        int homeTicketV2AreaStyleModelMedicalInterviewIconContentMarginTop = 0;
        int homeTicketV2AreaStyleModelHeight = 0;
        int homeTicketV2AreaStyleModelBuyTitleMarginStart = 0;
        float homeTicketV2AreaStyleModelElevation = 0;
        int homeTicketV2AreaStyleModelTitleMarginStart = 0;
        float homeTicketV2AreaStyleModelBuyTitleTextSize = 0;
        java.lang.String homeTicketV2AreaStyleModelHistoryTitle = null;
        int homeTicketV2AreaStyleModelBuyTitleIconResource = 0;
        int homeTicketV2AreaStyleModelTitleMarginEnd = 0;
        java.lang.String homeTicketV2AreaStyleModelBuyTitle = null;
        float homeTicketV2AreaStyleModelMainGuideline = 0;
        int homeTicketV2AreaStyleModelBuyButtonHeight = 0;
        float homeTicketV2AreaStyleModelTitleTextSize = 0;
        float homeTicketV2AreaStyleModelHistoryGuideline = 0;
        int homeTicketV2AreaStyleModelHistoryMarginEnd = 0;
        java.lang.String homeTicketV2AreaStyleModelTitle = null;
        int homeTicketV2AreaStyleModelTouchTop = 0;
        int homeTicketV2AreaStyleModelTouchStart = 0;
        int homeTicketV2AreaStyleModelTitleTextFont = 0;
        int homeTicketV2AreaStyleModelHistoryTitleTextColor = 0;
        int homeTicketV2AreaStyleModelHistoryTitleTextFont = 0;
        int homeTicketV2AreaStyleModelBuyMarginEnd = 0;
        boolean iconMIModelEnableAnim = false;
        float iconMIModelTextSize = 0;
        int iconMIModelBgResource = 0;
        int iconMIModelTextColor = 0;
        int iconMIModelTextFont = 0;
        float iconMIModelGuideAnimPercent = 0;
        int homeTicketV2AreaStyleModelBaseStyleMarginEnd = 0;
        int homeTicketV2AreaStyleModelBaseStyleMarginStart = 0;
        int homeTicketV2AreaStyleModelBaseStyleMarginTop = 0;
        int homeTicketV2AreaStyleModelBaseStyleMarginBottom = 0;

        // Any of the three bits means at least the medical interview state below must be read.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model every show flag stays false. The three history views become
                // GONE, txtTicket stays VISIBLE because titleAlignRight defaults to false, and the
                // style objects stay null.
                if (model != null) {
                    modelShowHistoryAlignRight = model.getShowHistoryAlignRight();
                    homeTicketV2AreaStyleModel = model.getHomeTicketV2AreaStyle();
                    modelShowMedicalInterview = model.getShowMedicalInterview();
                    iconMIModel = model.getHomeIconMIStyle();
                    modelShowHistory = model.getShowHistory();
                    modelShowHistoryCenter = model.getShowHistoryCenter();
                    modelTextLine1 = model.getTextLine1();
                    modelShowBuy = model.getShowBuy();
                    modelTextLine2 = model.getTextLine2();
                }
                dirtyFlags |= modelShowHistoryAlignRight ? 0x40L : 0x20L;
                dirtyFlags |= modelShowHistory ? 0x400L : 0x200L;
                dirtyFlags |= modelShowHistoryCenter ? 0x1000L : 0x800L;

                // Each history view's visibility comes from its own model flag. None of the code
                // here stops two or three of them from being VISIBLE at once.
                historyAlignRightVisibility = modelShowHistoryAlignRight ? View.VISIBLE : View.GONE;
                historyVisibility = modelShowHistory ? View.VISIBLE : View.GONE;
                historyCenterVisibility = modelShowHistoryCenter ? View.VISIBLE : View.GONE;

                // If the area style is null, every area value below keeps its default. The base
                // style also stays null, so the vShadow margins fall back to 0 as well.
                if (homeTicketV2AreaStyleModel != null) {
                    homeTicketV2AreaStyleModelBgShadowResource = homeTicketV2AreaStyleModel.getBgShadowResource();
                    homeTicketV2AreaStyleModelBuyButtonWidth = homeTicketV2AreaStyleModel.getBuyButtonWidth();
                    homeTicketV2AreaStyleModelMedicalInterviewButtonMarginStart = homeTicketV2AreaStyleModel.getMedicalInterviewButtonMarginStart();
                    homeTicketV2AreaStyleModelBuyTitleTextFont = homeTicketV2AreaStyleModel.getBuyTitleTextFont();
                    homeTicketV2AreaStyleModelMainResource = homeTicketV2AreaStyleModel.getMainResource();
                    homeTicketV2AreaStyleModelTouchBottom = homeTicketV2AreaStyleModel.getTouchBottom();
                    homeTicketV2AreaStyleModelBuyIconMarginStart = homeTicketV2AreaStyleModel.getBuyIconMarginStart();
                    homeTicketV2AreaStyleModelBuyTitleBgResource = homeTicketV2AreaStyleModel.getBuyTitleBgResource();
                    homeTicketV2AreaStyleModelMedicalInterviewIconAnimationHeight = homeTicketV2AreaStyleModel.getMedicalInterviewIconAnimationHeight();
                    homeTicketV2AreaStyleModelTitleTextColor = homeTicketV2AreaStyleModel.getTitleTextColor();
                    homeTicketV2AreaStyleModelBgResource = homeTicketV2AreaStyleModel.getBgResource();
                    homeTicketV2AreaStyleModelHistoryTitleTextSize = homeTicketV2AreaStyleModel.getHistoryTitleTextSize();
                    homeTicketV2AreaStyleModelTitleAlignRight = homeTicketV2AreaStyleModel.getTitleAlignRight();
                    homeTicketV2AreaStyleModelTouchEnd = homeTicketV2AreaStyleModel.getTouchEnd();
                    homeTicketV2AreaStyleModelMedicalInterviewIconContentMarginBottom = homeTicketV2AreaStyleModel.getMedicalInterviewIconContentMarginBottom();
                    homeTicketV2AreaStyleModelTitleTextLetterSpacing = homeTicketV2AreaStyleModel.getTitleTextLetterSpacing();
                    homeTicketV2AreaStyleModelMedicalInterviewIconAnimationWidth = homeTicketV2AreaStyleModel.getMedicalInterviewIconAnimationWidth();
                    homeTicketV2AreaStyleModelBuyTitleTextColor = homeTicketV2AreaStyleModel.getBuyTitleTextColor();
                    homeTicketV2AreaStyleModelMedicalInterviewIconContentMarginTop = homeTicketV2AreaStyleModel.getMedicalInterviewIconContentMarginTop();
                    homeTicketV2AreaStyleModelHeight = homeTicketV2AreaStyleModel.getHeight();
                    homeTicketV2AreaStyleModelBuyTitleMarginStart = homeTicketV2AreaStyleModel.getBuyTitleMarginStart();
                    homeTicketV2AreaStyleModelElevation = homeTicketV2AreaStyleModel.getElevation();
                    // The base style is read only here, and its margins are unpacked further down
                    // once the area style has been read.
                    homeTicketV2AreaStyleModelBaseStyle = homeTicketV2AreaStyleModel.getBaseStyle();
                    homeTicketV2AreaStyleModelTitleMarginStart = homeTicketV2AreaStyleModel.getTitleMarginStart();
                    homeTicketV2AreaStyleModelBuyTitleTextSize = homeTicketV2AreaStyleModel.getBuyTitleTextSize();
                    homeTicketV2AreaStyleModelHistoryTitle = homeTicketV2AreaStyleModel.getHistoryTitle();
                    homeTicketV2AreaStyleModelBuyTitleIconResource = homeTicketV2AreaStyleModel.getBuyTitleIconResource();
                    homeTicketV2AreaStyleModelTitleMarginEnd = homeTicketV2AreaStyleModel.getTitleMarginEnd();
                    homeTicketV2AreaStyleModelBuyTitle = homeTicketV2AreaStyleModel.getBuyTitle();
                    homeTicketV2AreaStyleModelMainGuideline = homeTicketV2AreaStyleModel.getMainGuideline();
                    homeTicketV2AreaStyleModelBuyButtonHeight = homeTicketV2AreaStyleModel.getBuyButtonHeight();
                    homeTicketV2AreaStyleModelTitleTextSize = homeTicketV2AreaStyleModel.getTitleTextSize();
                    homeTicketV2AreaStyleModelHistoryGuideline = homeTicketV2AreaStyleModel.getHistoryGuideline();
                    homeTicketV2AreaStyleModelHistoryMarginEnd = homeTicketV2AreaStyleModel.getHistoryMarginEnd();
                    homeTicketV2AreaStyleModelTitle = homeTicketV2AreaStyleModel.getTitle();
                    homeTicketV2AreaStyleModelTouchTop = homeTicketV2AreaStyleModel.getTouchTop();
                    homeTicketV2AreaStyleModelTouchStart = homeTicketV2AreaStyleModel.getTouchStart();
                    homeTicketV2AreaStyleModelTitleTextFont = homeTicketV2AreaStyleModel.getTitleTextFont();
                    homeTicketV2AreaStyleModelHistoryTitleTextColor = homeTicketV2AreaStyleModel.getHistoryTitleTextColor();
                    homeTicketV2AreaStyleModelHistoryTitleTextFont = homeTicketV2AreaStyleModel.getHistoryTitleTextFont();
                    homeTicketV2AreaStyleModelBuyMarginEnd = homeTicketV2AreaStyleModel.getBuyMarginEnd();
                }
                dirtyFlags |= homeTicketV2AreaStyleModelTitleAlignRight ? (0x100L | 0x4000L) : (0x80L | 0x2000L);

                // A null icon style leaves the animation off, so guidelineAnim is GONE and the
                // shine animation is disabled.
                if (iconMIModel != null) {
                    iconMIModelEnableAnim = iconMIModel.getEnableAnim();
                    iconMIModelTextSize = iconMIModel.getTextSize();
                    iconMIModelBgResource = iconMIModel.getBgResource();
                    iconMIModelTextColor = iconMIModel.getTextColor();
                    iconMIModelTextFont = iconMIModel.getTextFont();
                    iconMIModelGuideAnimPercent = iconMIModel.getGuideAnimPercent();
                }
                dirtyFlags |= iconMIModelEnableAnim ? 0x10L : 0x8L;

                // the title is shown either left-aligned or right-aligned, never both
                txtTicketAlignRightVisibility = homeTicketV2AreaStyleModelTitleAlignRight ? View.VISIBLE : View.GONE;
                txtTicketVisibility = homeTicketV2AreaStyleModelTitleAlignRight ? View.GONE : View.VISIBLE;
                // The same enableAnim value also drives bindShineAnimEnable on mboundView18. The
                // guideline and the animation are therefore shown or hidden together.
                guidelineAnimVisibility = iconMIModelEnableAnim ? View.VISIBLE : View.GONE;

                // These four margins go only to vShadow. They are 0 when either the area style or
                // its base style is null.
                if (homeTicketV2AreaStyleModelBaseStyle != null) {
                    homeTicketV2AreaStyleModelBaseStyleMarginEnd = homeTicketV2AreaStyleModelBaseStyle.getMarginEnd();
                    homeTicketV2AreaStyleModelBaseStyleMarginStart = homeTicketV2AreaStyleModelBaseStyle.getMarginStart();
                    homeTicketV2AreaStyleModelBaseStyleMarginTop = homeTicketV2AreaStyleModelBaseStyle.getMarginTop();
                    homeTicketV2AreaStyleModelBaseStyleMarginBottom = homeTicketV2AreaStyleModelBaseStyle.getMarginBottom();
                }
            }
            // Read outside the model-only block so that a listener-only change (flags 0x1) still
            // passes the current state to the medical interview click handler at the end.
            if (model != null) {
                modelMiState = model.getMiState();
            }
        }
        // Runs when the model changed or on a full bind, and re-applies every appearance value in
        // one pass. Skipping it on a listener-only change leaves these views as they were last
        // bound.
        if ((dirtyFlags & 0x6L) != 0) {
                com.dalnevan.home.adapter.BindingAdapterKt.bindBackgroundResource(this.buy, homeTicketV2AreaStyleModelBuyTitleBgResource);
                com.dalnevan.home.adapter.BindingAdapterKt.bindHeight(this.buy, homeTicketV2AreaStyleModelBuyButtonHeight);
                com.dalnevan.home.adapter.BindingAdapterKt.bindWidth(this.buy, homeTicketV2AreaStyleModelBuyButtonWidth);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginEnd(this.buy, homeTicketV2AreaStyleModelBuyMarginEnd);
                // Receives the whole area style object, possibly null, together with the showBuy
                // and showMedicalInterview flags. The card height is therefore set by that helper,
                // not by a single style field.
                com.dalnevan.home.adapter.BindingAdapterKt.bindItemTicketHeight(this.clTicketArea, homeTicketV2AreaStyleModel, modelShowBuy, modelShowMedicalInterview);
                com.dalnevan.home.adapter.BindingAdapterKt.bindBackgroundResource(this.clTicketV2Area, homeTicketV2AreaStyleModelBgResource);
                TextViewBindingAdapter.setText(this.detailTitle, homeTicketV2AreaStyleModelBuyTitle);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginStart(this.detailTitle, homeTicketV2AreaStyleModelBuyTitleMarginStart);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.detailTitle, homeTicketV2AreaStyleModelBuyTitleTextColor);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextFont(this.detailTitle, homeTicketV2AreaStyleModelBuyTitleTextFont);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextSize(this.detailTitle, homeTicketV2AreaStyleModelBuyTitleTextSize);
                this.guidelineAnim.setVisibility(guidelineAnimVisibility);
                com.dalnevan.home.adapter.BindingAdapterKt.bindLayoutConstraintGuidePercent(this.guidelineAnim, iconMIModelGuideAnimPercent);
                // The same history title text, colour, font and size go to all three history
                // views. Only their visibility, set from the separate model flags, decides which
                // ones appear.
                TextViewBindingAdapter.setText(this.history, homeTicketV2AreaStyleModelHistoryTitle);
                this.history.setVisibility(historyVisibility);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.history, homeTicketV2AreaStyleModelHistoryTitleTextColor);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextFont(this.history, homeTicketV2AreaStyleModelHistoryTitleTextFont);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextSize(this.history, homeTicketV2AreaStyleModelHistoryTitleTextSize);
                // The four touch values are applied identically to each history view. A change to
                // one touch field affects all three.
                com.dalnevan.home.adapter.BindingAdapterKt.bindTouchArea(this.history, homeTicketV2AreaStyleModelTouchStart, homeTicketV2AreaStyleModelTouchTop, homeTicketV2AreaStyleModelTouchEnd, homeTicketV2AreaStyleModelTouchBottom);
                TextViewBindingAdapter.setText(this.historyAlignRight, homeTicketV2AreaStyleModelHistoryTitle);
                this.historyAlignRight.setVisibility(historyAlignRightVisibility);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginEnd(this.historyAlignRight, homeTicketV2AreaStyleModelHistoryMarginEnd);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.historyAlignRight, homeTicketV2AreaStyleModelHistoryTitleTextColor);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextFont(this.historyAlignRight, homeTicketV2AreaStyleModelHistoryTitleTextFont);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextSize(this.historyAlignRight, homeTicketV2AreaStyleModelHistoryTitleTextSize);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTouchArea(this.historyAlignRight, homeTicketV2AreaStyleModelTouchStart, homeTicketV2AreaStyleModelTouchTop, homeTicketV2AreaStyleModelTouchEnd, homeTicketV2AreaStyleModelTouchBottom);
                TextViewBindingAdapter.setText(this.historyCenter, homeTicketV2AreaStyleModelHistoryTitle);
                this.historyCenter.setVisibility(historyCenterVisibility);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.historyCenter, homeTicketV2AreaStyleModelHistoryTitleTextColor);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextFont(this.historyCenter, homeTicketV2AreaStyleModelHistoryTitleTextFont);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextSize(this.historyCenter, homeTicketV2AreaStyleModelHistoryTitleTextSize);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTouchArea(this.historyCenter, homeTicketV2AreaStyleModelTouchStart, homeTicketV2AreaStyleModelTouchTop, homeTicketV2AreaStyleModelTouchEnd, homeTicketV2AreaStyleModelTouchBottom);
                // Guideline positions come from style fields as given. For example, a main
                // guideline value of 0.5 is passed unchanged to bindLayoutConstraintGuidePercent.
                com.dalnevan.home.adapter.BindingAdapterKt.bindLayoutConstraintGuidePercent(this.historyGuideline, homeTicketV2AreaStyleModelHistoryGuideline);
                com.dalnevan.home.adapter.BindingAdapterKt.bindLayoutConstraintGuidePercent(this.mainGuideline, homeTicketV2AreaStyleModelMainGuideline);
                com.dalnevan.home.adapter.BindingAdapterKt.bindImageResource(this.mainImage, homeTicketV2AreaStyleModelMainResource);
                com.dalnevan.home.adapter.BindingAdapterKt.bindImageResource(this.mboundView13, homeTicketV2AreaStyleModelBuyTitleIconResource);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginStart(this.mboundView13, homeTicketV2AreaStyleModelBuyIconMarginStart);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginStart(this.mboundView14, homeTicketV2AreaStyleModelMedicalInterviewButtonMarginStart);
                // The show flag, both text lines and the icon text style are passed together, so
                // this helper sees the whole button state in a single call.
                com.dalnevan.home.adapter.BindingAdapterKt.bindMIButton(this.mboundView14, modelShowMedicalInterview, modelTextLine1, modelTextLine2, iconMIModelTextColor, iconMIModelTextFont, iconMIModelTextSize);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginBottom(this.mboundView16, homeTicketV2AreaStyleModelMedicalInterviewIconContentMarginBottom);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginTop(this.mboundView16, homeTicketV2AreaStyleModelMedicalInterviewIconContentMarginTop);
                com.dalnevan.home.adapter.BindingAdapterKt.bindShineAnimEnable(this.mboundView18, iconMIModelEnableAnim);
                com.dalnevan.home.adapter.BindingAdapterKt.bindHeight(this.mboundView18, homeTicketV2AreaStyleModelMedicalInterviewIconAnimationHeight);
                com.dalnevan.home.adapter.BindingAdapterKt.bindWidth(this.mboundView18, homeTicketV2AreaStyleModelMedicalInterviewIconAnimationWidth);
                com.dalnevan.home.adapter.BindingAdapterKt.bindImageResource(this.medicalInterviewView, iconMIModelBgResource);
                // The title goes to both txtTicket and txtTicketAlignRight. txtTicket gets a start
                // margin, the right-aligned copy gets an end margin, and the visibilities computed
                // above show exactly one of them.
                TextViewBindingAdapter.setText(this.txtTicket, homeTicketV2AreaStyleModelTitle);
                this.txtTicket.setVisibility(txtTicketVisibility);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginStart(this.txtTicket, homeTicketV2AreaStyleModelTitleMarginStart);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.txtTicket, homeTicketV2AreaStyleModelTitleTextColor);
                com.dalnevan.home.adapter.BindingAdapterKt.bindLetterSpacing(this.txtTicket, homeTicketV2AreaStyleModelTitleTextLetterSpacing);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextFont(this.txtTicket, homeTicketV2AreaStyleModelTitleTextFont);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextSize(this.txtTicket, homeTicketV2AreaStyleModelTitleTextSize);
                TextViewBindingAdapter.setText(this.txtTicketAlignRight, homeTicketV2AreaStyleModelTitle);
                this.txtTicketAlignRight.setVisibility(txtTicketAlignRightVisibility);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginEnd(this.txtTicketAlignRight, homeTicketV2AreaStyleModelTitleMarginEnd);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextColorInt(this.txtTicketAlignRight, homeTicketV2AreaStyleModelTitleTextColor);
                com.dalnevan.home.adapter.BindingAdapterKt.bindLetterSpacing(this.txtTicketAlignRight, homeTicketV2AreaStyleModelTitleTextLetterSpacing);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextFont(this.txtTicketAlignRight, homeTicketV2AreaStyleModelTitleTextFont);
                com.dalnevan.home.adapter.BindingAdapterKt.bindTextSize(this.txtTicketAlignRight, homeTicketV2AreaStyleModelTitleTextSize);
                // vShadow takes its height from the area style and its four margins from the base
                // style. The elevation and shadow background below come from the area style as
                // well.
                com.dalnevan.home.adapter.BindingAdapterKt.bindHeight(this.vShadow, homeTicketV2AreaStyleModelHeight);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginBottom(this.vShadow, homeTicketV2AreaStyleModelBaseStyleMarginBottom);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginEnd(this.vShadow, homeTicketV2AreaStyleModelBaseStyleMarginEnd);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginStart(this.vShadow, homeTicketV2AreaStyleModelBaseStyleMarginStart);
                com.dalnevan.home.adapter.BindingAdapterKt.bindMarginTop(this.vShadow, homeTicketV2AreaStyleModelBaseStyleMarginTop);
                com.dalnevan.home.adapter.BindingAdapterKt.bindElevation(this.vShadow, homeTicketV2AreaStyleModelElevation);
                // The shadow background helper also receives showBuy, so changing that model flag
                // can change the shadow even when the resource id is the same.
                com.dalnevan.home.adapter.BindingAdapterKt.bindBackgroundResourceTicket(this.vShadow, homeTicketV2AreaStyleModelBgShadowResource, modelShowBuy);
        }
        // Mask 0x5 means the listener changed or a full bind was requested. A model-only change
        // (0x2) leaves these click bindings in place.
        if ((dirtyFlags & 0x5L) != 0) {
                com.dalnevan.home.adapter.BindingAdapterKt.bindOnBuyClicked(this.buy, listener);
                // The three history views get the same listener through the same helper, so a tap
                // on whichever one is visible goes to one handler.
                com.dalnevan.home.adapter.BindingAdapterKt.bindHistoryV2Clicked(this.history, listener);
                com.dalnevan.home.adapter.BindingAdapterKt.bindHistoryV2Clicked(this.historyAlignRight, listener);
                com.dalnevan.home.adapter.BindingAdapterKt.bindHistoryV2Clicked(this.historyCenter, listener);
        }
        // Mask 0x7 makes this run on any change, because the handler depends on the listener and
        // on the model's state. For example, flags 0x2 skip the block above but still rebind here
        // with the new state.
        if ((dirtyFlags & 0x7L) != 0) {
                com.dalnevan.home.adapter.BindingAdapterKt.bindOnMedicalInterviewClicked(this.medicalInterviewView, listener, modelMiState);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs. All reads and writes after construction go through the lock on this
     * instance.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
