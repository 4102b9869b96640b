/*
 * Base type for the SMS code screen. It keeps the layout's id views as final fields: the code
 * inputs, the help and error texts, the resend label and a spinner. It also holds a bindable
 * StringsFactory that subclasses must store through setStringsFactory. Static inflate and bind
 * methods resolve to fragment_sms_validation, and the overloads without a component pass the
 * default one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Holds the views of fragment_sms_validation that have an id; the resend label comes from the StringsFactory signUp keys.
 */
public abstract class FragmentSmsValidationBinding extends ViewDataBinding {
  /**
   * The four code inputs are separate EditTexts, so reading a full code means joining the four
   * fields.
   */
  @NonNull
  public final EditText smsValidationCharFour;

  @NonNull
  public final EditText smsValidationCharOne;

  @NonNull
  public final EditText smsValidationCharThree;

  @NonNull
  public final EditText smsValidationCharTwo;

  /**
   * Held for the screen's code to fill or show; nothing here sets its text.
   */
  @NonNull
  public final TextView smsValidationErrorText;

  @NonNull
  public final TextView smsValidationHavingTroubleTextView;

  @NonNull
  public final TextView smsValidationPleaseTypeCode;

  @NonNull
  public final TextView smsValidationResendCode;

  @NonNull
  public final ProgressBar smsValidationSpinner;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The code inputs come in the order Four, One, Three, Two, not in numeric order, so a caller
   * must match this order or the fields are swapped.
   */
  protected FragmentSmsValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText smsValidationCharFour,
      EditText smsValidationCharOne,
      EditText smsValidationCharThree,
      EditText smsValidationCharTwo,
      TextView smsValidationErrorText,
      TextView smsValidationHavingTroubleTextView,
      TextView smsValidationPleaseTypeCode,
      TextView smsValidationResendCode,
      ProgressBar smsValidationSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smsValidationCharFour = smsValidationCharFour;
    this.smsValidationCharOne = smsValidationCharOne;
    this.smsValidationCharThree = smsValidationCharThree;
    this.smsValidationCharTwo = smsValidationCharTwo;
    this.smsValidationErrorText = smsValidationErrorText;
    this.smsValidationHavingTroubleTextView = smsValidationHavingTroubleTextView;
    this.smsValidationPleaseTypeCode = smsValidationPleaseTypeCode;
    this.smsValidationResendCode = smsValidationResendCode;
    this.smsValidationSpinner = smsValidationSpinner;
  }

  /**
   * An implementation must write mStringsFactory, since getStringsFactory reads that field.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    // Returns null until a factory has been set.
    return mStringsFactory;
  }

  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sms_validation and returns its binding typed as this
    // class.
    return ViewDataBinding.<FragmentSmsValidationBinding>inflateInternal(inflater, R.layout.fragment_sms_validation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is returned detached, so the caller must attach it itself.
    return ViewDataBinding.<FragmentSmsValidationBinding>inflateInternal(inflater, R.layout.fragment_sms_validation, null, false, component);
  }

  public static FragmentSmsValidationBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result, and view is expected to be the root of fragment_sms_validation.
    return (FragmentSmsValidationBinding)bind(component, view, R.layout.fragment_sms_validation);
  }
}
