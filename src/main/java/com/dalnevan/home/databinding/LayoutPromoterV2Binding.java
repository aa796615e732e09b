/*
 * Typed holder for R.layout.layout_promoter_v2, which has a ConstraintLayout container, an image
 * and three text views for count, date and title. It takes the same three variable types as the
 * home screen (an IHomeClickListener, a HomeStyleViewModel and a HomeViewModel), so one set of
 * objects can feed both. FragmentHomeBinding holds an instance as layoutPromoterV2 and registers
 * itself as its container. The static factories create stand-alone instances through
 * ViewDataBinding with this layout id.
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
 * The promoter first-news strip with its unread count.
 */
public abstract class LayoutPromoterV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgPromoter;
    /**
     * The container is a ConstraintLayout even though its name starts with ll.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llPromoter;
    @NonNull
    public final android.widget.TextView tvPromoterCount;
    @NonNull
    public final android.widget.TextView tvPromoterDate;
    @NonNull
    public final android.widget.TextView tvPromoterTitle;
    /**
     * These three fields start null and keep the last value a concrete subclass setter stored; the
     * getters below only read them.
     */
    @Bindable
    protected com.dalnevan.protocol.listener.IHomeClickListener mListener;
    @Bindable
    protected com.dalnevan.home.viewModels.HomeStyleViewModel mStyleViewModel;
    @Bindable
    protected com.dalnevan.home.viewModels.HomeViewModel mViewModel;

    /**
     * Stores the five views in order; no contained bindings are registered, since this layout
     * passes in no included ones.
     */
    protected LayoutPromoterV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgPromoter,
        androidx.constraintlayout.widget.ConstraintLayout llPromoter,
        android.widget.TextView tvPromoterCount,
        android.widget.TextView tvPromoterDate,
        android.widget.TextView tvPromoterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPromoter = imgPromoter;
        this.llPromoter = llPromoter;
        this.tvPromoterCount = tvPromoterCount;
        this.tvPromoterDate = tvPromoterDate;
        this.tvPromoterTitle = tvPromoterTitle;
    }

    /**
     * Abstract; the implementing binding decides which views the listener is wired to.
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
     * Abstract; the implementing binding decides how a new view model is observed.
     */
    public abstract void setViewModel(@Nullable com.dalnevan.home.viewModels.HomeViewModel viewModel);

    @Nullable
    public com.dalnevan.home.viewModels.HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default-component inflate; attachToRoot decides whether the strip is added to root.
     */
    @NonNull
    public static LayoutPromoterV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant that every inflate overload taking a parent reaches.
     */
    @Deprecated
    @NonNull
    public static LayoutPromoterV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPromoterV2Binding>inflateInternal(inflater, R.layout.layout_promoter_v2, root, attachToRoot, component);
    }

    /**
     * Parentless inflate, so no parent's layout parameters are applied.
     */
    @NonNull
    public static LayoutPromoterV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPromoterV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutPromoterV2Binding>inflateInternal(inflater, R.layout.layout_promoter_v2, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from layout_promoter_v2.
     */
    public static LayoutPromoterV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPromoterV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id, for which the library returns the binding generated
        // for layout_promoter_v2.
        return (LayoutPromoterV2Binding)bind(component, view, R.layout.layout_promoter_v2);
    }
}
