/*
 * Declares typed handles for every view in the fragment_store_payment_confirmation layout, plus
 * one bindable variable: a strings factory. Static factories either inflate that layout or bind a
 * view that is already inflated. Every inflate and bind overload ends in a ViewDataBinding call
 * that carries this layout's id, and overloads without a component argument pass DataBindingUtil's
 * default component. A concrete subclass fills the view fields and implements setStringsFactory,
 * which stores the factory in mStringsFactory and schedules the refresh of the texts.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Abstract so that the implementation supplies setStringsFactory and the binding logic, while
 * callers hold only this type.
 */
public abstract class FragmentStorePaymentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashbackValueTextview;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Root view of the inflated layout; the implementation passes bindings[0], the root slot, into
   * this field.
   */
  @NonNull
  public final ConstraintLayout frameLayout5;

  @NonNull
  public final Guideline guideline123;

  @NonNull
  public final Guideline guideline165;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView shopImageview;

  @NonNull
  public final TextView shopNameTextview;

  @NonNull
  public final TextView storePaymentCashBackInfo;

  @NonNull
  public final TextView storePaymentCreditCard;

  @NonNull
  public final TextView storePaymentCreditCardFrom;

  @NonNull
  public final ImageView storePaymentCreditCardImage;

  @NonNull
  public final TextView storePaymentCreditCardSum;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View storePaymentCreditCardWrapper;

  @NonNull
  public final TextView storePaymentPay;

  @NonNull
  public final TextView storePaymentPayingSumJalvoNoBalance;

  @NonNull
  public final TextView storePaymentPayingSumJalvoNoBalanceSum;

  @NonNull
  public final ProgressBar storePaymentStoreSpinner;

  @NonNull
  public final TextView storePaymentSum;

  @NonNull
  public final View view28;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Only stores the view references the subclass hands in; _localFieldCount is the number of
   * observable fields the base class tracks, and the implementation passes 0.
   */
  protected FragmentStorePaymentConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cashbackValueTextview, ConstraintLayout constraintLayout,
      ConstraintLayout frameLayout5, Guideline guideline123, Guideline guideline165,
      ImageView imageView12, ImageView imageView17, ImageView shopImageview,
      TextView shopNameTextview, TextView storePaymentCashBackInfo, TextView storePaymentCreditCard,
      TextView storePaymentCreditCardFrom, ImageView storePaymentCreditCardImage,
      TextView storePaymentCreditCardSum, View storePaymentCreditCardWrapper,
      TextView storePaymentPay, TextView storePaymentPayingSumJalvoNoBalance,
      TextView storePaymentPayingSumJalvoNoBalanceSum, ProgressBar storePaymentStoreSpinner,
      TextView storePaymentSum, View view28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashbackValueTextview = cashbackValueTextview;
    this.constraintLayout = constraintLayout;
    this.frameLayout5 = frameLayout5;
    this.guideline123 = guideline123;
    this.guideline165 = guideline165;
    this.imageView12 = imageView12;
    this.imageView17 = imageView17;
    this.shopImageview = shopImageview;
    this.shopNameTextview = shopNameTextview;
    this.storePaymentCashBackInfo = storePaymentCashBackInfo;
    this.storePaymentCreditCard = storePaymentCreditCard;
    this.storePaymentCreditCardFrom = storePaymentCreditCardFrom;
    this.storePaymentCreditCardImage = storePaymentCreditCardImage;
    this.storePaymentCreditCardSum = storePaymentCreditCardSum;
    this.storePaymentCreditCardWrapper = storePaymentCreditCardWrapper;
    this.storePaymentPay = storePaymentPay;
    this.storePaymentPayingSumJalvoNoBalance = storePaymentPayingSumJalvoNoBalance;
    this.storePaymentPayingSumJalvoNoBalanceSum = storePaymentPayingSumJalvoNoBalanceSum;
    this.storePaymentStoreSpinner = storePaymentStoreSpinner;
    this.storePaymentSum = storePaymentSum;
    this.view28 = view28;
  }

  /**
   * Get the bound strings factory
   */
  @Nullable
  public StringsFactory getStringsFactory() {
    // Returns whatever the last setter call stored, so callers must handle null.
    return mStringsFactory;
  }

  /**
   * Set the bound strings factory
   * @param stringsFactory strings factory supplying the layout's texts
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @NonNull
  public static FragmentStorePaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorePaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, and the layout's own root
    // layout params are not applied.
    return ViewDataBinding.<FragmentStorePaymentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_store_payment_confirmation, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentStorePaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorePaymentConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentStorePaymentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_store_payment_confirmation, root, attachToRoot, bindingComponent);
  }

  public static FragmentStorePaymentConfirmationBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorePaymentConfirmationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for view under this layout id and narrows it to this type.
    return (FragmentStorePaymentConfirmationBinding)bind(bindingComponent, view, R.layout.fragment_store_payment_confirmation);
  }
}
