/*
 * Declares the app bar and the strings-factory property for the SMS-validation screen shown under
 * an app bar, plus static factories to inflate it or to bind an existing view. Each overload
 * without a component uses DataBindingUtil's default component and passes on to an overload that
 * calls inflateInternal or bind with this layout's id. getStringsFactory reads mStringsFactory,
 * and the implementing class supplies setStringsFactory.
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
 * Binding for fragment_sms_validation_with_appbar, which wraps fragment_sms_validation; only the
 * app bar is exposed here.
 */
public abstract class FragmentSmsValidationWithAppbarBinding extends ViewDataBinding {
  /**
   * Non-null because the layout always has an app bar, so it can be used straight away without a
   * null check.
   */
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  /**
   * Forwarded to the included SMS-validation binding during each binding pass.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Keeps the app bar as given. _localFieldCount tells ViewDataBinding how many observed fields to
   * track.
   */
  protected FragmentSmsValidationWithAppbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarWithBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
  }

  /**
   * The implementation must assign mStringsFactory, since getStringsFactory returns only that
   * field.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    // Null until a factory is set.
    return mStringsFactory;
  }

  @NonNull
  public static FragmentSmsValidationWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsValidationWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view joins root, and when it is false root at most lends
    // layout parameters.
    return ViewDataBinding.<FragmentSmsValidationWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_sms_validation_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsValidationWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsValidationWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflater drops the root view's layout_ attributes and the view
    // starts unattached.
    return ViewDataBinding.<FragmentSmsValidationWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_sms_validation_with_appbar, null, false, component);
  }

  public static FragmentSmsValidationWithAppbarBinding bind(@NonNull View view) {
    // Same default component as used by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsValidationWithAppbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_sms_validation_with_appbar layout, since the result
    // is cast to this type.
    return (FragmentSmsValidationWithAppbarBinding)bind(component, view, R.layout.fragment_sms_validation_with_appbar);
  }
}
