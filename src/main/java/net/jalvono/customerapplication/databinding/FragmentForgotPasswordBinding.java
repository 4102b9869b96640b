/*
 * Holds typed references to each view with an id in the fragment_forgot_password layout, plus a
 * nullable StringsFactory variable whose text the layout shows. Callers get an instance from one
 * of the static inflate methods, which build the view tree from the layout resource, or from bind,
 * which attaches to a view tree that already exists. The constructor only stores the view
 * references it is handed. The subclass that implements setStringsFactory decides how a new
 * factory reaches the views.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText forgotPasswordEmail;

  @NonNull
  public final TextView forgotPasswordEmailErrorMessage;

  @NonNull
  public final TextView forgotPasswordResetPassword;

  @NonNull
  public final ProgressBar forgotPasswordSpinner;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextView textView;

  /**
   * Backing field for the layout's stringsFactory variable, which the getter only reads. The shown
   * subclass writes it in setStringsFactory, which also marks it dirty and requests a rebind.
   * Assigning the field directly would leave the views showing the old text.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * must already come from the matching layout, since the fields are final and never reassigned.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText forgotPasswordEmail, TextView forgotPasswordEmailErrorMessage,
      TextView forgotPasswordResetPassword, ProgressBar forgotPasswordSpinner,
      ConstraintLayout frameLayout, Guideline guideline33, Guideline guideline8,
      TextInputLayout textInputLayout3, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordEmailErrorMessage = forgotPasswordEmailErrorMessage;
    this.forgotPasswordResetPassword = forgotPasswordResetPassword;
    this.forgotPasswordSpinner = forgotPasswordSpinner;
    this.frameLayout = frameLayout;
    this.guideline33 = guideline33;
    this.guideline8 = guideline8;
    this.textInputLayout3 = textInputLayout3;
    this.textView = textView;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed in DataBindingUtil as the default, so callers without a custom
    // component can leave that argument out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no container layout parameters and stays
    // detached.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated. The layout id picks which binding class is
    // created, and the cast assumes the view came from fragment_forgot_password.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
