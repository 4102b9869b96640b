/*
 * Base type for the sign-in method layout. It keeps the layout's id views as final fields, set
 * once in the protected constructor. It also holds a bindable StringsFactory that a subclass must
 * store through setStringsFactory. Static inflate and bind methods are the entry points, and each
 * one resolves to fragment_select_login_method. The overloads without a component pass the default
 * component to the deprecated overloads that take one.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Holds the views of fragment_select_login_method that have an id; the four sign-in labels are
 * filled from the StringsFactory registration keys. Parameters follow the order the Impl passes.
 */
public abstract class FragmentSelectLoginMethodBinding extends ViewDataBinding {
  /**
   * Typed TextView despite its name, so code that treats it as an ImageView will not compile.
   */
  @NonNull
  public final TextView imageView12;

  @NonNull
  public final ImageView imageView16;

  /**
   * The guidelines are held only as view references, and nothing here reads them.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline196;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView selectLoginFragmentCloseBtn;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final TextView selectLoginFragmentEmail;

  @NonNull
  public final TextView selectLoginFragmentFacebook;

  @NonNull
  public final TextView selectLoginFragmentLogin;

  /**
   * The spinner is held like the other views; nothing here shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView signInButton;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The view parameters must be passed in exactly this order, because each one is assigned by
   * position to the field of the same name.
   */
  protected FragmentSelectLoginMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imageView12,
      ImageView imageView16,
      Guideline guideline11,
      Guideline guideline12,
      Guideline guideline13,
      Guideline guideline14,
      Guideline guideline15,
      Guideline guideline196,
      Guideline guideline21,
      Guideline guideline22,
      Guideline guideline25,
      ImageView selectLoginFragmentCloseBtn,
      View view12,
      TextView selectLoginFragmentEmail,
      TextView selectLoginFragmentFacebook,
      TextView selectLoginFragmentLogin,
      ProgressBar progressBar3,
      TextView signInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.imageView16 = imageView16;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline196 = guideline196;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline25 = guideline25;
    this.selectLoginFragmentCloseBtn = selectLoginFragmentCloseBtn;
    this.view12 = view12;
    this.selectLoginFragmentEmail = selectLoginFragmentEmail;
    this.selectLoginFragmentFacebook = selectLoginFragmentFacebook;
    this.selectLoginFragmentLogin = selectLoginFragmentLogin;
    this.progressBar3 = progressBar3;
    this.signInButton = signInButton;
  }

  /**
   * An implementation must put the value in mStringsFactory, because getStringsFactory reads that
   * field directly.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    // Returns null until a factory has been set.
    return mStringsFactory;
  }

  @NonNull
  public static FragmentSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that do not supply one get the app-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_select_login_method and returns its binding typed as this
    // class.
    return ViewDataBinding.<FragmentSelectLoginMethodBinding>inflateInternal(inflater, R.layout.fragment_select_login_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached, so the caller must add it to a parent itself.
    return ViewDataBinding.<FragmentSelectLoginMethodBinding>inflateInternal(inflater, R.layout.fragment_select_login_method, null, false, component);
  }

  public static FragmentSelectLoginMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectLoginMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result to this type, and view is expected to be the root of
    // fragment_select_login_method.
    return (FragmentSelectLoginMethodBinding)bind(component, view, R.layout.fragment_select_login_method);
  }
}
