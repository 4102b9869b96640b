/*
 * Declares the app-bar and guideline fields and the bindable StringsFactory for the
 * store-receipt-with-app-bar layout, and offers static inflate and bind entry points. Every
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_store_receipt_with_appbar. The library therefore picks the concrete
 * implementation registered for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Storing the factory and rebinding are left to the
 * subclass through the abstract setter.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class FragmentStoreReceiptWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  @NonNull
  public final Guideline guideline171;

  /**
   * Read through getStringsFactory. In the shown subclass, only setStringsFactory assigns it.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The view arguments come from the subclass, in the slot order it resolved from the inflated
   * layout.
   */
  protected FragmentStoreReceiptWithAppbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarWithBackBtn, Guideline guideline171) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.guideline171 = guideline171;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentStoreReceiptWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreReceiptWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters. With attachToRoot false, the inflated view is
    // returned without being added to it.
    return ViewDataBinding.<FragmentStoreReceiptWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_store_receipt_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreReceiptWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreReceiptWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view is created detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentStoreReceiptWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_store_receipt_with_appbar, null, false, component);
  }

  public static FragmentStoreReceiptWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreReceiptWithAppbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (FragmentStoreReceiptWithAppbarBinding)bind(component, view, R.layout.fragment_store_receipt_with_appbar);
  }
}
