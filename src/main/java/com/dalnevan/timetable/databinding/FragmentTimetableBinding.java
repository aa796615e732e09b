/*
 * Declares typed fields for the timetable screen: the share button, the day swipe header, the two
 * tab labels, a share image view, the root container and the included partial_timetable_view,
 * which arrives as its own binding. The only bindable variable is the swipe header's style, whose
 * setter is left to a subclass.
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
 * Binding of fragment_timetable (written as the data-binding compiler writes it).
 */
public abstract class FragmentTimetableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnShareTimetable;

  @NonNull
  public final android.widget.RelativeLayout fragmentTimetableRelativeContainer;

  /**
   * Holds a nested binding rather than a plain view, so its own variables and views are reached
   * through this object.
   */
  @NonNull
  public final com.dalnevan.timetable.databinding.PartialTimetableViewBinding partialTimetableView;

  @NonNull
  public final com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView timetableDaySwipeHeader;

  @NonNull
  public final android.widget.ImageView timetableShareImageViewTest;

  @NonNull
  public final android.widget.TextView tvTabAll;

  @NonNull
  public final android.widget.TextView tvTabMy;

  /**
   * Null until setStyleSwipeHeader runs. The subclass passes it to the header view even when it is
   * null.
   */
  @Bindable
  protected com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle mStyleSwipeHeader;

  protected FragmentTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnShareTimetable,
      android.widget.RelativeLayout fragmentTimetableRelativeContainer,
      com.dalnevan.timetable.databinding.PartialTimetableViewBinding partialTimetableView,
      com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView timetableDaySwipeHeader,
      android.widget.ImageView timetableShareImageViewTest,
      android.widget.TextView tvTabAll,
      android.widget.TextView tvTabMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareTimetable = btnShareTimetable;
    this.fragmentTimetableRelativeContainer = fragmentTimetableRelativeContainer;
    this.partialTimetableView = partialTimetableView;
    // Must come after the assignment above. It registers the included binding as contained in this
    // one, which the subclass depends on when it forwards invalidation, pending checks and
    // execution to it.
    setContainedBinding(this.partialTimetableView);
    this.timetableDaySwipeHeader = timetableDaySwipeHeader;
    this.timetableShareImageViewTest = timetableShareImageViewTest;
    this.tvTabAll = tvTabAll;
    this.tvTabMy = tvTabMy;
  }

  public abstract void setStyleSwipeHeader(@Nullable com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle styleSwipeHeader);

  @Nullable
  public com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle getStyleSwipeHeader() {
    return mStyleSwipeHeader;
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_timetable through the default binding component. The included layout's
    // binding is created as part of the same call.
    return (FragmentTimetableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timetable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
