/*
 * Declares the typed views of one order-history row and the static ways to obtain a binding for
 * it. The inflate and bind overloads without a component argument fill in the default component
 * and call the deprecated variants, which go through ViewDataBinding. The concrete subclass
 * supplies the views and the binding logic.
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

/** Binding of the layout efcmc_item_order_history, as the data-binding compiler writes it. */
public abstract class EfcmcItemOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deliveryMethod;

  @NonNull
  public final android.widget.TextView orderId;

  @NonNull
  public final android.widget.TextView orderPrice;

  @NonNull
  public final android.widget.TextView tvDateTime;

  @NonNull
  public final android.widget.TextView tvOrderName;

  @NonNull
  public final android.widget.TextView tvOrderPrice;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.view.View vOrderInfo;

  /**
   * Called by the subclass with views it has already looked up. The views are stored as given, so
   * their order in the argument list must match the subclass call.
   */
  protected EfcmcItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView deliveryMethod, android.widget.TextView orderId, android.widget.TextView orderPrice, android.widget.TextView tvDateTime, android.widget.TextView tvOrderName, android.widget.TextView tvOrderPrice, android.widget.TextView tvStatus, android.view.View vOrderInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryMethod = deliveryMethod;
    this.orderId = orderId;
    this.orderPrice = orderPrice;
    this.tvDateTime = tvDateTime;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvStatus = tvStatus;
    this.vOrderInfo = vOrderInfo;
  }

  @NonNull
  public static EfcmcItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EfcmcItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates efcmc_item_order_history and returns the binding created for it. The explicit type
    // argument fixes the returned type.
    return ViewDataBinding.<EfcmcItemOrderHistoryBinding>inflateInternal(inflater, R.layout.efcmc_item_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static EfcmcItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached to anything.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static EfcmcItemOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfcmcItemOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from efcmc_item_order_history.
    return (EfcmcItemOrderHistoryBinding)bind(component, view, R.layout.efcmc_item_order_history);
  }
}
