/*
 * Gives the store receipt layout typed handles for its views with ids, plus one bindable strings
 * factory, and offers static entry points that inflate or attach that layout. Every inflate and
 * bind overload passes R.layout.fragment_store_receipt to the data binding library, which builds
 * the concrete subclass and hands its constructor the views it looked up. Callers then set the
 * strings factory, and the abstract setter leaves to that subclass how the new factory reaches the
 * views.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for fragment_store_receipt: the receipt's views and the strings factory that supplies the
 * title and the share button text.
 */
public abstract class FragmentStoreReceiptBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView storeReceiptTransactionInvoiceNumber;

  @NonNull
  public final ConstraintLayout frameLayout6;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final Guideline guideline121;

  @NonNull
  public final Guideline guideline139;

  @NonNull
  public final LottieAnimationView storePaymentAnimationView;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView storeReceiptShareShop;

  /**
   * Starts as null by Java default; getStringsFactory returns it exactly as stored, with no
   * fallback, so readers must handle null.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Each view argument comes from the library's lookup of the inflated layout and is stored once
   * in a final field; _localFieldCount tells the base class how many observable fields the
   * subclass tracks.
   */
  protected FragmentStoreReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView44,
      TextView storeReceiptTransactionInvoiceNumber,
      ConstraintLayout frameLayout6,
      ImageView imageView12,
      Guideline guideline121,
      Guideline guideline139,
      LottieAnimationView storePaymentAnimationView,
      TextView textView43,
      TextView textView45,
      TextView textView46,
      TextView storeReceiptShareShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView44 = textView44;
    this.storeReceiptTransactionInvoiceNumber = storeReceiptTransactionInvoiceNumber;
    this.frameLayout6 = frameLayout6;
    this.imageView12 = imageView12;
    this.guideline121 = guideline121;
    this.guideline139 = guideline139;
    this.storePaymentAnimationView = storePaymentAnimationView;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.storeReceiptShareShop = storeReceiptShareShop;
  }

  /**
   * Declared abstract, so each concrete receipt binding decides how a newly stored factory is
   * turned into view updates.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  /**
   * Uses the globally registered default binding component from DataBindingUtil rather than one
   * supplied by the caller.
   */
  @NonNull
  public static FragmentStoreReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness lets inflateInternal return this binding type directly; the
    // inflated layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentStoreReceiptBinding>inflateInternal(inflater, R.layout.fragment_store_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreReceiptBinding>inflateInternal(inflater, R.layout.fragment_store_receipt, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one.
   */
  public static FragmentStoreReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from fragment_store_receipt.
    return (FragmentStoreReceiptBinding)bind(component, view, R.layout.fragment_store_receipt);
  }
}
