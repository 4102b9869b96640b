/*
 * Gives typed access to the balance_screen_fragment layout by exposing two ProgressBars, a
 * ConstraintLayout, a RecyclerView, a SwipeRefreshLayout and two guidelines, plus a StringsFactory
 * variable. Every static inflate and bind overload targets that one layout. The short forms
 * substitute DataBindingUtil's default component and forward to the four-argument inflate, the
 * two-argument inflate or the two-argument bind, which call ViewDataBinding. Views come in through
 * the protected constructor and stay fixed as final fields. The StringsFactory value goes through
 * an abstract setter that a subclass implements.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class BalanceScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar balanceScreenBottomSpinner;

  @NonNull
  public final ConstraintLayout balanceScreenRootView;

  @NonNull
  public final RecyclerView balanceScreenRv;

  @NonNull
  public final ProgressBar balanceScreenSpinner;

  @NonNull
  public final SwipeRefreshLayout balanceScreenSwipeToRefresh;

  @NonNull
  public final Guideline guideline140;

  @NonNull
  public final Guideline guideline172;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Views arrive positionally from the subclass. The two ProgressBars and the two Guidelines share
   * types, so swapping either pair still compiles but assigns the wrong view to the field.
   */
  protected BalanceScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar balanceScreenBottomSpinner, ConstraintLayout balanceScreenRootView,
      RecyclerView balanceScreenRv, ProgressBar balanceScreenSpinner,
      SwipeRefreshLayout balanceScreenSwipeToRefresh, Guideline guideline140,
      Guideline guideline172) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceScreenBottomSpinner = balanceScreenBottomSpinner;
    this.balanceScreenRootView = balanceScreenRootView;
    this.balanceScreenRv = balanceScreenRv;
    this.balanceScreenSpinner = balanceScreenSpinner;
    this.balanceScreenSwipeToRefresh = balanceScreenSwipeToRefresh;
    this.guideline140 = guideline140;
    this.guideline172 = guideline172;
  }

  @Nullable
  public StringsFactory getStringsFactory() {
    // Reads mStringsFactory, which is null until a value is stored there.
    return mStringsFactory;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @NonNull
  public static BalanceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BalanceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BalanceScreenFragmentBinding>inflateInternal(inflater, R.layout.balance_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BalanceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BalanceScreenFragmentBinding>inflateInternal(inflater, R.layout.balance_screen_fragment, null, false, component);
  }

  public static BalanceScreenFragmentBinding bind(@NonNull View view) {
    // Binds an existing balance_screen_fragment view using the default component instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BalanceScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for the view against this layout id and narrows it to this type.
    return (BalanceScreenFragmentBinding)bind(component, view, R.layout.balance_screen_fragment);
  }
}
