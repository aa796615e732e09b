/*
 * Gives typed access to the three views of the next performance row and to its two bound values,
 * the style and the row model. The static inflate and bind methods create it through
 * ViewDataBinding, which finds the concrete binding for item_next_timetable. setStyle and
 * setViewModel store the values that the getters return.
 */
package com.dalnevan.lineup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.lineup.R;
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailNextEventModel;
import com.dalnevan.lineup.artistDetail.styles.NextTimeTableStyle;

/**
 * Holds the views of R.layout.item_next_timetable and its two bindable variables. The subclass
 * supplies the setters, which also schedule a rebind.
 */
public abstract class ItemNextTimetableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemNextTimetableArrowImg;

  @NonNull
  public final RelativeLayout rlItemNextTimetableContainer;

  @NonNull
  public final TextView tvItemNextTimetableInfo;

  @Bindable
  protected NextTimeTableStyle mStyle;

  @Bindable
  protected ArtistDetailDetailNextEventModel mViewModel;

  /**
   * The views are found by the subclass and handed in; being final, they stay the same for the
   * binding's whole life.
   */
  protected ItemNextTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemNextTimetableArrowImg, RelativeLayout rlItemNextTimetableContainer,
      TextView tvItemNextTimetableInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemNextTimetableArrowImg = ivItemNextTimetableArrowImg;
    this.rlItemNextTimetableContainer = rlItemNextTimetableContainer;
    this.tvItemNextTimetableInfo = tvItemNextTimetableInfo;
  }

  public abstract void setStyle(@Nullable NextTimeTableStyle style);

  @Nullable
  public NextTimeTableStyle getStyle() {
    return mStyle;
  }

  public abstract void setViewModel(@Nullable ArtistDetailDetailNextEventModel viewModel);

  @Nullable
  public ArtistDetailDetailNextEventModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNextTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNextTimetableBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
    // Inflates with no parent, so the root's layout_ attributes take effect only once a parent's
    // layout params are applied.
    return (ItemNextTimetableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_next_timetable, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemNextTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNextTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot true the row is also added to root; the returned binding is for the
    // inflated row either way.
    return (ItemNextTimetableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_next_timetable, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemNextTimetableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNextTimetableBinding bind(@NonNull View view, Object _bindingComponent) {
    // Binds a view already inflated from item_next_timetable and casts the result to this type.
    return (ItemNextTimetableBinding)bind(_bindingComponent, view, R.layout.item_next_timetable);
  }
}
