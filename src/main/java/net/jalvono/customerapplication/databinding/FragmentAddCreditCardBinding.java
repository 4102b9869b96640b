/*
 * Gives typed access to the views of the fragment_add_credit_card layout, including a Stripe
 * CardMultilineWidget for card entry and a ProgressBar, and to one bindable StringsFactory. The
 * static inflate methods build that layout through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a root that is already inflated. The returned binding then takes the factory
 * through the abstract setter.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardMultilineWidget;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class FragmentAddCreditCardBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any widget-specific method needs a cast.
   */
  @NonNull
  public final View addCreditCardFooterView;

  /**
   * The multi-line card entry widget from the Stripe Android SDK.
   */
  @NonNull
  public final CardMultilineWidget cardMultilineWidget;

  @NonNull
  public final ProgressBar creditCardProgressBar;

  @NonNull
  public final Guideline guideline116;

  @NonNull
  public final Guideline guideline118;

  @NonNull
  public final ImageView imageView14;

  /**
   * Bindable property; getStringsFactory returns it as last set, and it is null before that.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The views arrive already cast, in declaration order. _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected FragmentAddCreditCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addCreditCardFooterView, CardMultilineWidget cardMultilineWidget,
      ProgressBar creditCardProgressBar, Guideline guideline116, Guideline guideline118,
      ImageView imageView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCardFooterView = addCreditCardFooterView;
    this.cardMultilineWidget = cardMultilineWidget;
    this.creditCardProgressBar = creditCardProgressBar;
    this.guideline116 = guideline116;
    this.guideline118 = guideline118;
    this.imageView14 = imageView14;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_add_credit_card under root, and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAddCreditCardBinding>inflateInternal(inflater, R.layout.fragment_add_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root stays detached and gets no parent layout params.
    return ViewDataBinding.<FragmentAddCreditCardBinding>inflateInternal(inflater, R.layout.fragment_add_credit_card, null, false, component);
  }

  public static FragmentAddCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_add_credit_card layout.
    return (FragmentAddCreditCardBinding)bind(component, view, R.layout.fragment_add_credit_card);
  }
}
