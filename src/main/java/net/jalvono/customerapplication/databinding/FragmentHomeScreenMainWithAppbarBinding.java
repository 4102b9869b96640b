/*
 * Declares the abstract binding for the home screen layout that places the main tab content under
 * an app bar. Subclasses pass the mapped views into the constructor, and the static inflate and
 * bind methods return an instance for fragment_home_screen_main_with_appbar. The StringsFactory is
 * held here for the implementation to forward.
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

/**
 * Binding for fragment_home_screen_main_with_appbar: the app bar and the root; the StringsFactory goes on to the included fragment_home_screen_main.
 */
public abstract class FragmentHomeScreenMainWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  @NonNull
  public final CoordinatorLayout homeScreenRootView;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Views arrive already looked up; _localFieldCount is the number of observed fields, and the
   * implementation passes 0.
   */
  protected FragmentHomeScreenMainWithAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarWithBackBtn, CoordinatorLayout homeScreenRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.homeScreenRootView = homeScreenRootView;
  }

  /**
   * The generated subclass sets a dirty bit, notifies listeners and requests a rebind.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentHomeScreenMainWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the global default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenMainWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root supplies only
    // layout parameters.
    return ViewDataBinding.<FragmentHomeScreenMainWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_home_screen_main_with_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenMainWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenMainWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes have no parent to produce layout
    // params.
    return ViewDataBinding.<FragmentHomeScreenMainWithAppbarBinding>inflateInternal(inflater, R.layout.fragment_home_screen_main_with_appbar, null, false, component);
  }

  public static FragmentHomeScreenMainWithAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenMainWithAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this exact layout.
    return (FragmentHomeScreenMainWithAppbarBinding)bind(component, view, R.layout.fragment_home_screen_main_with_appbar);
  }
}
