/*
 * Gives the fragment_intro_first layout a typed binding that exposes the intro image, the intro
 * text and a guideline as final fields, plus a bindable StringsFactory that the concrete subclass
 * stores and applies. Instances come from the inflate overloads, which build the tree from the
 * layout, or from bind on an existing tree. The short overloads forward to the longer ones with
 * the default binding component. setStringsFactory supplies the text source and getStringsFactory
 * returns the last one stored.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class FragmentIntroFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customerIntroImage;

  @NonNull
  public final TextView customerIntroText;

  @NonNull
  public final Guideline guideline190;

  /**
   * Null until a factory is set through the subclass.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The three views arrive already cast by the subclass from its bindings array; _localFieldCount
   * is the number of observable fields the base class tracks.
   */
  protected FragmentIntroFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customerIntroImage, TextView customerIntroText, Guideline guideline190) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerIntroImage = customerIntroImage;
    this.customerIntroText = customerIntroText;
    this.guideline190 = guideline190;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroFirstBinding>inflateInternal(inflater, R.layout.fragment_intro_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<FragmentIntroFirstBinding>inflateInternal(inflater, R.layout.fragment_intro_first, null, false, component);
  }

  public static FragmentIntroFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a tree inflated from fragment_intro_first; the lookup's result is
    // cast to this type.
    return (FragmentIntroFirstBinding)bind(component, view, R.layout.fragment_intro_first);
  }
}
