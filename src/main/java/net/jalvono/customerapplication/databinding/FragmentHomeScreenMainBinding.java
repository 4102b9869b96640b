/*
 * Exposes typed references to the views with ids in the fragment_home_screen_main layout, among
 * them a search EditText, a RecyclerView, a progress spinner and an empty-list message. It also
 * carries a nullable StringsFactory variable. The static inflate overloads build the view tree
 * from that layout, and bind wraps an existing one; both return this abstract type, whose
 * setStringsFactory is left to a concrete subclass. The constructor only stores the views it
 * receives, so the fields stay fixed for the binding's lifetime.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class FragmentHomeScreenMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floatingActionButtonShopsMap;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline79;

  @NonNull
  public final ImageView homePageClearSearchImage;

  /**
   * Declared as a plain View, so only View methods are available without a cast. The same holds
   * for homeScreenFragTopView and linearLayout.
   */
  @NonNull
  public final View homePageClearSearchImageWrapper;

  @NonNull
  public final FrameLayout homePageDimmingFrame;

  @NonNull
  public final EditText homeScreenEditText;

  @NonNull
  public final TextView homeScreenEmptyMessage;

  @NonNull
  public final View homeScreenFragTopView;

  @NonNull
  public final ConstraintLayout homeScreenMainFragmentRootView;

  @NonNull
  public final ProgressBar homeScreenProgressSpinner;

  @NonNull
  public final RecyclerView homeScreenRecyclerView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View linearLayout;

  /**
   * Holds the last factory passed to setStringsFactory, and getStringsFactory returns it
   * unchanged. It is null when none has been set or when null was passed.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Fifteen view arguments follow the three base-class values, in the same order as the fields. A
   * caller that swaps two of the same type, such as the Guidelines, still compiles but wires the
   * wrong view.
   */
  protected FragmentHomeScreenMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView floatingActionButtonShopsMap, Guideline guideline,
      Guideline guideline2, Guideline guideline79, ImageView homePageClearSearchImage,
      View homePageClearSearchImageWrapper, FrameLayout homePageDimmingFrame,
      EditText homeScreenEditText, TextView homeScreenEmptyMessage, View homeScreenFragTopView,
      ConstraintLayout homeScreenMainFragmentRootView, ProgressBar homeScreenProgressSpinner,
      RecyclerView homeScreenRecyclerView, ImageView imageView3, View linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButtonShopsMap = floatingActionButtonShopsMap;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline79 = guideline79;
    this.homePageClearSearchImage = homePageClearSearchImage;
    this.homePageClearSearchImageWrapper = homePageClearSearchImageWrapper;
    this.homePageDimmingFrame = homePageDimmingFrame;
    this.homeScreenEditText = homeScreenEditText;
    this.homeScreenEmptyMessage = homeScreenEmptyMessage;
    this.homeScreenFragTopView = homeScreenFragTopView;
    this.homeScreenMainFragmentRootView = homeScreenMainFragmentRootView;
    this.homeScreenProgressSpinner = homeScreenProgressSpinner;
    this.homeScreenRecyclerView = homeScreenRecyclerView;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
  }

  /**
   * Abstract, so any change to how the factory reaches the views belongs in the implementing
   * subclass.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentHomeScreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeScreenMainBinding>inflateInternal(inflater, R.layout.fragment_home_screen_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is detached and gets no container layout parameters.
    return ViewDataBinding.<FragmentHomeScreenMainBinding>inflateInternal(inflater, R.layout.fragment_home_screen_main, null, false, component);
  }

  public static FragmentHomeScreenMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_home_screen_main. The layout id selects the binding class,
    // and the cast assumes it is this type.
    return (FragmentHomeScreenMainBinding)bind(component, view, R.layout.fragment_home_screen_main);
  }
}
