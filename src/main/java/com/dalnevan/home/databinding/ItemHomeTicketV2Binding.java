/*
 * Declares the view references and two bindable variables, a HomeTicketV2Model and an
 * ITicketListener, for the item_home_ticket_v2 layout. It also provides factory methods that
 * either inflate that layout or attach to a view already inflated from it. The views are fixed
 * once the constructor runs. The variables are read through getters and set through abstract
 * setters that a concrete subclass supplies. Every factory ends in inflateInternal or bind with
 * R.layout.item_home_ticket_v2, using the default DataBindingComponent unless a component is
 * passed in.
 */
package com.dalnevan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.home.R;
import com.dalnevan.home.interfaces.ITicketListener;
import com.dalnevan.home.models.HomeTicketV2Model;

/**
 * 首頁票卡項目
 */
public abstract class ItemHomeTicketV2Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout buy;
    @NonNull
    public final ConstraintLayout clTicketArea;
    @NonNull
    public final ConstraintLayout clTicketV2Area;
    @NonNull
    public final TextView detailTitle;
    @NonNull
    public final Guideline guidelineAnim;
    @NonNull
    public final TextView history;
    @NonNull
    public final TextView historyAlignRight;
    @NonNull
    public final TextView historyCenter;
    @NonNull
    public final Guideline historyGuideline;
    @NonNull
    public final View itemTricky;
    @NonNull
    public final Guideline mainGuideline;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final ImageView medicalInterviewView;
    @NonNull
    public final TextView textMiStatus1;
    @NonNull
    public final TextView textMiStatus2;
    @NonNull
    public final TextView txtTicket;
    @NonNull
    public final TextView txtTicketAlignRight;
    @NonNull
    public final LinearLayout vShadow;
    @Bindable
    protected HomeTicketV2Model mModel;
    @Bindable
    protected ITicketListener mListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding to size its observer slots. The view
     * arguments are assigned one-to-one to the fields with the same names.
     */
    protected ItemHomeTicketV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout buy,
        ConstraintLayout clTicketArea,
        ConstraintLayout clTicketV2Area, TextView detailTitle,
        Guideline guidelineAnim, TextView history,
        TextView historyAlignRight, TextView historyCenter,
        Guideline historyGuideline, View itemTricky,
        Guideline mainGuideline, ImageView mainImage,
        ImageView medicalInterviewView, TextView textMiStatus1, TextView textMiStatus2,
        TextView txtTicket, TextView txtTicketAlignRight, LinearLayout vShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buy = buy;
        this.clTicketArea = clTicketArea;
        this.clTicketV2Area = clTicketV2Area;
        this.detailTitle = detailTitle;
        this.guidelineAnim = guidelineAnim;
        this.history = history;
        this.historyAlignRight = historyAlignRight;
        this.historyCenter = historyCenter;
        this.historyGuideline = historyGuideline;
        this.itemTricky = itemTricky;
        this.mainGuideline = mainGuideline;
        this.mainImage = mainImage;
        this.medicalInterviewView = medicalInterviewView;
        this.textMiStatus1 = textMiStatus1;
        this.textMiStatus2 = textMiStatus2;
        this.txtTicket = txtTicket;
        this.txtTicketAlignRight = txtTicketAlignRight;
        this.vShadow = vShadow;
    }

    public abstract void setModel(@Nullable HomeTicketV2Model model);

    @Nullable
    public HomeTicketV2Model getModel() {
        return mModel;
    }

    public abstract void setListener(@Nullable ITicketListener listener);

    @Nullable
    public ITicketListener getListener() {
        return mListener;
    }

    /**
     * Uses the default component. When attachToRoot is true the row is added to root; when false,
     * root only supplies layout params.
     */
    @NonNull
    public static ItemHomeTicketV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit component, typed as Object, and inflates
     * item_home_ticket_v2 directly.
     */
    @Deprecated
    @NonNull
    public static ItemHomeTicketV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTicketV2Binding>inflateInternal(inflater, R.layout.item_home_ticket_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout params are not resolved against a
     * container.
     */
    @NonNull
    public static ItemHomeTicketV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeTicketV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, the same as calling the three-argument inflate with no
        // parent.
        return ViewDataBinding.<ItemHomeTicketV2Binding>inflateInternal(inflater, R.layout.item_home_ticket_v2, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_home_ticket_v2 instead of inflating a new one, using
     * the default component.
     */
    public static ItemHomeTicketV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeTicketV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given this layout id, and its result is cast to this type.
        return (ItemHomeTicketV2Binding)bind(component, view, R.layout.item_home_ticket_v2);
    }
}
