/*
 * Typed holder for the five views of R.layout.item_home_flash_report and its three variables: a
 * report item model, a listener and a style model from FlashReportHolder. Every static inflate and
 * bind method delegates to ViewDataBinding with that layout id, and the constructor only stores
 * the views it is given. Each variable has an abstract setter left to a concrete subclass and a
 * getter that returns the protected field as last stored.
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
 * One flash report row.
 */
public abstract class ItemHomeFlashReportBinding extends ViewDataBinding {

    /**
     * Declared as a plain View, so whatever view type the layout uses as its guideline fits this
     * field.
     */
    @NonNull
    public final View guideline;
    @NonNull
    public final android.widget.ImageView imgFlashreport;
    @NonNull
    public final android.widget.ImageView promoterLine;
    @NonNull
    public final android.widget.TextView tvPromoterDate;
    @NonNull
    public final android.widget.TextView tvPromoterTitle;
    @Bindable
    protected com.dalnevan.home.models.HomeFlashReportItemModel mItem;
    @Bindable
    protected com.dalnevan.home.interfaces.IFlashReportListener mListener;
    @Bindable
    protected com.dalnevan.home.viewHolder.FlashReportHolder.StyleModel mStyle;

    /**
     * Unlike the home screen binding, no included layouts are passed in here, so no contained
     * bindings are registered.
     */
    protected ItemHomeFlashReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View guideline,
        android.widget.ImageView imgFlashreport,
        android.widget.ImageView promoterLine,
        android.widget.TextView tvPromoterDate,
        android.widget.TextView tvPromoterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.imgFlashreport = imgFlashreport;
        this.promoterLine = promoterLine;
        this.tvPromoterDate = tvPromoterDate;
        this.tvPromoterTitle = tvPromoterTitle;
    }

    /**
     * The item is nullable; what a row shows for a null item is left to the concrete binding.
     */
    public abstract void setItem(@Nullable com.dalnevan.home.models.HomeFlashReportItemModel item);

    @Nullable
    public com.dalnevan.home.models.HomeFlashReportItemModel getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable com.dalnevan.home.interfaces.IFlashReportListener listener);

    @Nullable
    public com.dalnevan.home.interfaces.IFlashReportListener getListener() {
        return mListener;
    }

    public abstract void setStyle(@Nullable com.dalnevan.home.viewHolder.FlashReportHolder.StyleModel style);

    @Nullable
    public com.dalnevan.home.viewHolder.FlashReportHolder.StyleModel getStyle() {
        return mStyle;
    }

    /**
     * For a list row, pass the parent group with attachToRoot false, so the parent's layout
     * parameters apply while attaching stays with the caller.
     */
    @NonNull
    public static ItemHomeFlashReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant; the non-deprecated overloads pass
     * DataBindingUtil.getDefaultComponent() into it.
     */
    @Deprecated
    @NonNull
    public static ItemHomeFlashReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeFlashReportBinding>inflateInternal(inflater, R.layout.item_home_flash_report, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: no layout parameters are taken from a parent and the row is left
     * unattached.
     */
    @NonNull
    public static ItemHomeFlashReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeFlashReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeFlashReportBinding>inflateInternal(inflater, R.layout.item_home_flash_report, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from item_home_flash_report.
     */
    public static ItemHomeFlashReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeFlashReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeFlashReportBinding)bind(component, view, R.layout.item_home_flash_report);
    }
}
