/*
 * Declares the abstract binding for the trendy pals feed layout, exposing its RecyclerView and
 * ProgressBar as typed fields plus a bindable StringsFactory. The static inflate methods build the
 * layout, and bind attaches to an existing tree; each returns an instance of this type through
 * ViewDataBinding.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for fragment_home_screen_trendy_pals: the pals feed list and its spinner.
 */
public abstract class FragmentHomeScreenTrendyPalsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeScreenTrendyPalsRv;

  @NonNull
  public final ProgressBar homeScreenTrendyPalsSpinner;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Views are supplied already mapped by the subclass; _localFieldCount counts observed fields.
   */
  protected FragmentHomeScreenTrendyPalsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView homeScreenTrendyPalsRv, ProgressBar homeScreenTrendyPalsSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeScreenTrendyPalsRv = homeScreenTrendyPalsRv;
    this.homeScreenTrendyPalsSpinner = homeScreenTrendyPalsSpinner;
  }

  /**
   * Each subclass decides whether setting this marks anything dirty.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentHomeScreenTrendyPalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the global default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenTrendyPalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated tree.
    return ViewDataBinding.<FragmentHomeScreenTrendyPalsBinding>inflateInternal(inflater, R.layout.fragment_home_screen_trendy_pals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenTrendyPalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenTrendyPalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes without params.
    return ViewDataBinding.<FragmentHomeScreenTrendyPalsBinding>inflateInternal(inflater, R.layout.fragment_home_screen_trendy_pals, null, false, component);
  }

  public static FragmentHomeScreenTrendyPalsBinding bind(@NonNull View view) {
    // Attaches to an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenTrendyPalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home_screen_trendy_pals for this cast to hold.
    return (FragmentHomeScreenTrendyPalsBinding)bind(component, view, R.layout.fragment_home_screen_trendy_pals);
  }
}
