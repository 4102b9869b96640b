/*
 * Exposes the app bar and root view of the add card layout shown under an app bar, holds the
 * strings factory variable, and offers static ways to get a binding for the layout. Each inflate
 * and bind overload without a component argument fills in DataBindingUtil's default component and
 * forwards to its deprecated counterpart, which does the work through ViewDataBinding with this
 * layout's id. The subclass supplies setStringsFactory and the binding pass, while this type only
 * stores and returns the factory field.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for fragment_add_credit_card_with_appbar_payment_activity, the add card layout placed
 * under an app bar. The strings factory set here is passed down to the included
 * fragment_add_credit_card binding.
 */
public abstract class FragmentAddCreditCardWithAppbarPaymentActivityBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the view map built when the layout is bound.
   */
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  /**
   * The layout's own root view, taken from slot 0 of the same view map.
   */
  @NonNull
  public final ConstraintLayout addCreditCardRootView;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Both views arrive already looked up, so the constructor only keeps them; the local field count
   * goes to ViewDataBinding unchanged.
   */
  protected FragmentAddCreditCardWithAppbarPaymentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarWithBackBtn,
      ConstraintLayout addCreditCardRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.addCreditCardRootView = addCreditCardRootView;
  }

  /**
   * Get the bound strings factory
   */
  @Nullable
  public StringsFactory getStringsFactory() {
    // Returns null until setStringsFactory has run, and afterwards whatever was set last, null
    // included.
    return mStringsFactory;
  }

  /**
   * Set the bound strings factory
   * @param stringsFactory strings factory supplying the layout's texts
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @NonNull
  public static FragmentAddCreditCardWithAppbarPaymentActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root to
    // a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditCardWithAppbarPaymentActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddCreditCardWithAppbarPaymentActivityBinding>inflateInternal(inflater, R.layout.fragment_add_credit_card_with_appbar_payment_activity, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAddCreditCardWithAppbarPaymentActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCreditCardWithAppbarPaymentActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When root is non-null it supplies layout parameters for the inflated views, and attachToRoot
    // decides whether they are added to it.
    return ViewDataBinding.<FragmentAddCreditCardWithAppbarPaymentActivityBinding>inflateInternal(inflater, R.layout.fragment_add_credit_card_with_appbar_payment_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must have been inflated from fragment_add_credit_card_with_appbar_payment_activity, because
   * the cast relies on it.
   */
  public static FragmentAddCreditCardWithAppbarPaymentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCreditCardWithAppbarPaymentActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to create for view.
    return (FragmentAddCreditCardWithAppbarPaymentActivityBinding)bind(bindingComponent, view, R.layout.fragment_add_credit_card_with_appbar_payment_activity);
  }
}
