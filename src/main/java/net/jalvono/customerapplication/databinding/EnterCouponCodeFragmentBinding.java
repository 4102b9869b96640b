/*
 * Gives typed access to the views of the enter_coupon_code_fragment layout and to one bindable
 * StringsFactory. The static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a root view that is already inflated.
 * Each returns the concrete binding for this layout. A caller then passes a StringsFactory to the
 * abstract setter, and the subclass uses it to fill in the confirm button's text.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class EnterCouponCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView enterCouponCodeConfirm;

  @NonNull
  public final RecyclerView enterCouponCodeRv;

  @NonNull
  public final Guideline guideline151;

  @NonNull
  public final Guideline guideline69;

  /**
   * Marked Bindable so that a change announced with notifyPropertyChanged reaches registered
   * callbacks. getStringsFactory returns it as last stored, possibly null.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. _localFieldCount is
   * how many observable fields the subclass watches.
   */
  protected EnterCouponCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterCouponCodeConfirm, RecyclerView enterCouponCodeRv, Guideline guideline151,
      Guideline guideline69) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterCouponCodeConfirm = enterCouponCodeConfirm;
    this.enterCouponCodeRv = enterCouponCodeRv;
    this.guideline151 = guideline151;
    this.guideline69 = guideline69;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static EnterCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnterCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EnterCouponCodeFragmentBinding>inflateInternal(inflater, R.layout.enter_coupon_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnterCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnterCouponCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root is not added to any ViewGroup
    // and gets no parent layout params.
    return ViewDataBinding.<EnterCouponCodeFragmentBinding>inflateInternal(inflater, R.layout.enter_coupon_code_fragment, null, false, component);
  }

  public static EnterCouponCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterCouponCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated enter_coupon_code_fragment layout.
    return (EnterCouponCodeFragmentBinding)bind(component, view, R.layout.enter_coupon_code_fragment);
  }
}
