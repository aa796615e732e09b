/*
 * Typed holder for the views of R.layout.fragment_home and its four layout variables. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding. The constructor
 * stores each view and links the three included-layout bindings to this one. The abstract setters
 * leave it to a concrete subclass how a new variable value is stored and rebound, while the
 * getters only read the protected fields.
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
 * Home screen: header, home list, sticky day header and the three included layouts.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnPlayMusic;
    /**
     * Fields typed as a *Binding are child bindings of included layouts rather than plain views;
     * like the views, they are fixed at construction.
     */
    @NonNull
    public final LayoutButtonSwitchFesBinding btnSwitchFes;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.TextView detailTitle;
    @NonNull
    public final android.widget.ImageView imgBg;
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.ImageView imgSetting;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final LayoutPromoterV2Binding layoutPromoterV2;
    @NonNull
    public final ItemHomeStickyBinding layoutSticky;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout resetView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeArtists;
    @NonNull
    public final View statusBarView;
    @Bindable
    protected com.dalnevan.protocol.listener.IHomeClickListener mListener;
    @Bindable
    protected com.dalnevan.home.viewModels.HomeStyleViewModel mStyleViewModel;
    /**
     * Boxed Integer, so an unset height reads as null rather than 0.
     */
    @Bindable
    protected java.lang.Integer mStatusBarHeight;
    @Bindable
    protected com.dalnevan.home.viewModels.HomeViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of
     * observed-field slots; the views arrive already located by the subclass.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnPlayMusic,
        LayoutButtonSwitchFesBinding btnSwitchFes,
        androidx.constraintlayout.widget.ConstraintLayout clRoot,
        android.widget.TextView detailTitle,
        android.widget.ImageView imgBg,
        android.widget.ImageView imgLogo,
        android.widget.ImageView imgSetting,
        android.widget.LinearLayout layoutHeader,
        LayoutPromoterV2Binding layoutPromoterV2,
        ItemHomeStickyBinding layoutSticky,
        androidx.constraintlayout.widget.ConstraintLayout resetView,
        androidx.recyclerview.widget.RecyclerView rvHomeArtists,
        View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayMusic = btnPlayMusic;
        this.btnSwitchFes = btnSwitchFes;
        // Registers this binding as the container of the included one, so the child's rebind
        // requests are routed through this binding instead of being scheduled on their own; the
        // same step follows each included binding below.
        setContainedBinding(this.btnSwitchFes);
        this.clRoot = clRoot;
        this.detailTitle = detailTitle;
        this.imgBg = imgBg;
        this.imgLogo = imgLogo;
        this.imgSetting = imgSetting;
        this.layoutHeader = layoutHeader;
        this.layoutPromoterV2 = layoutPromoterV2;
        setContainedBinding(this.layoutPromoterV2);
        this.layoutSticky = layoutSticky;
        setContainedBinding(this.layoutSticky);
        this.resetView = resetView;
        this.rvHomeArtists = rvHomeArtists;
        this.statusBarView = statusBarView;
    }

    /**
     * Abstract: the concrete subclass decides how storing a listener leads to a rebind.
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

    public abstract void setStatusBarHeight(@Nullable java.lang.Integer statusBarHeight);

    @Nullable
    public java.lang.Integer getStatusBarHeight() {
        return mStatusBarHeight;
    }

    public abstract void setViewModel(@Nullable com.dalnevan.home.viewModels.HomeViewModel viewModel);

    @Nullable
    public com.dalnevan.home.viewModels.HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates fragment_home with the default binding component; with attachToRoot false the root
     * only supplies layout parameters.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form that every inflate overload with a parent reaches; all end in
     * inflateInternal with R.layout.fragment_home.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no parent's layout parameters are applied and the view is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_home view tree instead of inflating a new one.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id, for which the library returns the binding generated
        // for fragment_home.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
