/*
 * Gives typed access to the views of the efcmc_fragment_order_history_detail layout and to the
 * OrderHistoryApi order shown in it. A caller gets an instance from one of the static inflate or
 * bind methods. Each of those ends in a ViewDataBinding call that carries this layout's resource
 * id. The constructor then stores each view reference it is handed and registers the two nested
 * layout bindings. The order is set through the abstract setOrder, which a concrete subclass
 * implements, and getOrder reads it back from the protected mOrder field.
 */
package jp.symetix.efcmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.symetix.efcmc.R;
import jp.symetix.efcmc.core.model.response.order.OrderHistoryApi;
import jp.symetix.efcmc.ui.widget.ErrorStateView;

/**
 * Abstract, so every instance is a concrete subclass returned by inflateInternal or bind; that
 * subclass supplies setOrder and the code that writes the order into these views. All view fields
 * are final and marked non-null, so they are fixed for the life of the binding once the
 * constructor returns.
 */
public abstract class EfcmcFragmentOrderHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clProductContent;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final ErrorStateView errorState;

  @NonNull
  public final FrameLayout frameExportedImage;

  @NonNull
  public final LinearLayout groupContact;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so hiding
   * this one hides that whole block without touching each view; the other Group fields below work
   * the same way.
   */
  @NonNull
  public final Group groupPaymentInfo;

  @NonNull
  public final Group groupPaymentType4Info;

  @NonNull
  public final Group groupPaymentTypeInfo;

  @NonNull
  public final Group groupShippingInfo;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCloak;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final ConstraintLayout llNoteInfo;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final ConstraintLayout llPaymentSurcharge;

  @NonNull
  public final LinearLayout llPaymentType4;

  /**
   * This is a binding of its own for an included layout, not a plain view; the constructor
   * registers it as contained so it is updated together with this binding.
   */
  @NonNull
  public final EfcmcLayoutHeaderBinding orderLayoutHeader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProductItem;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvCancelOrderNote;

  @NonNull
  public final TextView tvCardGrantTotal;

  @NonNull
  public final TextView tvCardTotal;

  @NonNull
  public final TextView tvCloakPlace;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDeliveryMethod;

  @NonNull
  public final TextView tvDeliveryMethodDetail;

  @NonNull
  public final TextView tvDeliveryNoteContentCloak;

  @NonNull
  public final TextView tvDeliveryNoteTitleCloak;

  @NonNull
  public final TextView tvDeliverynoteContent;

  @NonNull
  public final TextView tvDeliverynoteTitle;

  @NonNull
  public final TextView tvMailContact;

  @NonNull
  public final TextView tvNamePurchase;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdCloak;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusCloak;

  @NonNull
  public final TextView tvOrderStatusNote;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodDetail;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvPaymentSurcharge;

  @NonNull
  public final TextView tvPaymentSurchargeTitle;

  @NonNull
  public final TextView tvPhoneContact;

  @NonNull
  public final TextView tvReceiptTime;

  @NonNull
  public final TextView tvTitleCloakPlace;

  @NonNull
  public final TextView tvTitleReceiptTime;

  @NonNull
  public final TextView tvTotalCharges;

  @NonNull
  public final TextView tvTotalChargesTitle;

  @NonNull
  public final TextView tvType1StatusOrder;

  @NonNull
  public final View vDelivery;

  @NonNull
  public final View vDivide;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  @NonNull
  public final View vDivide3;

  @NonNull
  public final View vDivide4;

  @NonNull
  public final View vDivide5;

  @NonNull
  public final View vDivideBottom;

  @NonNull
  public final View vDivideBottomButton;

  @NonNull
  public final View vDivideButton;

  @NonNull
  public final View vDivideContact;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final View vStatusBar;

  /**
   * This is the second nested binding, for an included empty-state layout; like orderLayoutHeader
   * it is passed to setContainedBinding in the constructor.
   */
  @NonNull
  public final EfcmcEmptyStateBinding viewEmptyState;

  @Bindable
  protected OrderHistoryApi mOrder;

  /**
   * Each parameter is stored as given, with no null checks, so the non-null annotations on the
   * fields depend on the caller passing real views. The argument order must match the order the
   * concrete subclass uses, and _localFieldCount is handed unchanged to the superclass.
   */
  protected EfcmcFragmentOrderHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, ConstraintLayout clContent,
      ConstraintLayout clProductContent, CardView cvHeader, ErrorStateView errorState,
      FrameLayout frameExportedImage, LinearLayout groupContact, Group groupPaymentInfo,
      Group groupPaymentType4Info, Group groupPaymentTypeInfo, Group groupShippingInfo,
      ImageView imgTime, ImageView ivCall, ImageView ivCloak, ImageView ivEmail, ImageView ivQrCode,
      LinearLayout llNote, ConstraintLayout llNoteInfo, LinearLayout llOrderId,
      ConstraintLayout llPaymentSurcharge, LinearLayout llPaymentType4,
      EfcmcLayoutHeaderBinding orderLayoutHeader, ProgressBar pbLoading,
      SwipeRefreshLayout refreshLayout, RecyclerView rvProductItem, RecyclerView rvTax,
      TextView tvAddressDetail, TextView tvCancelOrderNote, TextView tvCardGrantTotal,
      TextView tvCardTotal, TextView tvCloakPlace, TextView tvCreditCard, TextView tvDelivery,
      TextView tvDeliveryMethod, TextView tvDeliveryMethodDetail,
      TextView tvDeliveryNoteContentCloak, TextView tvDeliveryNoteTitleCloak,
      TextView tvDeliverynoteContent, TextView tvDeliverynoteTitle, TextView tvMailContact,
      TextView tvNamePurchase, TextView tvOrderId, TextView tvOrderIdCloak, TextView tvOrderStatus,
      TextView tvOrderStatusCloak, TextView tvOrderStatusNote, TextView tvPaymentMethod,
      TextView tvPaymentMethodDetail, TextView tvPaymentName, TextView tvPaymentSurcharge,
      TextView tvPaymentSurchargeTitle, TextView tvPhoneContact, TextView tvReceiptTime,
      TextView tvTitleCloakPlace, TextView tvTitleReceiptTime, TextView tvTotalCharges,
      TextView tvTotalChargesTitle, TextView tvType1StatusOrder, View vDelivery, View vDivide,
      View vDivide1, View vDivide2, View vDivide3, View vDivide4, View vDivide5,
      View vDivideBottom, View vDivideBottomButton, View vDivideButton, View vDivideContact,
      NestedScrollView vScroll, View vStatusBar, EfcmcEmptyStateBinding viewEmptyState) {
    // Java requires super to run first; it also sets up the root view and binding component before
    // any nested binding is registered below.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.clProductContent = clProductContent;
    this.cvHeader = cvHeader;
    this.errorState = errorState;
    this.frameExportedImage = frameExportedImage;
    this.groupContact = groupContact;
    this.groupPaymentInfo = groupPaymentInfo;
    this.groupPaymentType4Info = groupPaymentType4Info;
    this.groupPaymentTypeInfo = groupPaymentTypeInfo;
    this.groupShippingInfo = groupShippingInfo;
    this.imgTime = imgTime;
    this.ivCall = ivCall;
    this.ivCloak = ivCloak;
    this.ivEmail = ivEmail;
    this.ivQrCode = ivQrCode;
    this.llNote = llNote;
    this.llNoteInfo = llNoteInfo;
    this.llOrderId = llOrderId;
    this.llPaymentSurcharge = llPaymentSurcharge;
    this.llPaymentType4 = llPaymentType4;
    this.orderLayoutHeader = orderLayoutHeader;
    // Registering the header binding makes this binding its container, so running this binding's
    // pending bindings also runs the header's. Without it, the included layout would not be
    // refreshed along with the rest of the screen.
    setContainedBinding(this.orderLayoutHeader);
    this.pbLoading = pbLoading;
    this.refreshLayout = refreshLayout;
    this.rvProductItem = rvProductItem;
    this.rvTax = rvTax;
    this.tvAddressDetail = tvAddressDetail;
    this.tvCancelOrderNote = tvCancelOrderNote;
    this.tvCardGrantTotal = tvCardGrantTotal;
    this.tvCardTotal = tvCardTotal;
    this.tvCloakPlace = tvCloakPlace;
    this.tvCreditCard = tvCreditCard;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvDeliveryMethodDetail = tvDeliveryMethodDetail;
    this.tvDeliveryNoteContentCloak = tvDeliveryNoteContentCloak;
    this.tvDeliveryNoteTitleCloak = tvDeliveryNoteTitleCloak;
    this.tvDeliverynoteContent = tvDeliverynoteContent;
    this.tvDeliverynoteTitle = tvDeliverynoteTitle;
    this.tvMailContact = tvMailContact;
    this.tvNamePurchase = tvNamePurchase;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdCloak = tvOrderIdCloak;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusCloak = tvOrderStatusCloak;
    this.tvOrderStatusNote = tvOrderStatusNote;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodDetail = tvPaymentMethodDetail;
    this.tvPaymentName = tvPaymentName;
    this.tvPaymentSurcharge = tvPaymentSurcharge;
    this.tvPaymentSurchargeTitle = tvPaymentSurchargeTitle;
    this.tvPhoneContact = tvPhoneContact;
    this.tvReceiptTime = tvReceiptTime;
    this.tvTitleCloakPlace = tvTitleCloakPlace;
    this.tvTitleReceiptTime = tvTitleReceiptTime;
    this.tvTotalCharges = tvTotalCharges;
    this.tvTotalChargesTitle = tvTotalChargesTitle;
    this.tvType1StatusOrder = tvType1StatusOrder;
    this.vDelivery = vDelivery;
    this.vDivide = vDivide;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
    this.vDivide3 = vDivide3;
    this.vDivide4 = vDivide4;
    this.vDivide5 = vDivide5;
    this.vDivideBottom = vDivideBottom;
    this.vDivideBottomButton = vDivideBottomButton;
    this.vDivideButton = vDivideButton;
    this.vDivideContact = vDivideContact;
    this.vScroll = vScroll;
    this.vStatusBar = vStatusBar;
    this.viewEmptyState = viewEmptyState;
    // The empty-state binding gets the same registration; it comes after the field assignment
    // because setContainedBinding receives the stored reference.
    setContainedBinding(this.viewEmptyState);
  }

  /**
   * The concrete subclass implements this and stores the order in mOrder; null is accepted per the
   * annotation, after which getOrder returns null.
   */
  public abstract void setOrder(@Nullable OrderHistoryApi order);

  /**
   * Returns the reference setOrder last stored, or null before the first call.
   */
  @Nullable
  public OrderHistoryApi getOrder() {
    return mOrder;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and delegates to the four-argument
   * overload. With attachToRoot true, the new view tree is added to root; with false, root only
   * supplies layout parameters for the inflated root.
   */
  @NonNull
  public static EfcmcFragmentOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static EfcmcFragmentOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the concrete binding,
    // typed as this class through the explicit type argument.
    return ViewDataBinding.<EfcmcFragmentOrderHistoryDetailBinding>inflateInternal(inflater, R.layout.efcmc_fragment_order_history_detail, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent: delegates to the two-argument overload with the default
   * component.
   */
  @NonNull
  public static EfcmcFragmentOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static EfcmcFragmentOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root passed is null and attachToRoot is false, so the inflated tree has no parent; the
    // caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<EfcmcFragmentOrderHistoryDetailBinding>inflateInternal(inflater, R.layout.efcmc_fragment_order_history_detail, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component; no
   * new views are created.
   */
  public static EfcmcFragmentOrderHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static EfcmcFragmentOrderHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is keyed by this layout's resource id, and the cast to this
    // type relies on view being the root of efcmc_fragment_order_history_detail.
    return (EfcmcFragmentOrderHistoryDetailBinding)bind(component, view, R.layout.efcmc_fragment_order_history_detail);
  }
}
