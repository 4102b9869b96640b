/*
 * Gives typed access to the enter_coupon_code_fragment_with_appbar layout, a CoordinatorLayout
 * with an AppBarLayout around the included coupon screen, and holds one bindable StringsFactory.
 * inflate builds the layout through ViewDataBinding.inflateInternal, and bind wraps a root that is
 * already inflated. The setter's implementation passes the factory down to the included coupon
 * binding.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class EnterCouponCodeFragmentWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarOfSelectShare;

  /**
   * The root view of this layout, which the implementation fills from bindings slot 0.
   */
  @NonNull
  public final CoordinatorLayout homeScreenRootView;

  /**
   * Bindable, so that notifyPropertyChanged(1) from the setter reaches registered callbacks. It
   * stays null until a factory is set.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  protected EnterCouponCodeFragmentWithAppbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarOfSelectShare, CoordinatorLayout homeScreenRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarOfSelectShare = appBarOfSelectShare;
    this.homeScreenRootView = homeScreenRootView;
  }

  /**
   * The implementation stores the factory and, on the next binding pass, hands it to the included
   * coupon binding.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static EnterCouponCodeFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnterCouponCodeFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. With attachToRoot true, the inflated tree is also added to
    // root.
    return ViewDataBinding.<EnterCouponCodeFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.enter_coupon_code_fragment_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static EnterCouponCodeFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnterCouponCodeFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left detached and without parent layout params.
    return ViewDataBinding.<EnterCouponCodeFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.enter_coupon_code_fragment_with_appbar, null, false, component);
  }

  public static EnterCouponCodeFragmentWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterCouponCodeFragmentWithAppbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated enter_coupon_code_fragment_with_appbar
    // layout.
    return (EnterCouponCodeFragmentWithAppbarBinding)bind(component, view, R.layout.enter_coupon_code_fragment_with_appbar);
  }
}
