/*
 * Declares typed fields for the lottery description sheet's close icon, image and description
 * text, plus a nullable style variable. A subclass implements setStyle. inflate returns the
 * binding, and the constructor has already assigned the views, so callers can use the fields
 * straight away.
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
 * Binding of dialog_bottom_sheet_lottery_description_modal (written as the data-binding compiler writes it).
 */
public abstract class DialogBottomSheetLotteryDescriptionModalBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it always points at the view inflated with this
   * binding.
   */
  @NonNull
  public final android.widget.ImageView ivLotteryModalClose;

  @NonNull
  public final android.widget.ImageView ivLotteryModalImage;

  @NonNull
  public final android.widget.TextView tvLotteryModalDescription;

  /**
   * Stays null until the subclass's setStyle stores a value. getStyle returns the field as it
   * stands.
   */
  @Bindable
  protected com.dalnevan.timetable.styles.LotteryDescriptionModalStyle mStyle;

  protected DialogBottomSheetLotteryDescriptionModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLotteryModalClose,
      android.widget.ImageView ivLotteryModalImage,
      android.widget.TextView tvLotteryModalDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLotteryModalClose = ivLotteryModalClose;
    this.ivLotteryModalImage = ivLotteryModalImage;
    this.tvLotteryModalDescription = tvLotteryModalDescription;
  }

  public abstract void setStyle(@Nullable com.dalnevan.timetable.styles.LotteryDescriptionModalStyle style);

  @Nullable
  public com.dalnevan.timetable.styles.LotteryDescriptionModalStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static DialogBottomSheetLotteryDescriptionModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates this layout's id through the default binding component. Pass attachToRoot false
    // with a null root to get a detached view.
    return (DialogBottomSheetLotteryDescriptionModalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_lottery_description_modal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
