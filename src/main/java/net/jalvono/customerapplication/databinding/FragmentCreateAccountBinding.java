/*
 * Declares the binding for the create-account screen. It keeps the name, email and password
 * inputs, an error label for each, the welcome button and a progress spinner. It also holds a
 * StringsFactory variable whose setter the subclass supplies. Each factory without a component
 * argument fills in DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin either inflates this layout through inflateInternal or binds an existing view.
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

import com.google.android.material.textfield.TextInputEditText;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Holds the views of fragment_create_account that have an id; the fragment fills them itself.
 */
public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  /**
   * A plain EditText; only the password field below is a TextInputEditText.
   */
  @NonNull
  public final EditText createAccountEmailEditText;

  @NonNull
  public final TextView createAccountEmailEditTextErrorTxt;

  @NonNull
  public final EditText createAccountNameEditText;

  @NonNull
  public final TextView createAccountNameEditTextErrorTxt;

  /**
   * The one input typed as TextInputEditText, so code using it needs the Material type.
   */
  @NonNull
  public final TextInputEditText createAccountPasswordEditText;

  @NonNull
  public final TextView createAccountPasswordEditTextErrorTxt;

  /**
   * The progress spinner; nothing in this binding shows or hides it.
   */
  @NonNull
  public final ProgressBar createAccountSpinner;

  /**
   * Typed as a TextView, although it acts as the welcome button.
   */
  @NonNull
  public final TextView createAccountWelcomeBtn;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Parameters follow the base field order, not the order of the layout. The subclass takes each
   * view from its own slot, for example the email input from slot 3 and the name input from slot
   * 1. Several parameters share a type, so a swapped argument would compile and store the wrong
   * view.
   */
  protected FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText createAccountEmailEditText,
      TextView createAccountEmailEditTextErrorTxt,
      EditText createAccountNameEditText,
      TextView createAccountNameEditTextErrorTxt,
      TextInputEditText createAccountPasswordEditText,
      TextView createAccountPasswordEditTextErrorTxt,
      ProgressBar createAccountSpinner,
      TextView createAccountWelcomeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountEmailEditText = createAccountEmailEditText;
    this.createAccountEmailEditTextErrorTxt = createAccountEmailEditTextErrorTxt;
    this.createAccountNameEditText = createAccountNameEditText;
    this.createAccountNameEditTextErrorTxt = createAccountNameEditTextErrorTxt;
    this.createAccountPasswordEditText = createAccountPasswordEditText;
    this.createAccountPasswordEditTextErrorTxt = createAccountPasswordEditTextErrorTxt;
    this.createAccountSpinner = createAccountSpinner;
    this.createAccountWelcomeBtn = createAccountWelcomeBtn;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no parent layout params.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, null, false, component);
  }

  public static FragmentCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, or the cast fails.
    return (FragmentCreateAccountBinding)bind(component, view, R.layout.fragment_create_account);
  }
}
