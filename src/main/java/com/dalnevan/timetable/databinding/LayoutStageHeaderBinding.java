/*
 * Declares the stage-header layout's logo image and name text plus two bindable variables, a
 * StageHeaderItem and a view model. Their setters are left to the implementing subclass, and the
 * getters return whatever those setters last stored, or null before that. inflate builds the
 * binding from layout_stage_header through ViewDataBinding.inflateInternal with the default
 * binding component.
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
 * Binding of layout_stage_header (written as the data-binding compiler writes it).
 */
public abstract class LayoutStageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivStageLogo;

  @NonNull
  public final android.widget.TextView tvStageName;

  /**
   * Source of the header's background colour, name text and logo URL; null until setItem runs.
   */
  @Bindable
  protected com.dalnevan.timetable.ui.core.model.StageHeaderItem mItem;

  /**
   * Supplies only the name's text colour; null until setStyle runs.
   */
  @Bindable
  protected com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel mStyle;

  protected LayoutStageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivStageLogo,
      android.widget.TextView tvStageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStageLogo = ivStageLogo;
    this.tvStageName = tvStageName;
  }

  public abstract void setItem(@Nullable com.dalnevan.timetable.ui.core.model.StageHeaderItem item);

  @Nullable
  public com.dalnevan.timetable.ui.core.model.StageHeaderItem getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel style);

  @Nullable
  public com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel getStyle() {
    return mStyle;
  }

  @NonNull
  public static LayoutStageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the given parent only supplies layout parameters to the inflated
    // header.
    return (LayoutStageHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_stage_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
