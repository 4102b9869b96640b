/*
 * Gives typed access to the about_trendy_pal_first_paragraph layout by exposing its single
 * TextView and holding a StringsFactory variable. Every static inflate and bind overload targets
 * that one layout resource. When the caller passes no component, they substitute DataBindingUtil's
 * default component and forward to ViewDataBinding. The setter is abstract, so the concrete
 * subclass decides how a new factory is stored, and getStringsFactory reads it back.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class AboutJalvoNoFirstParagraphBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView33;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * The subclass calls this with the TextView already located in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
   */
  protected AboutJalvoNoFirstParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView33) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView33 = textView33;
  }

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  /**
   * The shown subclass implements this by assigning mStringsFactory and nothing more.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @NonNull
  public static AboutJalvoNoFirstParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is false,
    // root only supplies layout parameters and the new view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AboutJalvoNoFirstParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AboutJalvoNoFirstParagraphBinding>inflateInternal(inflater, R.layout.about_trendy_pal_first_paragraph, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AboutJalvoNoFirstParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false to inflateInternal, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AboutJalvoNoFirstParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AboutJalvoNoFirstParagraphBinding>inflateInternal(inflater, R.layout.about_trendy_pal_first_paragraph, null, false, bindingComponent);
  }

  public static AboutJalvoNoFirstParagraphBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AboutJalvoNoFirstParagraphBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AboutJalvoNoFirstParagraphBinding)bind(bindingComponent, view, R.layout.about_trendy_pal_first_paragraph);
  }
}
