/*
 * Binds a listener, an artist, an event, a style and a view model onto a stage artist row. It also
 * observes three LiveData values from the view model: the play button icon, the fixed blur panel
 * content and the no-artist placeholder. Bits 0x1–0x4 mark LiveData changes, 0x8–0x80 mark setter
 * calls, and 0x100 marks a full invalidation. executeBindings takes and clears the bits under the
 * lock, reads only values whose masks intersect them, and moves the three LiveData observers to
 * the current objects. Each adapter call is guarded by a mask of exactly the bits its inputs
 * depend on.
 */
package com.dalnevan.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.map.BR;
import com.dalnevan.map.R;

public class ItemStageArtistBindingImpl extends ItemStageArtistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are found by id rather than by tag, in fixed slots 10–13. These are the ones
        // left out of the setTag(null) calls below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_gradient_bottom, 10);
        sViewsWithIds.put(R.id.v_fake_animation, 11);
        sViewsWithIds.put(R.id.ln_slide_show_text, 12);
        sViewsWithIds.put(R.id.view_margin_end, 13);
    }
    /**
     * Slot 9 has no public field in the base class, so this binding keeps its own reference to it.
     */
    @NonNull
    private final android.widget.TextView tvFixedBlurPanel;

    public ItemStageArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0–9 come from binding tags and 10–13 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemStageArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three LiveData slots used by
        // updateLiveDataRegistration and by onFieldChange cases 0–2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Clears the binding tags on tag-located views only; id-located views keep their tags.
        this.clSlideShowContainer.setTag(null);
        this.ibNumberedTicket.setTag(null);
        this.ivPlay.setTag(null);
        this.ivSlideShow.setTag(null);
        this.tvFixedBlurPanel = (android.widget.TextView) bindings[9];
        this.tvFixedBlurPanel.setTag(null);
        this.rlArtistContainer.setTag(null);
        this.rlLotteryApplicationWinStatus.setTag(null);
        this.tvCancel.setTag(null);
        this.tvTitle.setTag(null);
        this.vGradient.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 drops any other bits. Every mask in executeBindings contains
                // 0x100, so the whole pass runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including a LiveData bit, is still unapplied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A wrong-typed non-null value fails
        // on its cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dalnevan.map.view.bottomView.listener.IArtistClickListener) variable);
        }
        else if (BR.artist == variableId) {
            setArtist((com.dalnevan.dataMapper.models.Artist) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.dalnevan.dataMapper.models.Event) variable);
        }
        else if (BR.style == variableId) {
            setStyle((com.dalnevan.map.view.stageDetail.style.StageMapDetailViewStyle) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalnevan.map.view.stageDetail.view.artist.StageArtistAdapter.StageArtistViewHolder.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dalnevan.map.view.bottomView.listener.IArtistClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 feeds the click adapters through masks 0x118, 0x128 and 0x158.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setArtist(@Nullable com.dalnevan.dataMapper.models.Artist Artist) {
        this.mArtist = Artist;
        synchronized(this) {
            // Bit 0x10 covers every read from artist: image, canPlay and the click bindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.artist);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.dalnevan.dataMapper.models.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x20 drives the event id read and the lottery adapters.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.dalnevan.map.view.stageDetail.style.StageMapDetailViewStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x40 drives the font, size and gradient adapters and the dialog style passed to
            // the play click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnevan.map.view.stageDetail.view.artist.StageArtistAdapter.StageArtistViewHolder.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 re-reads all three LiveData objects, because the view model may hold
            // different instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true asks the
        // library to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayButtonIcon((com.dalnevan.style_center.helpers.ResourceStyleLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFixedBlurPanelContent((com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNoArtistPlaceholder((com.dalnevan.style_center.helpers.ResourceStyleLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayButtonIcon(com.dalnevan.style_center.helpers.ResourceStyleLiveData<java.lang.Integer> ViewModelPlayButtonIcon, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFixedBlurPanelContent(com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> ViewModelFixedBlurPanelContent, int fieldId) {
        // Marks bit 0x2, so the next pass re-reads the panel value and calls bindTextColorInt.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoArtistPlaceholder(com.dalnevan.style_center.helpers.ResourceStyleLiveData<java.lang.Integer> ViewModelNoArtistPlaceholder, int fieldId) {
        // Marks bit 0x4, which re-runs the image binding together with the artist image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear is done under the lock, so changes that arrive mid-bind set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.map.view.bottomView.listener.IArtistClickListener listener = mListener;
        com.dalnevan.dataMapper.models.Artist artist = mArtist;
        // Every local keeps its default when its source is null: null boxed Integers, false, 0,
        // 0f, or a null reference.
        java.lang.Integer viewModelNoArtistPlaceholderGetValue = null;
        boolean artistCanPlay = false;
        int artistCanPlayViewVISIBLEViewGONE = 0;
        java.lang.String artistImage = null;
        com.dalnevan.dataMapper.models.Event event = mEvent;
        int eventEventId = 0;
        com.dalnevan.map.view.stageDetail.style.StageMapDetailViewStyle style = mStyle;
        com.dalnevan.map.view.stageDetail.view.artist.StageArtistAdapter.StageArtistViewHolder.ViewModel viewModel = mViewModel;
        int styleStageArtistItemTextCancelFont = 0;
        java.lang.Integer viewModelPlayButtonIconGetValue = null;
        com.dalnevan.style_center.helpers.StyleMutableLiveData<java.lang.Integer> viewModelFixedBlurPanelContent = null;
        java.lang.Integer viewModelFixedBlurPanelContentGetValue = null;
        com.dalnevan.style_center.helpers.ResourceStyleLiveData<java.lang.Integer> viewModelNoArtistPlaceholder = null;
        com.dalnevan.style_center.helpers.ResourceStyleLiveData<java.lang.Integer> viewModelPlayButtonIcon = null;
        com.dalnevan.common.dialog.DialogStyle styleDialogStyle = null;
        float styleStageArtistItemTextCancelSize = 0f;
        int styleStageArtistGradientColor = 0;
        int styleStageArtistItemTextTitleFont = 0;

        // 0x1dc groups every bit that needs a value from artist.
        if ((dirtyFlags & 0x1dcL) != 0) {
                // 0x194 covers invalidation, the view model, the artist and the placeholder,
                // matching the inputs of bindImageFromUrl below.
                if ((dirtyFlags & 0x194L) != 0) {

                        if (artist != null) {
                            // read artist.image
                            artistImage = artist.getImage();
                        }
                }
                if ((dirtyFlags & 0x110L) != 0) {

                        if (artist != null) {
                            // read artist.canPlay
                            artistCanPlay = artist.getCanPlay();
                        }
                    // Records in the local copy which side of canPlay was taken: 0x400 when true,
                    // 0x200 when false. The field is left untouched.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(artistCanPlay) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read artist.canPlay ? View.VISIBLE : View.GONE
                        artistCanPlayViewVISIBLEViewGONE = (artistCanPlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        if ((dirtyFlags & 0x1a8L) != 0) {
            // The event id is read under 0x128 because bindOnNumberedTicketClick needs it together
            // with the listener. It stays 0 when event is null.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (event != null) {
                        // read event.eventId
                        eventEventId = event.getEventId();
                    }
            }
        }
        if ((dirtyFlags & 0x158L) != 0) {
            // The fonts, the cancel size and the gradient color are read only for style changes or
            // invalidation (0x140).
            if ((dirtyFlags & 0x140L) != 0) {

                    if (style != null) {
                        // read style text sizes, fonts and gradient color
                        styleStageArtistItemTextCancelSize = style.getStageArtistItemTextCancelSize();
                        styleStageArtistGradientColor = style.getStageArtistGradientColor();
                        styleStageArtistItemTextCancelFont = style.getStageArtistItemTextCancelFont();
                        styleStageArtistItemTextTitleFont = style.getStageArtistItemTextTitleFont();
                    }
            }

                    // dialogStyle is read under the wider 0x158 because the play click adapter
                    // also depends on the listener and the artist.
                    if (style != null) {
                        // read style.dialogStyle
                        styleDialogStyle = style.getDialogStyle();
                    }
        }
        if ((dirtyFlags & 0x1b7L) != 0) {
            // 0x181 means invalidation, a new view model or a play icon change.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playButtonIcon
                        viewModelPlayButtonIcon = viewModel.getPlayButtonIcon();
                    }
                // Moves the slot 0 observer to the current LiveData, or clears the slot when it is
                // null. Later value changes then reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelPlayButtonIcon);


                    // getValue may be null when no value has been set; safeUnbox later turns that
                    // into 0.
                    if (viewModelPlayButtonIcon != null) {
                        // read viewModel.playButtonIcon.getValue()
                        viewModelPlayButtonIconGetValue = viewModelPlayButtonIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fixedBlurPanelContent
                        viewModelFixedBlurPanelContent = viewModel.getFixedBlurPanelContent();
                    }
                // Slot 1 tracks the panel LiveData, so its changes set bit 0x2.
                updateLiveDataRegistration(1, viewModelFixedBlurPanelContent);


                    if (viewModelFixedBlurPanelContent != null) {
                        // read viewModel.fixedBlurPanelContent.getValue()
                        viewModelFixedBlurPanelContentGetValue = viewModelFixedBlurPanelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x194L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noArtistPlaceholder
                        viewModelNoArtistPlaceholder = viewModel.getNoArtistPlaceholder();
                    }
                // Slot 2 tracks the placeholder LiveData, so its changes set bit 0x4.
                updateLiveDataRegistration(2, viewModelNoArtistPlaceholder);


                    if (viewModelNoArtistPlaceholder != null) {
                        // read viewModel.noArtistPlaceholder.getValue()
                        viewModelNoArtistPlaceholderGetValue = viewModelNoArtistPlaceholder.getValue();
                    }
            }
        }
        // Re-binds the open-detail click whenever the listener or the artist changes (0x8 | 0x10 |
        // 0x100).
        if ((dirtyFlags & 0x118L) != 0) {

            com.dalnevan.map.adapter.BindingAdapterKt.bindOnClickOpenArtistDetail(this.clSlideShowContainer, listener, artist);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Receives the whole event and view model, either of which may be null.
            com.dalnevan.map.adapter.BindingAdapterKt.bindBgTicketLotteryWinState(this.ibNumberedTicket, event, viewModel);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // Example: with event null, eventEventId is 0, and that 0 is what the click binding
            // receives.
            com.dalnevan.map.adapter.BindingAdapterKt.bindOnNumberedTicketClick(this.ibNumberedTicket, listener, eventEventId);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The visibility was computed only under 0x110, the same mask that guards this call.
            this.ivPlay.setVisibility(artistCanPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // safeUnbox maps a null icon value to 0 before it reaches the adapter.
            com.dalnevan.map.adapter.BindingAdapterKt.bindBackgroundResource(this.ivPlay, androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayButtonIconGetValue));
        }
        if ((dirtyFlags & 0x158L) != 0) {

            // vFakeAnimation is passed in directly; it is an id-located view that is never cleared
            // or bound elsewhere.
            com.dalnevan.map.adapter.BindingAdapterKt.bindOnClickArtistPlay(this.ivPlay, listener, artist, styleDialogStyle, this.vFakeAnimation);
        }
        if ((dirtyFlags & 0x194L) != 0) {

            // The placeholder resource comes from LiveData and falls back to 0 when it is null.
            com.dalnevan.map.adapter.BindingAdapterKt.bindImageFromUrl(this.ivSlideShow, artistImage, androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoArtistPlaceholderGetValue));
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null panel value becomes 0 through safeUnbox.
            com.dalnevan.map.adapter.BindingAdapterKt.bindTextColorInt(this.tvFixedBlurPanel, androidx.databinding.ViewDataBinding.safeUnbox(viewModelFixedBlurPanelContentGetValue));
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Depends only on event and invalidation (0x120).
            com.dalnevan.map.adapter.BindingAdapterKt.bindShowLotteryWinStatusView(this.rlLotteryApplicationWinStatus, event);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // All four style adapters run together on 0x140, using the zero defaults when style is
            // null.
            com.dalnevan.map.adapter.BindingAdapterKt.bindingTextFont(this.tvCancel, styleStageArtistItemTextCancelFont);
            com.dalnevan.map.adapter.BindingAdapterKt.bindingTextSize(this.tvCancel, styleStageArtistItemTextCancelSize);
            com.dalnevan.map.adapter.BindingAdapterKt.bindingTextFont(this.tvTitle, styleStageArtistItemTextTitleFont);
            com.dalnevan.map.adapter.BindingAdapterKt.setGradientResourceColorResource(this.vGradient, styleStageArtistGradientColor);
        }
    }
    /**
     * Starts all ones, but the constructor's invalidateAll replaces it with 0x100 before the first
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playButtonIcon
        flag 1 (0x2L): viewModel.fixedBlurPanelContent
        flag 2 (0x4L): viewModel.noArtistPlaceholder
        flag 3 (0x8L): listener
        flag 4 (0x10L): artist
        flag 5 (0x20L): event
        flag 6 (0x40L): style
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): artist.canPlay ? View.VISIBLE : View.GONE
        flag 10 (0x400L): artist.canPlay ? View.VISIBLE : View.GONE
    flag mapping end*/
}
