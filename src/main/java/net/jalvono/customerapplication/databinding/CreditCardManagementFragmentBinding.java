/*
 * Declares the typed binding for the card management list. It holds the RecyclerView field, the
 * bindable StringsFactory variable and static helpers that inflate or bind
 * R.layout.credit_card_management_fragment. Each helper without a component argument forwards to
 * its counterpart that takes one, passing DataBindingUtil's default component. The layout id
 * therefore appears only in the helpers that take a component. A concrete subclass fills the field
 * and implements setStringsFactory.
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
import androidx.recyclerview.widget.RecyclerView;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for credit_card_management_fragment: the list of the user's cards.
 */
public abstract class CreditCardManagementFragmentBinding extends ViewDataBinding {
  /**
   * Final and NonNull, set once in the constructor from the mapped views, so a holder of the
   * binding can attach an adapter at once.
   */
  @NonNull
  public final RecyclerView ccManageRv;

  /**
   * Bindable, so a notifyPropertyChanged with its id reaches listeners; only subclasses assign it.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  protected CreditCardManagementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ccManageRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccManageRv = ccManageRv;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static CreditCardManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root immediately; false only uses root for
    // layout params.
    return ViewDataBinding.<CreditCardManagementFragmentBinding>inflateInternal(inflater, R.layout.credit_card_management_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreditCardManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the caller must attach the returned root itself.
    return ViewDataBinding.<CreditCardManagementFragmentBinding>inflateInternal(inflater, R.layout.credit_card_management_fragment, null, false, component);
  }

  public static CreditCardManagementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardManagementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from credit_card_management_fragment for the cast
    // to hold.
    return (CreditCardManagementFragmentBinding)bind(component, view, R.layout.credit_card_management_fragment);
  }
}
