/*
 * Gives typed access to the two frame layouts of the partial time-table layout, which declares no
 * bound variables. inflate inflates R.layout.partial_timetable_view and casts the created binding
 * to this type.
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
 * Binding of partial_timetable_view (written as the data-binding compiler writes it).
 */
public abstract class PartialTimetableViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTimetableAll;

  @NonNull
  public final android.widget.FrameLayout flTimetableMy;

  /**
   * The two frames must follow the order of the subclass's cast list.
   */
  protected PartialTimetableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flTimetableAll,
      android.widget.FrameLayout flTimetableMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTimetableAll = flTimetableAll;
    this.flTimetableMy = flTimetableMy;
  }

  @NonNull
  public static PartialTimetableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is also added to root.
    return (PartialTimetableViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_timetable_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
