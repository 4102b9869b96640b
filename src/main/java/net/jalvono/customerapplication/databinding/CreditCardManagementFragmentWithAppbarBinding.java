/*
 * Declares the typed binding for the card management screen wrapped with an app bar. It holds the
 * app bar field, the bindable StringsFactory variable and static helpers. Every inflate and bind
 * helper resolves to R.layout.credit_card_management_fragment_with_appbar, either directly or by
 * forwarding with DataBindingUtil's default component. A concrete subclass maps the views and
 * implements setStringsFactory.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for credit_card_management_fragment_with_appbar, which wraps credit_card_management_fragment;
 * only the app bar is exposed here.
 */
public abstract class CreditCardManagementFragmentWithAppbarBinding extends ViewDataBinding {
  /**
   * Final and NonNull: set once in the constructor from slot 1 of the mapped views.
   */
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  /**
   * Bindable, so its id can be passed to notifyPropertyChanged; the getter reads it and subclasses
   * write it.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  protected CreditCardManagementFragmentWithAppbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarWithBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static CreditCardManagementFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardManagementFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root at once; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<CreditCardManagementFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.credit_card_management_fragment_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardManagementFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardManagementFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root and parent layout params are not
    // applied.
    return ViewDataBinding.<CreditCardManagementFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.credit_card_management_fragment_with_appbar, null, false, component);
  }

  public static CreditCardManagementFragmentWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardManagementFragmentWithAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view inflated from
    // credit_card_management_fragment_with_appbar.
    return (CreditCardManagementFragmentWithAppbarBinding)bind(component, view, R.layout.credit_card_management_fragment_with_appbar);
  }
}
