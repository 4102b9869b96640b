/*
 * Declares the binding for the contact-us screen. The constructor stores seven views: the app bar,
 * its headline and back image, and four text rows. It also holds a StringsFactory variable with a
 * getter and an abstract setter. Each factory without a component argument uses DataBindingUtil's
 * default component. The inflate overloads inflate this layout, and bind attaches the binding to
 * an existing view.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Binding for fragment_contact_us: an app bar and the four contact rows (email, phone, address, website).
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {
  /**
   * Final fields, each set once by the constructor.
   */
  @NonNull
  public final AppBarLayout appBarWithBackBtn;

  @NonNull
  public final TextView appbarHeaderHeadline;

  @NonNull
  public final ImageView appbarWithHeadlineBack;

  @NonNull
  public final TextView contactUsTrendyPalAddress;

  @NonNull
  public final TextView contactUsTrendyPalEmail;

  @NonNull
  public final TextView contactUsTrendyPalPhoneNumber;

  @NonNull
  public final TextView contactUsTrendyPalWebsite;

  /**
   * Null until the subclass setter stores a value.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Parameter order must match the casts in the subclass, which take each view from its own slot.
   * The four contact rows share the TextView type, so a swap would compile and silently store the
   * wrong row.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarWithBackBtn, TextView appbarHeaderHeadline, ImageView appbarWithHeadlineBack, TextView contactUsTrendyPalAddress, TextView contactUsTrendyPalEmail, TextView contactUsTrendyPalPhoneNumber, TextView contactUsTrendyPalWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarWithBackBtn = appBarWithBackBtn;
    this.appbarHeaderHeadline = appbarHeaderHeadline;
    this.appbarWithHeadlineBack = appbarWithHeadlineBack;
    this.contactUsTrendyPalAddress = contactUsTrendyPalAddress;
    this.contactUsTrendyPalEmail = contactUsTrendyPalEmail;
    this.contactUsTrendyPalPhoneNumber = contactUsTrendyPalPhoneNumber;
    this.contactUsTrendyPalWebsite = contactUsTrendyPalWebsite;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no parent layout params.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from this layout; otherwise the cast fails.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
