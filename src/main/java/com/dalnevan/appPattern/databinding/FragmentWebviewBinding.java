/*
 * Binds the fragment_webview layout: a loading ProgressBar, a Toolbar header and the WebView. It
 * carries two variables, a WebViewViewModel and a WebViewStyle, and each has a getter here and an
 * abstract setter. The static inflate and bind overloads build an instance, and each form without
 * a component falls back to DataBindingUtil.getDefaultComponent().
 */
package com.dalnevan.appPattern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalnevan.appPattern.R;
import com.dalnevan.webView.style.WebViewStyle;
import com.dalnevan.webView.viewModels.WebViewViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pgLoading;

  /**
   * The toolbar whose title and colours the concrete binding sets from the style and the view
   * model.
   */
  @NonNull
  public final Toolbar wvHeader;

  @NonNull
  public final WebView wvMain;

  @Bindable
  protected WebViewViewModel mViewModel;

  @Bindable
  protected WebViewStyle mStyle;

  /**
   * The three views arrive already located in the inflated layout and are stored once as final
   * fields.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pgLoading, Toolbar wvHeader, WebView wvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgLoading = pgLoading;
    this.wvHeader = wvHeader;
    this.wvMain = wvMain;
  }

  /**
   * Setting either variable is left to the subclass, which marks it changed and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setStyle(@Nullable WebViewStyle style);

  /**
   * Null until a style has been set, and also when null was set.
   */
  @Nullable
  public WebViewStyle getStyle() {
    return mStyle;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_webview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_webview and casts the resulting binding to this type.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_webview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_webview, casting the binding looked up for that
    // layout id.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
