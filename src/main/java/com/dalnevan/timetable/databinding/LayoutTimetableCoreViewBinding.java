/*
 * Gives typed access to the views of the core time-table layout and holds the
 * TimeTablePagerCoreViewModel that this layout binds. Callers get an instance through inflate,
 * which inflates R.layout.layout_timetable_core_view and casts the binding the data-binding
 * framework creates for it to this type. A concrete subclass passes in the views from its mapped
 * bindings array through the protected constructor. It also implements setViewModel to store the
 * model and schedule a rebind, and callers then reach the views through the public final fields.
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
 * Binding of layout_timetable_core_view (written as the data-binding compiler writes it).
 */
public abstract class LayoutTimetableCoreViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dalnevan.timetable.ui.core.childview.TimeBoxView timeBoxView;

  @NonNull
  public final com.dalnevan.timetable.ui.core.childview.GridLineHourView timeGridLineView;

  /**
   * Shown or hidden together with timeStageHeader, following the view model's stage-header flag.
   */
  @NonNull
  public final android.widget.ImageView timeImageViewClock;

  @NonNull
  public final com.dalnevan.timetable.ui.core.childview.TimeRangeView timeRangeView;

  /**
   * Root of the layout; its background colour is taken from the view model's base colour on each
   * rebind.
   */
  @NonNull
  public final android.widget.RelativeLayout timeRelativeContainer;

  @NonNull
  public final com.dalnevan.timetable.ui.core.childview.StageHeaderView timeStageHeader;

  @NonNull
  public final android.view.View timetableCoreViewPort;

  @NonNull
  public final com.dalnevan.timetable.twod.ZoomLayout zoomLayout;

  @Bindable
  protected com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel mViewModel;

  /**
   * Each view argument is a cast from the subclass's bindings array, so the order of these
   * parameters must match that cast list; _localFieldCount is how many observable slots the
   * subclass watches.
   */
  protected LayoutTimetableCoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalnevan.timetable.ui.core.childview.TimeBoxView timeBoxView,
      com.dalnevan.timetable.ui.core.childview.GridLineHourView timeGridLineView,
      android.widget.ImageView timeImageViewClock,
      com.dalnevan.timetable.ui.core.childview.TimeRangeView timeRangeView,
      android.widget.RelativeLayout timeRelativeContainer,
      com.dalnevan.timetable.ui.core.childview.StageHeaderView timeStageHeader,
      android.view.View timetableCoreViewPort,
      com.dalnevan.timetable.twod.ZoomLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeBoxView = timeBoxView;
    this.timeGridLineView = timeGridLineView;
    this.timeImageViewClock = timeImageViewClock;
    this.timeRangeView = timeRangeView;
    this.timeRelativeContainer = timeRelativeContainer;
    this.timeStageHeader = timeStageHeader;
    this.timetableCoreViewPort = timetableCoreViewPort;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Null is accepted, and the bound views then fall back to their default state on the next
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel viewModel);

  @Nullable
  public com.dalnevan.timetable.ui.core.TimeTablePagerCoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is also added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static LayoutTimetableCoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (LayoutTimetableCoreViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_timetable_core_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
