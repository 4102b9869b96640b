/*
 * Declares the typed binding for the existing-user login layout: seven final view fields filled
 * once by the constructor, a bindable StringsFactory field, and static factories that inflate or
 * bind the layout. Each inflate and bind overload without a component forwards to its deprecated
 * twin with DataBindingUtil's default component. Those twins pass this layout's id to the
 * ViewDataBinding helpers and return the result as this type, while a subclass supplies the views
 * and implements the setter.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Holds the views of fragment_login_existing_user that have an id; the fragment fills them itself.
 */
public abstract class FragmentLoginExistingUserBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText loginExistingEmail;

  @NonNull
  public final TextView loginExistingForgotPasswordBtn;

  @NonNull
  public final TextInputEditText loginExistingPassword;

  @NonNull
  public final ProgressBar loginExistingSpinner;

  @NonNull
  public final TextView loginExistingUserEmailMessage;

  @NonNull
  public final TextView loginExistingUserPasswordError;

  @NonNull
  public final TextView loginExistingWelcome;

  /**
   * Holds the value last passed to setStringsFactory; the subclass writes it and getStringsFactory
   * reads it back.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The view arguments arrive in the order the subclass casts them from its bindings array; each
   * field is final, so the mapping cannot change after construction.
   */
  protected FragmentLoginExistingUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText loginExistingEmail,
      TextView loginExistingForgotPasswordBtn,
      TextInputEditText loginExistingPassword,
      ProgressBar loginExistingSpinner,
      TextView loginExistingUserEmailMessage,
      TextView loginExistingUserPasswordError,
      TextView loginExistingWelcome) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginExistingEmail = loginExistingEmail;
    this.loginExistingForgotPasswordBtn = loginExistingForgotPasswordBtn;
    this.loginExistingPassword = loginExistingPassword;
    this.loginExistingSpinner = loginExistingSpinner;
    this.loginExistingUserEmailMessage = loginExistingUserEmailMessage;
    this.loginExistingUserPasswordError = loginExistingUserPasswordError;
    this.loginExistingWelcome = loginExistingWelcome;
  }

  /**
   * Implemented by the subclass, which stores the value, sets a dirty bit, notifies listeners and
   * requests a rebind.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentLoginExistingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginExistingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentLoginExistingUserBinding>inflateInternal(inflater, R.layout.fragment_login_existing_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginExistingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginExistingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached and the caller must add it.
    return ViewDataBinding.<FragmentLoginExistingUserBinding>inflateInternal(inflater, R.layout.fragment_login_existing_user, null, false, component);
  }

  public static FragmentLoginExistingUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginExistingUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_login_existing_user, since the result is
    // cast to this type.
    return (FragmentLoginExistingUserBinding)bind(component, view, R.layout.fragment_login_existing_user);
  }
}
