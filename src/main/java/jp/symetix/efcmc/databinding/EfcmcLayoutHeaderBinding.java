/*
 * Declares the header's back control and title, both TextViews, and the static ways to obtain a
 * binding for efcmc_layout_header. The short overloads supply the default component and call the
 * deprecated ones, which create the concrete binding through ViewDataBinding. The place-order view
 * binding reaches this class through bind.
 */
package jp.symetix.efcmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.symetix.efcmc.R;

/** Binding of the layout efcmc_layout_header, as the data-binding compiler writes it. */
public abstract class EfcmcLayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnBack;

  @NonNull
  public final android.widget.TextView tvHeaderTitle;

  /**
   * Stores the two views handed in by the subclass, in argument order.
   */
  protected EfcmcLayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBack, android.widget.TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static EfcmcLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EfcmcLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates efcmc_layout_header and returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<EfcmcLayoutHeaderBinding>inflateInternal(inflater, R.layout.efcmc_layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static EfcmcLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated header view, such as the place_order_header view that the
   * place-order binding looks up.
   */
  public static EfcmcLayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfcmcLayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (EfcmcLayoutHeaderBinding)bind(component, view, R.layout.efcmc_layout_header);
  }
}
