/*
 * Typed holder for R.layout.layout_button_switch_fes, which has an icon, a LinearLayout container
 * and a label, with a click listener and a HomeStyleViewModel as variables. The static factories
 * inflate or bind through ViewDataBinding with that layout id. LayoutButtonSwitchFesBindingImpl
 * implements both abstract setters by storing the field, marking a dirty bit and scheduling a
 * rebind. FragmentHomeBinding holds an instance as btnSwitchFes.
 */
package com.dalnevan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.home.R;

/**
 * The festival switch button of the home header.
 */
public abstract class LayoutButtonSwitchFesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgSwitchFes;
    @NonNull
    public final android.widget.LinearLayout llSwitchFes;
    @NonNull
    public final android.widget.TextView tvSwitchFes;
    /**
     * Written by the Impl setter and read when its bindings execute; null is allowed and is passed
     * on as is.
     */
    @Bindable
    protected com.dalnevan.protocol.listener.IHomeClickListener mListener;
    /**
     * Source of the LiveData values that style the three views; with null, the Impl binds zero,
     * empty and hidden defaults.
     */
    @Bindable
    protected com.dalnevan.home.viewModels.HomeStyleViewModel mStyleViewModel;

    /**
     * The Impl passes 11 here, one slot per LiveData it observes.
     */
    protected LayoutButtonSwitchFesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgSwitchFes,
        android.widget.LinearLayout llSwitchFes,
        android.widget.TextView tvSwitchFes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSwitchFes = imgSwitchFes;
        this.llSwitchFes = llSwitchFes;
        this.tvSwitchFes = tvSwitchFes;
    }

    /**
     * Implemented in LayoutButtonSwitchFesBindingImpl, which also notifies BR.listener.
     */
    public abstract void setListener(@Nullable com.dalnevan.protocol.listener.IHomeClickListener listener);

    @Nullable
    public com.dalnevan.protocol.listener.IHomeClickListener getListener() {
        return mListener;
    }

    public abstract void setStyleViewModel(@Nullable com.dalnevan.home.viewModels.HomeStyleViewModel styleViewModel);

    @Nullable
    public com.dalnevan.home.viewModels.HomeStyleViewModel getStyleViewModel() {
        return mStyleViewModel;
    }

    /**
     * Default-component inflate; attachToRoot decides whether the button is added to root.
     */
    @NonNull
    public static LayoutButtonSwitchFesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that the non-deprecated overloads call.
     */
    @Deprecated
    @NonNull
    public static LayoutButtonSwitchFesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutButtonSwitchFesBinding>inflateInternal(inflater, R.layout.layout_button_switch_fes, root, attachToRoot, component);
    }

    /**
     * Parentless inflate, so no parent's layout parameters are applied.
     */
    @NonNull
    public static LayoutButtonSwitchFesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutButtonSwitchFesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutButtonSwitchFesBinding>inflateInternal(inflater, R.layout.layout_button_switch_fes, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from layout_button_switch_fes.
     */
    public static LayoutButtonSwitchFesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutButtonSwitchFesBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutButtonSwitchFesBinding)bind(component, view, R.layout.layout_button_switch_fes);
    }
}
