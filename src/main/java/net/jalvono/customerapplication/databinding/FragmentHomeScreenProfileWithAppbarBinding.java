/*
 * Declares the abstract binding for the profile tab layout, exposing its app bar, title text, list
 * and progress spinner as typed fields. The generated subclass passes the mapped views into the
 * constructor. The static inflate and bind methods create or attach an instance for
 * fragment_home_screen_profile_with_appbar, and the StringsFactory field holds a value for the
 * subclass.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for fragment_home_screen_profile_with_appbar: app bar, title, profile list and spinner.
 */
public abstract class FragmentHomeScreenProfileWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  @NonNull
  public final RecyclerView homeScreenProfileRv;

  @NonNull
  public final ProgressBar homeScreenProfileSpinner;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Views arrive in this order, not slot order; the subclass fills them from slots 1, 3, 4 and 2.
   */
  protected FragmentHomeScreenProfileWithAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarWithBackBtn, RecyclerView homeScreenProfileRv, ProgressBar homeScreenProfileSpinner, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.homeScreenProfileRv = homeScreenProfileRv;
    this.homeScreenProfileSpinner = homeScreenProfileSpinner;
    this.textView9 = textView9;
  }

  /**
   * The shown implementation only stores the value.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentHomeScreenProfileWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the global default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenProfileWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only takes its layout parameters.
    return ViewDataBinding.<FragmentHomeScreenProfileWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_home_screen_profile_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenProfileWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenProfileWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes cannot form layout params.
    return ViewDataBinding.<FragmentHomeScreenProfileWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_home_screen_profile_with_appbar, null, false, component);
  }

  public static FragmentHomeScreenProfileWithAppbarBinding bind(@NonNull View view) {
    // Attaches to an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenProfileWithAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (FragmentHomeScreenProfileWithAppbarBinding)bind(component, view, R.layout.fragment_home_screen_profile_with_appbar);
  }
}
