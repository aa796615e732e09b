/*
 * Declares the typed binding for the item_stage_artist layout. It exposes thirteen non-null view
 * references and five bindable variables: view model, listener, artist, event and style. Setters
 * are abstract and left to the concrete binding, while getters return the protected fields those
 * setters write. The static inflate and bind factories pass the layout id to ViewDataBinding and
 * cast the result to this type. The overloads without a binding component use DataBindingUtil's
 * default component.
 */
package com.dalnevan.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.dataMapper.models.Artist;
import com.dalnevan.dataMapper.models.Event;
import com.dalnevan.map.R;
import com.dalnevan.map.view.bottomView.listener.IArtistClickListener;
import com.dalnevan.map.view.stageDetail.style.StageMapDetailViewStyle;
import com.dalnevan.map.view.stageDetail.view.artist.StageArtistAdapter;

/**
 * The view fields are final and assigned once in the constructor, so they point at the same views
 * for the life of the binding.
 */
public abstract class ItemStageArtistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSlideShowContainer;

  @NonNull
  public final ImageButton ibNumberedTicket;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSlideShow;

  @NonNull
  public final ConstraintLayout lnSlideShowText;

  @NonNull
  public final RelativeLayout rlArtistContainer;

  @NonNull
  public final RelativeLayout rlLotteryApplicationWinStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFakeAnimation;

  @NonNull
  public final View vGradient;

  @NonNull
  public final View vGradientBottom;

  @NonNull
  public final View viewMarginEnd;

  /**
   * These are written by subclass setters; each getter returns the last value set, or null before
   * any set.
   */
  @Bindable
  protected StageArtistAdapter.StageArtistViewHolder.ViewModel mViewModel;

  @Bindable
  protected IArtistClickListener mListener;

  @Bindable
  protected Artist mArtist;

  @Bindable
  protected Event mEvent;

  @Bindable
  protected StageMapDetailViewStyle mStyle;

  /**
   * _localFieldCount is passed on as the number of observable slots the concrete binding may
   * register.
   */
  protected ItemStageArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSlideShowContainer, ImageButton ibNumberedTicket, ImageView ivPlay,
      ImageView ivSlideShow, ConstraintLayout lnSlideShowText, RelativeLayout rlArtistContainer,
      RelativeLayout rlLotteryApplicationWinStatus, TextView tvCancel, TextView tvTitle,
      View vFakeAnimation, View vGradient, View vGradientBottom, View viewMarginEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSlideShowContainer = clSlideShowContainer;
    this.ibNumberedTicket = ibNumberedTicket;
    this.ivPlay = ivPlay;
    this.ivSlideShow = ivSlideShow;
    this.lnSlideShowText = lnSlideShowText;
    this.rlArtistContainer = rlArtistContainer;
    this.rlLotteryApplicationWinStatus = rlLotteryApplicationWinStatus;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vFakeAnimation = vFakeAnimation;
    this.vGradient = vGradient;
    this.vGradientBottom = vGradientBottom;
    this.viewMarginEnd = viewMarginEnd;
  }

  public abstract void setViewModel(@Nullable StageArtistAdapter.StageArtistViewHolder.ViewModel viewModel);

  @Nullable
  public StageArtistAdapter.StageArtistViewHolder.ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IArtistClickListener listener);

  @Nullable
  public IArtistClickListener getListener() {
    return mListener;
  }

  public abstract void setArtist(@Nullable Artist artist);

  @Nullable
  public Artist getArtist() {
    return mArtist;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  public abstract void setStyle(@Nullable StageMapDetailViewStyle style);

  @Nullable
  public StageMapDetailViewStyle getStyle() {
    return mStyle;
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemStageArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStageArtistBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
    // Uses the item_stage_artist layout id with a null root and attachToRoot false.
    return (ItemStageArtistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_stage_artist, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemStageArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStageArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root as well.
    return (ItemStageArtistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_stage_artist, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemStageArtistBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStageArtistBinding bind(@NonNull View view, Object _bindingComponent) {
    // Passes the layout id so the library builds the binding that matches item_stage_artist.
    return (ItemStageArtistBinding)bind(_bindingComponent, view, R.layout.item_stage_artist);
  }
}
