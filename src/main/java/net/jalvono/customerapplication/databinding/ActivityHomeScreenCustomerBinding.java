/*
 * Gives typed access to the nineteen views of the activity_home_screen_customer layout: three
 * guidelines, the main ConstraintLayout frame, a CustomViewPager, two plain views, and four tabs,
 * each built from an ImageView, a TextView and a wrapper View. It also holds a StringsFactory
 * variable. The protected constructor receives the views already located and keeps them as final
 * fields, so they cannot be swapped later. All static inflate and bind overloads target that same
 * layout, using DataBindingUtil's default component when the caller passes none. The concrete
 * subclass supplies setStringsFactory.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;
import net.jalvono.trendypalbusinesslogic.views.CustomViewPager;

public abstract class ActivityHomeScreenCustomerBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline198;

  @NonNull
  public final Guideline guideline199;

  @NonNull
  public final Guideline guideline212;

  @NonNull
  public final ConstraintLayout homeScreenMainFrame;

  @NonNull
  public final CustomViewPager homeScreenViewPager;

  /**
   * Each tab is a trio of ImageView, TextView and wrapper View. The balance, profile, shops and
   * trendy pals tabs all follow this pattern.
   */
  @NonNull
  public final ImageView tabBalanceBtn;

  @NonNull
  public final TextView tabBalanceText;

  @NonNull
  public final View tabBalanceWrapper;

  @NonNull
  public final ImageView tabProfileBtn;

  @NonNull
  public final TextView tabProfileText;

  @NonNull
  public final View tabProfileWrapper;

  @NonNull
  public final ImageView tabShopsBtn;

  @NonNull
  public final TextView tabShopsText;

  @NonNull
  public final View tabShopsWrapper;

  @NonNull
  public final ImageView tabTrendyPalsBtn;

  @NonNull
  public final TextView tabTrendyPalsText;

  @NonNull
  public final View tabTrendyPalsWrapper;

  @NonNull
  public final View view32;

  @NonNull
  public final View view35;

  /**
   * Written by the subclass's setStringsFactory and returned as-is by getStringsFactory.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Views arrive positionally and must match the cast order in the subclass constructor. Swapping
   * two parameters of the same type, such as two Guidelines or two Views, still compiles but wires
   * the wrong view to the field.
   */
  protected ActivityHomeScreenCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline198, Guideline guideline199, Guideline guideline212,
      ConstraintLayout homeScreenMainFrame, CustomViewPager homeScreenViewPager,
      ImageView tabBalanceBtn, TextView tabBalanceText, View tabBalanceWrapper,
      ImageView tabProfileBtn, TextView tabProfileText, View tabProfileWrapper,
      ImageView tabShopsBtn, TextView tabShopsText, View tabShopsWrapper,
      ImageView tabTrendyPalsBtn, TextView tabTrendyPalsText, View tabTrendyPalsWrapper,
      View view32, View view35) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline198 = guideline198;
    this.guideline199 = guideline199;
    this.guideline212 = guideline212;
    this.homeScreenMainFrame = homeScreenMainFrame;
    this.homeScreenViewPager = homeScreenViewPager;
    this.tabBalanceBtn = tabBalanceBtn;
    this.tabBalanceText = tabBalanceText;
    this.tabBalanceWrapper = tabBalanceWrapper;
    this.tabProfileBtn = tabProfileBtn;
    this.tabProfileText = tabProfileText;
    this.tabProfileWrapper = tabProfileWrapper;
    this.tabShopsBtn = tabShopsBtn;
    this.tabShopsText = tabShopsText;
    this.tabShopsWrapper = tabShopsWrapper;
    this.tabTrendyPalsBtn = tabTrendyPalsBtn;
    this.tabTrendyPalsText = tabTrendyPalsText;
    this.tabTrendyPalsWrapper = tabTrendyPalsWrapper;
    this.view32 = view32;
    this.view35 = view35;
  }

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @NonNull
  public static ActivityHomeScreenCustomerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityHomeScreenCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeScreenCustomerBinding>inflateInternal(inflater, R.layout.activity_home_screen_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeScreenCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeScreenCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeScreenCustomerBinding>inflateInternal(inflater, R.layout.activity_home_screen_customer, null, false, component);
  }

  public static ActivityHomeScreenCustomerBinding bind(@NonNull View view) {
    // Binds an already inflated activity_home_screen_customer view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHomeScreenCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Obtains the binding for the view against this layout id and narrows it to this type.
    return (ActivityHomeScreenCustomerBinding)bind(component, view, R.layout.activity_home_screen_customer);
  }
}
