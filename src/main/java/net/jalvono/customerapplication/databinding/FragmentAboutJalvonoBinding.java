/*
 * Gives typed access to the views of the fragment_about_jalvono layout and to one bindable
 * StringsFactory. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a root that is already inflated. Both
 * return the layout's concrete binding, which then receives the factory through the abstract
 * setter.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for fragment_about_jalvono: a RecyclerView, an app bar with a back button, four
 * guidelines and a StringsFactory field.
 */
public abstract class FragmentAboutJalvonoBinding extends ViewDataBinding {
  /**
   * Each view field is final and is filled once by the constructor from the subclass's bindings
   * array.
   */
  @NonNull
  public final RecyclerView aboutJalvoNoRecyclerView;

  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  @NonNull
  public final Guideline guideline91;

  @NonNull
  public final Guideline guideline92;

  @NonNull
  public final Guideline guideline93;

  @NonNull
  public final Guideline guideline94;

  /**
   * Bindable property that getStringsFactory reads back; it stays null until a factory is set.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The Guideline arguments come in order 91 to 94. _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected FragmentAboutJalvonoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView aboutJalvoNoRecyclerView, AppBarLayout appBarWithBackBtn,
      Guideline guideline91, Guideline guideline92, Guideline guideline93, Guideline guideline94) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutJalvoNoRecyclerView = aboutJalvoNoRecyclerView;
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.guideline91 = guideline91;
    this.guideline92 = guideline92;
    this.guideline93 = guideline93;
    this.guideline94 = guideline94;
  }

  /**
   * The implementation only stores the factory, and no expression in this layout reads it.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentAboutJalvonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutJalvonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_about_jalvono under root, and attaches the tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAboutJalvonoBinding>inflateInternal(inflater, R.layout.fragment_about_jalvono, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutJalvonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutJalvonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentAboutJalvonoBinding>inflateInternal(inflater, R.layout.fragment_about_jalvono, null, false, component);
  }

  public static FragmentAboutJalvonoBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutJalvonoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_about_jalvono layout.
    return (FragmentAboutJalvonoBinding)bind(component, view, R.layout.fragment_about_jalvono);
  }
}
