/*
 * Gives typed access to the share layout's header views and holds three bound variables: a logo
 * resource id, a SwipeHeaderTitleViewStyle and a TimeTableShareCaptureViewModel. inflate inflates
 * R.layout.layout_timetable_share and casts the created binding to this type. The subclass
 * implements each abstract setter to store the value, mark it dirty and schedule a rebind, and the
 * getters return the stored fields.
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
 * Binding of layout_timetable_share (written as the data-binding compiler writes it).
 */
public abstract class LayoutTimetableShareBinding extends ViewDataBinding {
  @NonNull
  public final com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView timetableDaySwipeHeader;

  @NonNull
  public final android.widget.LinearLayout timetableShareContentHeader;

  @NonNull
  public final android.widget.FrameLayout timetableShareFrameLayout;

  /**
   * Passed to bindImageResource for the layout's image view; being a primitive, it starts as 0.
   */
  @Bindable
  protected int mFesLogo;

  /**
   * Handed to the day swipe header's setStyles on rebind; may be null.
   */
  @Bindable
  protected com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle mSwipeStyle;

  /**
   * Its base-colour LiveData sets the backgrounds of the root and the content header.
   */
  @Bindable
  protected com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureViewModel mViewModel;

  /**
   * The three views must follow the order of the subclass's cast list.
   */
  protected LayoutTimetableShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleView timetableDaySwipeHeader,
      android.widget.LinearLayout timetableShareContentHeader,
      android.widget.FrameLayout timetableShareFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timetableDaySwipeHeader = timetableDaySwipeHeader;
    this.timetableShareContentHeader = timetableShareContentHeader;
    this.timetableShareFrameLayout = timetableShareFrameLayout;
  }

  public abstract void setFesLogo(int fesLogo);

  public int getFesLogo() {
    return mFesLogo;
  }

  public abstract void setSwipeStyle(@Nullable com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle swipeStyle);

  @Nullable
  public com.dalnevan.common.swipeheadertitle.SwipeHeaderTitleViewStyle getSwipeStyle() {
    return mSwipeStyle;
  }

  public abstract void setViewModel(@Nullable com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureViewModel viewModel);

  @Nullable
  public com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTimetableShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (LayoutTimetableShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_timetable_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
