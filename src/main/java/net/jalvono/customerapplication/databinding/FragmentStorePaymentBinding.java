/*
 * Holds typed references to the views of the fragment_store_payment layout, one final field per
 * view that has an id, plus the bindable StringsFactory whose strings fill two of its labels. The
 * inflate overloads create the view tree through ViewDataBinding.inflateInternal. The bind
 * overloads attach to a tree already inflated from that layout. The shorter forms pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take a component. Writes
 * to the factory go through setStringsFactory in FragmentStorePaymentBindingImpl;
 * getStringsFactory only reads the stored field.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Abstract so that FragmentStorePaymentBindingImpl can supply the setter and the binding pass. The
 * fields here are fixed after construction.
 */
public abstract class FragmentStorePaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout4;

  @NonNull
  public final Guideline guideline122;

  @NonNull
  public final Guideline guideline124;

  @NonNull
  public final Guideline guideline125;

  @NonNull
  public final Guideline guideline126;

  @NonNull
  public final Guideline guideline128;

  @NonNull
  public final TextView storePayBtn;

  @NonNull
  public final TextView storePayKeyboard0;

  @NonNull
  public final TextView storePayKeyboard1;

  @NonNull
  public final TextView storePayKeyboard2;

  @NonNull
  public final TextView storePayKeyboard3;

  @NonNull
  public final TextView storePayKeyboard4;

  @NonNull
  public final TextView storePayKeyboard5;

  @NonNull
  public final TextView storePayKeyboard6;

  @NonNull
  public final TextView storePayKeyboard7;

  @NonNull
  public final TextView storePayKeyboard8;

  @NonNull
  public final TextView storePayKeyboard9;

  @NonNull
  public final ConstraintLayout storePayKeyboardBack;

  @NonNull
  public final TextView storePayKeyboardDot;

  @NonNull
  public final TextView storePayShopText;

  @NonNull
  public final EditText storePaySum;

  @NonNull
  public final TextView textView26;

  /**
   * Null until a factory is set; while it is null, the two bound labels are given null text.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Fields are assigned in parameter order, and the subclass's super call must list its views in
   * exactly this order. Most parameters are TextViews, so a misordered argument would still
   * compile but would put a view in the wrong field.
   */
  protected FragmentStorePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout4, Guideline guideline122, Guideline guideline124,
      Guideline guideline125, Guideline guideline126, Guideline guideline128, TextView storePayBtn,
      TextView storePayKeyboard0, TextView storePayKeyboard1, TextView storePayKeyboard2,
      TextView storePayKeyboard3, TextView storePayKeyboard4, TextView storePayKeyboard5,
      TextView storePayKeyboard6, TextView storePayKeyboard7, TextView storePayKeyboard8,
      TextView storePayKeyboard9, ConstraintLayout storePayKeyboardBack,
      TextView storePayKeyboardDot, TextView storePayShopText, EditText storePaySum,
      TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout4 = frameLayout4;
    this.guideline122 = guideline122;
    this.guideline124 = guideline124;
    this.guideline125 = guideline125;
    this.guideline126 = guideline126;
    this.guideline128 = guideline128;
    this.storePayBtn = storePayBtn;
    this.storePayKeyboard0 = storePayKeyboard0;
    this.storePayKeyboard1 = storePayKeyboard1;
    this.storePayKeyboard2 = storePayKeyboard2;
    this.storePayKeyboard3 = storePayKeyboard3;
    this.storePayKeyboard4 = storePayKeyboard4;
    this.storePayKeyboard5 = storePayKeyboard5;
    this.storePayKeyboard6 = storePayKeyboard6;
    this.storePayKeyboard7 = storePayKeyboard7;
    this.storePayKeyboard8 = storePayKeyboard8;
    this.storePayKeyboard9 = storePayKeyboard9;
    this.storePayKeyboardBack = storePayKeyboardBack;
    this.storePayKeyboardDot = storePayKeyboardDot;
    this.storePayShopText = storePayShopText;
    this.storePaySum = storePaySum;
    this.textView26 = textView26;
  }

  /**
   * The implementation also sets a dirty bit and requests a rebind, so the labels update on a
   * later frame, not during this call.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds as its default, possibly
    // none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params for the top view without adding
    // it to root.
    return ViewDataBinding.<FragmentStorePaymentBinding>inflateInternal(inflater, R.layout.fragment_store_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the top view gets no parent layout params, and the caller must
    // attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentStorePaymentBinding>inflateInternal(inflater, R.layout.fragment_store_payment, null, false, component);
  }

  public static FragmentStorePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library confirm that the view came from
    // fragment_store_payment before it casts to this type.
    return (FragmentStorePaymentBinding)bind(component, view, R.layout.fragment_store_payment);
  }
}
