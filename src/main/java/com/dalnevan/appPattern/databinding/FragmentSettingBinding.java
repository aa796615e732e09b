/*
 * Holds typed references to the views of the fragment_setting layout together with the
 * SettingViewModel bound to it. The static inflate and bind overloads build an instance from a
 * LayoutInflater or from an already inflated view. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its sibling. The view fields are final and set
 * once in the constructor, so they point at the views of that one inflated layout for the
 * binding's whole life.
 */
package com.dalnevan.appPattern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevan.appPattern.R;
import com.dalnevan.setting.viewmodels.SettingViewModel;
import com.dalnevan.setting.views.SwitchView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activitySettingFlLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvFestivalUrl;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final SwitchView settingGoolgeAnalytic;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAnalystic;

  @NonNull
  public final TextView tvCommercialTransactionLaw;

  @NonNull
  public final TextView tvConnectDescription;

  @NonNull
  public final TextView tvConnectEplus;

  @NonNull
  public final TextView tvConnectEplusSdk;

  @NonNull
  public final TextView tvEplusSdkSmartTicket;

  @NonNull
  public final TextView tvFes;

  @NonNull
  public final TextView tvInitializeData;

  @NonNull
  public final TextView tvMemberInforChange;

  @NonNull
  public final TextView tvNameEplus;

  @NonNull
  public final TextView tvNotifyFromCustomer;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTermServiceEplus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvViewVisitorPersonalInfo;

  @NonNull
  public final View viewSeparateProfile;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Subclasses call this with the views already found in the inflated layout, and it stores them
   * unchanged. Many parameters share the type TextView, so swapping two arguments still compiles
   * but wires each field to the wrong view. _localFieldCount tells ViewDataBinding how many
   * observable fields it has to track.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activitySettingFlLoading,
      ImageView imgBack,
      View line,
      RelativeLayout llBar,
      LinearLayout llContainer,
      RecyclerView rvFestivalUrl,
      NestedScrollView scrollViewContent,
      SwitchView settingGoolgeAnalytic,
      View statusBar,
      TextView tvAnalystic,
      TextView tvCommercialTransactionLaw,
      TextView tvConnectDescription,
      TextView tvConnectEplus,
      TextView tvConnectEplusSdk,
      TextView tvEplusSdkSmartTicket,
      TextView tvFes,
      TextView tvInitializeData,
      TextView tvMemberInforChange,
      TextView tvNameEplus,
      TextView tvNotifyFromCustomer,
      TextView tvPrivacy,
      TextView tvTermServiceEplus,
      TextView tvTitle,
      TextView tvVersion,
      TextView tvViewVisitorPersonalInfo,
      View viewSeparateProfile) {
    // Java needs the super call first; it hands the component, the root view and the observable
    // field count to ViewDataBinding before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySettingFlLoading = activitySettingFlLoading;
    this.imgBack = imgBack;
    this.line = line;
    this.llBar = llBar;
    this.llContainer = llContainer;
    this.rvFestivalUrl = rvFestivalUrl;
    this.scrollViewContent = scrollViewContent;
    this.settingGoolgeAnalytic = settingGoolgeAnalytic;
    this.statusBar = statusBar;
    this.tvAnalystic = tvAnalystic;
    this.tvCommercialTransactionLaw = tvCommercialTransactionLaw;
    this.tvConnectDescription = tvConnectDescription;
    this.tvConnectEplus = tvConnectEplus;
    this.tvConnectEplusSdk = tvConnectEplusSdk;
    this.tvEplusSdkSmartTicket = tvEplusSdkSmartTicket;
    this.tvFes = tvFes;
    this.tvInitializeData = tvInitializeData;
    this.tvMemberInforChange = tvMemberInforChange;
    this.tvNameEplus = tvNameEplus;
    this.tvNotifyFromCustomer = tvNotifyFromCustomer;
    this.tvPrivacy = tvPrivacy;
    this.tvTermServiceEplus = tvTermServiceEplus;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvViewVisitorPersonalInfo = tvViewVisitorPersonalInfo;
    this.viewSeparateProfile = viewSeparateProfile;
  }

  /**
   * Left abstract: storing the model and scheduling a rebind belong to the concrete binding.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  /**
   * Returns the field as it stands, so this is null until a view model has been set.
   */
  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned binding's root itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting and casts the binding it produces to this
    // type. The component argument is passed through untyped.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_setting, using the default component.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for R.layout.fragment_setting, and the cast narrows
    // it to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
