/*
 * Declares the current-time-line layout's time text and line view plus one bindable view model,
 * and leaves setStyle to the implementing subclass. inflate builds the binding from that layout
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
 * Binding of layout_current_time_line (written as the data-binding compiler writes it).
 */
public abstract class LayoutCurrentTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCurrentTime;

  @NonNull
  public final android.view.View vCurrentTimeLine;

  /**
   * Holds the view model last passed to setStyle, and stays null until then.
   */
  @Bindable
  protected com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel mStyle;

  protected LayoutCurrentTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCurrentTime,
      android.view.View vCurrentTimeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentTime = tvCurrentTime;
    this.vCurrentTimeLine = vCurrentTimeLine;
  }

  public abstract void setStyle(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel style);

  @Nullable
  public com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel getStyle() {
    return mStyle;
  }

  @NonNull
  public static LayoutCurrentTimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_current_time_line under the given parent and returns its binding. With
    // attachToRoot false, the parent only supplies layout parameters.
    return (LayoutCurrentTimeLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_current_time_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
