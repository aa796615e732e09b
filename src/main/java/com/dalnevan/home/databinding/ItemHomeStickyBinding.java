/*
 * Typed holder for R.layout.item_home_sticky, whose views mirror the swipe header row: a
 * LinearLayout, a HomeSwipeHeaderView and a shadow ImageView. It carries a HomeLineUpSwipeStyle
 * variable and the HomeViewModel, so unlike the row binding it is driven by the screen's view
 * model. FragmentHomeBinding holds one instance as layoutSticky and registers itself as its
 * container, which routes this binding's rebind requests through the home binding.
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
 * Sticky copy of the line-up day header.
 */
public abstract class ItemHomeStickyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llSticky;
    @NonNull
    public final com.dalnevan.home.views.HomeSwipeHeaderView stvSticky;
    @NonNull
    public final android.widget.ImageView vShadow;
    /**
     * Both variables start null; the getters return whatever a concrete subclass setter last
     * stored.
     */
    @Bindable
    protected com.dalnevan.home.style.HomeLineUpSwipeStyle mHomeLineUpSwipeStyle;
    /**
     * Same view model type that FragmentHomeBinding and LayoutPromoterV2Binding hold, so one
     * HomeViewModel instance can be set on all three.
     */
    @Bindable
    protected com.dalnevan.home.viewModels.HomeViewModel mViewModel;

    /**
     * Only stores the three views; nothing is observed until the subclass starts binding.
     */
    protected ItemHomeStickyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llSticky,
        com.dalnevan.home.views.HomeSwipeHeaderView stvSticky,
        android.widget.ImageView vShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSticky = llSticky;
        this.stvSticky = stvSticky;
        this.vShadow = vShadow;
    }

    /**
     * Abstract; the implementing binding decides how the style is applied to stvSticky and
     * vShadow.
     */
    public abstract void setHomeLineUpSwipeStyle(@Nullable com.dalnevan.home.style.HomeLineUpSwipeStyle homeLineUpSwipeStyle);

    @Nullable
    public com.dalnevan.home.style.HomeLineUpSwipeStyle getHomeLineUpSwipeStyle() {
        return mHomeLineUpSwipeStyle;
    }

    public abstract void setViewModel(@Nullable com.dalnevan.home.viewModels.HomeViewModel viewModel);

    @Nullable
    public com.dalnevan.home.viewModels.HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default-component inflate of item_home_sticky; attachToRoot decides whether the result is
     * added to root.
     */
    @NonNull
    public static ItemHomeStickyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that the overloads above and below reach.
     */
    @Deprecated
    @NonNull
    public static ItemHomeStickyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeStickyBinding>inflateInternal(inflater, R.layout.item_home_sticky, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: no parent's layout parameters are applied.
     */
    @NonNull
    public static ItemHomeStickyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeStickyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeStickyBinding>inflateInternal(inflater, R.layout.item_home_sticky, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from item_home_sticky.
     */
    public static ItemHomeStickyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeStickyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeStickyBinding)bind(component, view, R.layout.item_home_sticky);
    }
}
