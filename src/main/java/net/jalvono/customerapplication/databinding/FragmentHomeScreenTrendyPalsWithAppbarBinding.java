/*
 * Gives the fragment_home_screen_trendy_pals_with_appbar layout a typed binding that holds the app
 * bar and the coordinator root as final fields, plus a bindable StringsFactory that a concrete
 * subclass stores and pushes into its views. Callers get an instance from an inflate overload,
 * which builds the view tree from the layout, or from bind, which attaches to a tree that is
 * already inflated. The shorter overloads forward to the longer ones with the default binding
 * component. After that, setStringsFactory supplies the text source and getStringsFactory reads
 * back whatever was last stored.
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

public abstract class FragmentHomeScreenTrendyPalsWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  @NonNull
  public final CoordinatorLayout homeScreenRootView;

  /**
   * Only the subclass's setStringsFactory writes this, so it stays null on a fresh binding until a
   * factory is set.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Takes views the subclass has already cast from its bindings array; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected FragmentHomeScreenTrendyPalsWithAppbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarWithBackBtn, CoordinatorLayout homeScreenRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.homeScreenRootView = homeScreenRootView;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentHomeScreenTrendyPalsWithAppbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once; with false, root only
    // supplies layout params and the returned root stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenTrendyPalsWithAppbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenTrendyPalsWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_home_screen_trendy_pals_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenTrendyPalsWithAppbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenTrendyPalsWithAppbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent and no layout params
    // from a container.
    return ViewDataBinding.<FragmentHomeScreenTrendyPalsWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_home_screen_trendy_pals_with_appbar, null, false, component);
  }

  public static FragmentHomeScreenTrendyPalsWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenTrendyPalsWithAppbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to a tree inflated from this same layout; the base lookup's result is
    // cast to this type.
    return (FragmentHomeScreenTrendyPalsWithAppbarBinding)bind(component, view, R.layout.fragment_home_screen_trendy_pals_with_appbar);
  }
}
