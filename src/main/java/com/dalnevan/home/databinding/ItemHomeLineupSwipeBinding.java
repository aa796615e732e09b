/*
 * Typed holder for R.layout.item_home_lineup_swipe, which has a LinearLayout, a
 * HomeSwipeHeaderView and a shadow ImageView, plus a color model and a style variable. The static
 * inflate and bind methods build instances through ViewDataBinding with that layout id, and the
 * constructor just stores the views. The sticky header binding declares views of the same types
 * and uses the same HomeLineUpSwipeStyle type.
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
 * Line-up day swiper row.
 */
public abstract class ItemHomeLineupSwipeBinding extends ViewDataBinding {

    /**
     * Holds whatever LinearLayout the subclass passes in; it has nothing to do with the root
     * argument of inflate.
     */
    @NonNull
    public final android.widget.LinearLayout parent;
    @NonNull
    public final com.dalnevan.home.views.HomeSwipeHeaderView stvHome;
    @NonNull
    public final android.widget.ImageView vShadow;
    /**
     * Both variables start null until a concrete subclass stores a value through its setter.
     */
    @Bindable
    protected com.dalnevan.home.viewHolder.HomeLineUpSwipeHolder.ColorModel mColor;
    @Bindable
    protected com.dalnevan.home.style.HomeLineUpSwipeStyle mStyle;

    protected ItemHomeLineupSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout parent,
        com.dalnevan.home.views.HomeSwipeHeaderView stvHome,
        android.widget.ImageView vShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.stvHome = stvHome;
        this.vShadow = vShadow;
    }

    /**
     * Abstract: how a new color model reaches the views is decided by the implementing binding.
     */
    public abstract void setColor(@Nullable com.dalnevan.home.viewHolder.HomeLineUpSwipeHolder.ColorModel color);

    @Nullable
    public com.dalnevan.home.viewHolder.HomeLineUpSwipeHolder.ColorModel getColor() {
        return mColor;
    }

    public abstract void setStyle(@Nullable com.dalnevan.home.style.HomeLineUpSwipeStyle style);

    @Nullable
    public com.dalnevan.home.style.HomeLineUpSwipeStyle getStyle() {
        return mStyle;
    }

    /**
     * Default-component inflate; attachToRoot decides whether the new row is added to root at
     * once.
     */
    @NonNull
    public static ItemHomeLineupSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that every inflate overload taking a parent ends in.
     */
    @Deprecated
    @NonNull
    public static ItemHomeLineupSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeLineupSwipeBinding>inflateInternal(inflater, R.layout.item_home_lineup_swipe, root, attachToRoot, component);
    }

    /**
     * Parentless inflate, so no parent's layout parameters are applied to the row.
     */
    @NonNull
    public static ItemHomeLineupSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeLineupSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeLineupSwipeBinding>inflateInternal(inflater, R.layout.item_home_lineup_swipe, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from item_home_lineup_swipe.
     */
    public static ItemHomeLineupSwipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeLineupSwipeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeLineupSwipeBinding)bind(component, view, R.layout.item_home_lineup_swipe);
    }
}
