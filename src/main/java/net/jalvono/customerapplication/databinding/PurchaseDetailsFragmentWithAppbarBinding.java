/*
 * Gives typed access to the app bar, a guideline and a view of the
 * purchase_details_fragment_with_appbar layout, plus a bindable StringsFactory. Static factories
 * inflate that layout or bind an existing view. The non-deprecated factories add the default
 * binding component, and all of them end in the ViewDataBinding helpers with this layout's id. The
 * concrete subclass implements setStringsFactory.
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

public abstract class PurchaseDetailsFragmentWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  @NonNull
  public final Guideline guideline171;

  @NonNull
  public final View view8;

  /**
   * Set through the subclass's setter and handed to the embedded purchase-details binding during
   * the next rebind; it stays null until set.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Receives the views the subclass has located. Only these three are exposed here, while the
   * embedded purchase-details binding is held by the subclass.
   */
  protected PurchaseDetailsFragmentWithAppbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarWithBackBtn, Guideline guideline171, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.guideline171 = guideline171;
    this.view8 = view8;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static PurchaseDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseDetailsFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.purchase_details_fragment_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseDetailsFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.purchase_details_fragment_with_appbar, null, false, component);
  }

  public static PurchaseDetailsFragmentWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseDetailsFragmentWithAppbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to return the binding for a view inflated from this layout,
    // and the cast narrows the result to this type.
    return (PurchaseDetailsFragmentWithAppbarBinding)bind(component, view, R.layout.purchase_details_fragment_with_appbar);
  }
}
