/*
 * Declares six view handles and a bindable strings factory for the fragment_store_payment_failed
 * layout, plus static factories that inflate that layout or bind an existing view. Each overload
 * without a component argument forwards DataBindingUtil's default component, and the others call
 * ViewDataBinding with this layout's id. setStringsFactory is abstract, so the implementation
 * decides which views get texts from the factory.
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

public abstract class FragmentStorePaymentFailedBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline119;

  @NonNull
  public final Guideline guideline120;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView71;

  /**
   * Last factory given to setStringsFactory and read back by getStringsFactory; it starts as null.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Stores the six views the subclass mapped; _localFieldCount goes straight to the base class.
   */
  protected FragmentStorePaymentFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline119, Guideline guideline120, ImageView imageView30,
      TextView textView54, TextView textView61, TextView textView71) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline119 = guideline119;
    this.guideline120 = guideline120;
    this.imageView30 = imageView30;
    this.textView54 = textView54;
    this.textView61 = textView61;
    this.textView71 = textView71;
  }

  /**
   * Get the bound strings factory
   */
  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  /**
   * Set the bound strings factory
   * @param stringsFactory strings factory supplying the layout's texts
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @NonNull
  public static FragmentStorePaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorePaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: no parent, and the root is not attached.
    return ViewDataBinding.<FragmentStorePaymentFailedBinding>inflateInternal(inflater, R.layout.fragment_store_payment_failed, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentStorePaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorePaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentStorePaymentFailedBinding>inflateInternal(inflater, R.layout.fragment_store_payment_failed, root, attachToRoot, bindingComponent);
  }

  public static FragmentStorePaymentFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorePaymentFailedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the binding found or created for view under this layout id to this type.
    return (FragmentStorePaymentFailedBinding)bind(bindingComponent, view, R.layout.fragment_store_payment_failed);
  }
}
