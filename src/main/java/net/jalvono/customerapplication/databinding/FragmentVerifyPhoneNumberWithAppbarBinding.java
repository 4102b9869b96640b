/*
 * Declares the abstract binding for the phone-verification layout wrapped in an app bar. It holds
 * the app-bar view and a bindable StringsFactory, and offers static inflate and bind entry points.
 * Each overload passes R.layout.fragment_verify_phone_number_with_appbar to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the library chooses the concrete
 * implementation for that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Setting the factory is left to the subclass through the
 * abstract setter.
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

public abstract class FragmentVerifyPhoneNumberWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  /**
   * Read through getStringsFactory. Assignment is up to the subclass setter.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The subclass passes the app bar from the slot it resolved in the inflated layout.
   */
  protected FragmentVerifyPhoneNumberWithAppbarBinding(Object _bindingComponent, View _root,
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
  public static FragmentVerifyPhoneNumberWithAppbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyPhoneNumberWithAppbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent supplies layout parameters. attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<FragmentVerifyPhoneNumberWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyPhoneNumberWithAppbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentVerifyPhoneNumberWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number_with_appbar, null, false, component);
  }

  public static FragmentVerifyPhoneNumberWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneNumberWithAppbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout and casts it to this type.
    return (FragmentVerifyPhoneNumberWithAppbarBinding)bind(component, view, R.layout.fragment_verify_phone_number_with_appbar);
  }
}
