/*
 * Declares typed fields for the child core view's empty view, progress bar and inner container,
 * plus a view-model variable. The subclass implements setViewModel and paints the root from the
 * model's base colour LiveData.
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
 * Binding of fragment_timetable_child_core_view (written as the data-binding compiler writes it).
 */
public abstract class FragmentTimetableChildCoreViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dalnevan.timetable.ui.core.childview.MyTimeTableEmptyView emptyViewChildTT20;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.RelativeLayout timetableRelativeChildCoreView;

  /**
   * Null until setViewModel runs. In that case the subclass binds colour int 0, which Android
   * treats as transparent, to the root.
   */
  @Bindable
  protected com.dalnevan.timetable.ui.core.TimeTableCoreViewFragmentModel mViewModel;

  protected FragmentTimetableChildCoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalnevan.timetable.ui.core.childview.MyTimeTableEmptyView emptyViewChildTT20,
      android.widget.ProgressBar progressBar,
      android.widget.RelativeLayout timetableRelativeChildCoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewChildTT20 = emptyViewChildTT20;
    this.progressBar = progressBar;
    this.timetableRelativeChildCoreView = timetableRelativeChildCoreView;
  }

  public abstract void setViewModel(@Nullable com.dalnevan.timetable.ui.core.TimeTableCoreViewFragmentModel viewModel);

  @Nullable
  public com.dalnevan.timetable.ui.core.TimeTableCoreViewFragmentModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTimetableChildCoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_timetable_child_core_view through the default binding component.
    return (FragmentTimetableChildCoreViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timetable_child_core_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
