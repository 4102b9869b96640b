/*
 * Declares the typed binding for the balance screen wrapped with an app bar. It holds the app bar
 * field and the bindable StringsFactory variable. Its static inflate and bind helpers all resolve
 * to R.layout.balance_screen_fragment_with_appbar. Callers use inflate to create the view tree and
 * its binding together, or bind for a view already inflated from that layout. The concrete
 * subclass supplies setStringsFactory.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for balance_screen_fragment_with_appbar, which wraps balance_screen_fragment; only the app bar is exposed here.
 */
public abstract class BalanceScreenFragmentWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  /**
   * Bindable, so notifyPropertyChanged with the stringsFactory id reaches property listeners.
   * Subclasses write it in setStringsFactory, and the getter only reads it.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  protected BalanceScreenFragmentWithAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarWithBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static BalanceScreenFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceScreenFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the same layout id. Passing attachToRoot as
    // true adds the view to root at once.
    return ViewDataBinding.<BalanceScreenFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.balance_screen_fragment_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceScreenFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceScreenFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout params from a parent are not applied; the caller attaches the
    // returned root later.
    return ViewDataBinding.<BalanceScreenFragmentWithAppbarBinding>inflateInternal(inflater, R.layout.balance_screen_fragment_with_appbar, null, false, component);
  }

  public static BalanceScreenFragmentWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceScreenFragmentWithAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // balance_screen_fragment_with_appbar.
    return (BalanceScreenFragmentWithAppbarBinding)bind(component, view, R.layout.balance_screen_fragment_with_appbar);
  }
}
