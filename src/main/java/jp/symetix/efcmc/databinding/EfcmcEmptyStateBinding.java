/*
 * Typed binding for the efcmc_empty_state layout; it exposes the layout's message TextView as a
 * field. The static inflate and bind helpers pass this layout's resource id to ViewDataBinding.
 * DataBinderMapperImpl then checks the root's tag and builds EfcmcEmptyStateBindingImpl as the
 * concrete object.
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

/** Binding of the layout efcmc_empty_state, as the data-binding compiler writes it. */
public abstract class EfcmcEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEmptyMessage;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * EfcmcEmptyStateBindingImpl passes 0.
   */
  protected EfcmcEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @NonNull
  public static EfcmcEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EfcmcEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EfcmcEmptyStateBinding>inflateInternal(inflater, R.layout.efcmc_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static EfcmcEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until the caller attaches it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EfcmcEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfcmcEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view's tag is not this layout's tag, through the check in
    // DataBinderMapperImpl.
    return (EfcmcEmptyStateBinding)bind(component, view, R.layout.efcmc_empty_state);
  }
}
