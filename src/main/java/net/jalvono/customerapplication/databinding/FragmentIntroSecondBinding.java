/*
 * Declares the binding type for the intro second layout: it holds the strings factory variable and
 * gives static ways to inflate or bind the layout. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated forms, which call ViewDataBinding with
 * this layout's id.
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

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for fragment_intro_second. No views are exposed, only the StringsFactory variable.
 */
public abstract class FragmentIntroSecondBinding extends ViewDataBinding {
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * No views are passed, and the local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentIntroSecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a pass rather than updating the text at once.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    // Null until a factory has been set.
    return mStringsFactory;
  }

  @NonNull
  public static FragmentIntroSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters, and attachToRoot decides whether the
    // views are added to it.
    return ViewDataBinding.<FragmentIntroSecondBinding>inflateInternal(inflater, R.layout.fragment_intro_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentIntroSecondBinding>inflateInternal(inflater, R.layout.fragment_intro_second, null, false, component);
  }

  public static FragmentIntroSecondBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_intro_second.
    return (FragmentIntroSecondBinding)bind(component, view, R.layout.fragment_intro_second);
  }
}
