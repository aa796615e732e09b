/*
 * Declares the time-box layout's five views and the bindable variables for one artist entry:
 * artist text, two flags, a TimeBoxCacheItem, lottery colour and sizes, a scale, a view model and
 * a text colour. Every setter is abstract; the subclass in this package records a dirty bit and
 * requests a rebind. Each getter returns the field as last stored, so the primitive fields read
 * false, 0 or 0f before their setter runs. inflate builds the binding from layout_time_box_artist
 * through ViewDataBinding.inflateInternal with the default binding component.
 */
package com.dalnevan.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.timetable.R;

/**
 * Binding of layout_time_box_artist (written as the data-binding compiler writes it).
 */
public abstract class LayoutTimeBoxArtistBinding extends ViewDataBinding {
  /**
   * Made visible or hidden through bindVisible, based on mIsEnablePriorityArea and the priority
   * label flag of the item's event.
   */
  @NonNull
  public final android.widget.FrameLayout flLotteryApplicationStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timeBoxTextTempForCalculate;

  @NonNull
  public final android.widget.TextView tvLotteryStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTimeBoxArtist;

  @NonNull
  public final android.widget.TextView tvTimeBoxTime;

  /**
   * Text for tvTimeBoxArtist. It is set apart from mItem, so the item does not supply this text.
   */
  @Bindable
  protected java.lang.String mArtistText;

  /**
   * Must be true, together with a non-null item and event, for the lottery status frame to be
   * shown.
   */
  @Bindable
  protected boolean mIsEnablePriorityArea;

  /**
   * Passed with the item's event to bindTimeBoxTime for tvTimeBoxTime.
   */
  @Bindable
  protected boolean mIsShowEndTime;

  @Bindable
  protected com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem mItem;

  @Bindable
  protected int mLotteryStatusTextColor;

  @Bindable
  protected float mLotteryStatusTextSize;

  @Bindable
  protected float mLotteryTimeTextSize;

  /**
   * Paired in bindTextSizeScaled with mLotteryStatusTextSize for tvLotteryStatus and with
   * mLotteryTimeTextSize for tvTimeBoxTime.
   */
  @Bindable
  protected float mScale;

  /**
   * Only its timetable primary colour is read, and it is passed to bindTimeBoxBackground next to
   * the item's colour string.
   */
  @Bindable
  protected com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel mStyle;

  /**
   * Applied to both the artist and the time texts; tvLotteryStatus uses mLotteryStatusTextColor
   * instead.
   */
  @Bindable
  protected int mTextColor;

  protected LayoutTimeBoxArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flLotteryApplicationStatus,
      androidx.appcompat.widget.AppCompatTextView timeBoxTextTempForCalculate,
      android.widget.TextView tvLotteryStatus,
      androidx.appcompat.widget.AppCompatTextView tvTimeBoxArtist,
      android.widget.TextView tvTimeBoxTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLotteryApplicationStatus = flLotteryApplicationStatus;
    this.timeBoxTextTempForCalculate = timeBoxTextTempForCalculate;
    this.tvLotteryStatus = tvLotteryStatus;
    this.tvTimeBoxArtist = tvTimeBoxArtist;
    this.tvTimeBoxTime = tvTimeBoxTime;
  }

  public abstract void setArtistText(@Nullable java.lang.String artistText);

  @Nullable
  public java.lang.String getArtistText() {
    return mArtistText;
  }

  public abstract void setIsEnablePriorityArea(boolean isEnablePriorityArea);

  public boolean getIsEnablePriorityArea() {
    return mIsEnablePriorityArea;
  }

  public abstract void setIsShowEndTime(boolean isShowEndTime);

  public boolean getIsShowEndTime() {
    return mIsShowEndTime;
  }

  public abstract void setItem(@Nullable com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem item);

  @Nullable
  public com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem getItem() {
    return mItem;
  }

  public abstract void setLotteryStatusTextColor(int lotteryStatusTextColor);

  public int getLotteryStatusTextColor() {
    return mLotteryStatusTextColor;
  }

  public abstract void setLotteryStatusTextSize(float lotteryStatusTextSize);

  public float getLotteryStatusTextSize() {
    return mLotteryStatusTextSize;
  }

  public abstract void setLotteryTimeTextSize(float lotteryTimeTextSize);

  public float getLotteryTimeTextSize() {
    return mLotteryTimeTextSize;
  }

  public abstract void setScale(float scale);

  public float getScale() {
    return mScale;
  }

  public abstract void setStyle(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel style);

  @Nullable
  public com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel getStyle() {
    return mStyle;
  }

  public abstract void setTextColor(int textColor);

  public int getTextColor() {
    return mTextColor;
  }

  @NonNull
  public static LayoutTimeBoxArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (LayoutTimeBoxArtistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_time_box_artist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
