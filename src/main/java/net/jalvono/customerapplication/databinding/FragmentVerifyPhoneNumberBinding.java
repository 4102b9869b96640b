/*
 * Declares the abstract binding for the phone-verification layout. It holds public fields for two
 * guidelines, three TextViews, the edit text, the country code picker, the spinner and the text
 * input layout, plus the bindable StringsFactory. The subclass fills these fields from the
 * inflated view tree and writes factory text into two of them. This class supplies the static
 * inflate and bind overloads. Each passes R.layout.fragment_verify_phone_number to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class FragmentVerifyPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline185;

  @NonNull
  public final Guideline guideline186;

  /**
   * The subclass sets its text from the sign-up verify-phone key through the factory.
   */
  @NonNull
  public final TextView textView95;

  @NonNull
  public final EditText verifyPhoneNumberEditText;

  /**
   * The subclass writes no text into this view.
   */
  @NonNull
  public final TextView verifyPhoneNumberErrorMessage;

  @NonNull
  public final CountryCodePicker verifyPhoneNumberPicker;

  /**
   * A TextView, not a Button. The subclass sets its label from the sign-up send key.
   */
  @NonNull
  public final TextView verifyPhoneNumberSendBtn;

  @NonNull
  public final ProgressBar verifyPhoneNumberSpinner;

  @NonNull
  public final TextInputLayout verifyPhoneNumberTextInputLayout;

  /**
   * Read through getStringsFactory. Only the subclass setter writes it.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  protected FragmentVerifyPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline185, Guideline guideline186, TextView textView95,
      EditText verifyPhoneNumberEditText, TextView verifyPhoneNumberErrorMessage,
      CountryCodePicker verifyPhoneNumberPicker, TextView verifyPhoneNumberSendBtn,
      ProgressBar verifyPhoneNumberSpinner,
      TextInputLayout verifyPhoneNumberTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline185 = guideline185;
    this.guideline186 = guideline186;
    this.textView95 = textView95;
    this.verifyPhoneNumberEditText = verifyPhoneNumberEditText;
    this.verifyPhoneNumberErrorMessage = verifyPhoneNumberErrorMessage;
    this.verifyPhoneNumberPicker = verifyPhoneNumberPicker;
    this.verifyPhoneNumberSendBtn = verifyPhoneNumberSendBtn;
    this.verifyPhoneNumberSpinner = verifyPhoneNumberSpinner;
    this.verifyPhoneNumberTextInputLayout = verifyPhoneNumberTextInputLayout;
  }

  /**
   * The subclass stores the factory, sets its dirty bit and requests a rebind.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters. attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<FragmentVerifyPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<FragmentVerifyPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_number, null, false, component);
  }

  public static FragmentVerifyPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout and casts it to this type.
    return (FragmentVerifyPhoneNumberBinding)bind(component, view, R.layout.fragment_verify_phone_number);
  }
}
