/*
 * Declares typed fields for a block's bottom sheet: its action buttons, a lottery row and text
 * labels for name, cancellation, time and stage. It also declares three bindable inputs: the Event
 * shown, a bottom-sheet style and an end-time switch. Each setter is abstract so a subclass
 * decides how the inputs reach the views, and each getter only returns the stored field.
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
 * Binding of layout_block_bottom_sheet (written as the data-binding compiler writes it).
 */
public abstract class LayoutBlockBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBlockApplyLottery;

  @NonNull
  public final android.widget.Button btnBlockArtistDetail;

  @NonNull
  public final android.widget.Button btnBlockClose;

  @NonNull
  public final android.widget.Button btnBlockLotteryQA;

  @NonNull
  public final android.widget.Button btnBlockNumberedTicket;

  @NonNull
  public final android.widget.Button btnBlockPlay;

  @NonNull
  public final android.widget.Button btnBlockWatch;

  /**
   * A container rather than a single control, so its children are reached through the layout
   * itself.
   */
  @NonNull
  public final android.widget.LinearLayout llBlockLottery;

  @NonNull
  public final android.widget.TextView tvBlockArtistName;

  @NonNull
  public final android.widget.TextView tvBlockCancelled;

  @NonNull
  public final android.widget.TextView tvBlockDateTime;

  @NonNull
  public final android.widget.TextView tvBlockStage;

  /**
   * A primitive, so it starts false and getIsShowEndTime can never return null.
   */
  @Bindable
  protected boolean mIsShowEndTime;

  /**
   * Null before any setItem call. getItem returns whatever was last stored.
   */
  @Bindable
  protected com.dalnevan.dataMapper.models.Event mItem;

  /**
   * Null before any setStyle call. Like the other inputs, it is read back unchanged by its getter.
   */
  @Bindable
  protected com.dalnevan.timetable.styles.TimeTableBottomSheetStyle mStyle;

  /**
   * Twelve views arrive in parameter order and are stored once, so every field is set before any
   * binding pass runs.
   */
  protected LayoutBlockBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnBlockApplyLottery,
      android.widget.Button btnBlockArtistDetail,
      android.widget.Button btnBlockClose,
      android.widget.Button btnBlockLotteryQA,
      android.widget.Button btnBlockNumberedTicket,
      android.widget.Button btnBlockPlay,
      android.widget.Button btnBlockWatch,
      android.widget.LinearLayout llBlockLottery,
      android.widget.TextView tvBlockArtistName,
      android.widget.TextView tvBlockCancelled,
      android.widget.TextView tvBlockDateTime,
      android.widget.TextView tvBlockStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlockApplyLottery = btnBlockApplyLottery;
    this.btnBlockArtistDetail = btnBlockArtistDetail;
    this.btnBlockClose = btnBlockClose;
    this.btnBlockLotteryQA = btnBlockLotteryQA;
    this.btnBlockNumberedTicket = btnBlockNumberedTicket;
    this.btnBlockPlay = btnBlockPlay;
    this.btnBlockWatch = btnBlockWatch;
    this.llBlockLottery = llBlockLottery;
    this.tvBlockArtistName = tvBlockArtistName;
    this.tvBlockCancelled = tvBlockCancelled;
    this.tvBlockDateTime = tvBlockDateTime;
    this.tvBlockStage = tvBlockStage;
  }

  public abstract void setIsShowEndTime(boolean isShowEndTime);

  public boolean getIsShowEndTime() {
    return mIsShowEndTime;
  }

  /**
   * Abstract so the implementing class can mark its own dirty state whenever the shown Event
   * changes.
   */
  public abstract void setItem(@Nullable com.dalnevan.dataMapper.models.Event item);

  @Nullable
  public com.dalnevan.dataMapper.models.Event getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable com.dalnevan.timetable.styles.TimeTableBottomSheetStyle style);

  @Nullable
  public com.dalnevan.timetable.styles.TimeTableBottomSheetStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static LayoutBlockBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_block_bottom_sheet through the default binding component and casts the
    // result to this type.
    return (LayoutBlockBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_block_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
