/*
 * Holds typed references to the views of the purchase_details_fragment layout and one bindable
 * StringsFactory. Static factories create an instance either by inflating that layout or by
 * binding a view already inflated from it. Every factory ends in a ViewDataBinding helper called
 * with R.layout.purchase_details_fragment; the non-deprecated overloads only add the default
 * binding component. The concrete subclass supplies setStringsFactory and applies the texts, while
 * this class stores the views and exposes the factory through getStringsFactory.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class PurchaseDetailsFragmentBinding extends ViewDataBinding {
  /**
   * View fields are final and set once by the constructor, so a caller can keep these references
   * for the life of the binding.
   */
  @NonNull
  public final Guideline guideline174;

  @NonNull
  public final Guideline guideline175;

  @NonNull
  public final Guideline guideline176;

  @NonNull
  public final Guideline guideline177;

  @NonNull
  public final TextView purchaseDetailsAmountPaid;

  @NonNull
  public final TextView purchaseDetailsDate;

  @NonNull
  public final TextView purchaseDetailsFromCreditCard;

  @NonNull
  public final ImageView purchaseDetailsFromCreditCardImage;

  @NonNull
  public final TextView purchaseDetailsFromCreditCardSum;

  @NonNull
  public final TextView purchaseDetailsFromCreditNumber;

  @NonNull
  public final TextView purchaseDetailsFromJalvonoSum;

  @NonNull
  public final TextView purchaseDetailsFromJalvonoText;

  @NonNull
  public final TextView purchaseDetailsPurchaseCashbackSum;

  @NonNull
  public final TextView purchaseDetailsPurchaseCashbackText;

  @NonNull
  public final TextView purchaseDetailsRefundedText;

  @NonNull
  public final TextView purchaseDetailsShareNowBtn;

  @NonNull
  public final TextView purchaseDetailsShopName;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Text source for the layout, written by the subclass's setStringsFactory and read by
   * getStringsFactory; it stays null until a factory is set.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Receives the views the subclass has already located and stores each one in its field. The
   * parameter order must match the order in which the subclass passes its mapped views: many
   * parameters share the TextView type, so a swap would still compile but wire the wrong view.
   */
  protected PurchaseDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline174, Guideline guideline175, Guideline guideline176,
      Guideline guideline177, TextView purchaseDetailsAmountPaid, TextView purchaseDetailsDate,
      TextView purchaseDetailsFromCreditCard, ImageView purchaseDetailsFromCreditCardImage,
      TextView purchaseDetailsFromCreditCardSum, TextView purchaseDetailsFromCreditNumber,
      TextView purchaseDetailsFromJalvonoSum, TextView purchaseDetailsFromJalvonoText,
      TextView purchaseDetailsPurchaseCashbackSum, TextView purchaseDetailsPurchaseCashbackText,
      TextView purchaseDetailsRefundedText, TextView purchaseDetailsShareNowBtn,
      TextView purchaseDetailsShopName, TextView textView91, TextView textView98, View view30,
      View view31) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline174 = guideline174;
    this.guideline175 = guideline175;
    this.guideline176 = guideline176;
    this.guideline177 = guideline177;
    this.purchaseDetailsAmountPaid = purchaseDetailsAmountPaid;
    this.purchaseDetailsDate = purchaseDetailsDate;
    this.purchaseDetailsFromCreditCard = purchaseDetailsFromCreditCard;
    this.purchaseDetailsFromCreditCardImage = purchaseDetailsFromCreditCardImage;
    this.purchaseDetailsFromCreditCardSum = purchaseDetailsFromCreditCardSum;
    this.purchaseDetailsFromCreditNumber = purchaseDetailsFromCreditNumber;
    this.purchaseDetailsFromJalvonoSum = purchaseDetailsFromJalvonoSum;
    this.purchaseDetailsFromJalvonoText = purchaseDetailsFromJalvonoText;
    this.purchaseDetailsPurchaseCashbackSum = purchaseDetailsPurchaseCashbackSum;
    this.purchaseDetailsPurchaseCashbackText = purchaseDetailsPurchaseCashbackText;
    this.purchaseDetailsRefundedText = purchaseDetailsRefundedText;
    this.purchaseDetailsShareNowBtn = purchaseDetailsShareNowBtn;
    this.purchaseDetailsShopName = purchaseDetailsShopName;
    this.textView91 = textView91;
    this.textView98 = textView98;
    this.view30 = view30;
    this.view31 = view31;
  }

  /**
   * In the shown subclass this stores the factory in mStringsFactory, marks the binding dirty and
   * schedules a rebind, so the texts follow the new factory.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static PurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates purchase_details_fragment and returns the binding for its root,
    // typed by the explicit type argument.
    return ViewDataBinding.<PurchaseDetailsFragmentBinding>inflateInternal(inflater, R.layout.purchase_details_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the result is a detached tree whose root
   * gets no layout parameters from a container.
   */
  @NonNull
  public static PurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseDetailsFragmentBinding>inflateInternal(inflater, R.layout.purchase_details_fragment, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from purchase_details_fragment, using
   * the default component.
   */
  public static PurchaseDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the result is cast. The layout id
    // lets the library pick the binding class that belongs to this layout.
    return (PurchaseDetailsFragmentBinding)bind(component, view, R.layout.purchase_details_fragment);
  }
}
