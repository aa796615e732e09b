/*
 * Gives typed access to the pager layout, whose one exposed view is a ViewPager2, and holds the
 * TimeTablePagerCoreViewModel that the layout binds. inflate inflates
 * R.layout.layout_timetable_pager_core_view and casts the created binding to this type. The
 * subclass implements setViewModel and the rebinding.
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
 * Binding of layout_timetable_pager_core_view (written as the data-binding compiler writes it).
 */
public abstract class LayoutTimetablePagerCoreViewBinding extends ViewDataBinding {
  /**
   * Whether the user can swipe between pages follows the view model's swipe flag.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpTimeTablePagerCore;

  @Bindable
  protected com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected LayoutTimetablePagerCoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 vpTimeTablePagerCore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpTimeTablePagerCore = vpTimeTablePagerCore;
  }

  /**
   * Null is accepted and leaves swiping enabled on the next rebind.
   */
  public abstract void setViewModel(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel viewModel);

  @Nullable
  public com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTimetablePagerCoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (LayoutTimetablePagerCoreViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_timetable_pager_core_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
