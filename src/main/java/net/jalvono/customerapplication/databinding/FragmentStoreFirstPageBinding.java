/*
 * Holds typed references to the views of the fragment_store_first_page layout, plus the one
 * bindable StringsFactory variable whose strings fill two of its text views. The static inflate
 * overloads build the view tree through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * tree that was already inflated from that layout. Each shorter overload passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated form that takes an explicit
 * component. FragmentStoreFirstPageBindingImpl implements setStringsFactory; getStringsFactory
 * returns the field that setter writes.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Abstract so that storing the variable and binding it are left to the subclass. Every view field
 * is final and set once by the constructor, so it can be read right after inflate or bind returns.
 */
public abstract class FragmentStoreFirstPageBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout coordinatorLayout;

  @NonNull
  public final View fragmentStoreFirstPageBottomWhiteView;

  @NonNull
  public final Guideline guideline145;

  @NonNull
  public final Guideline guideline146;

  @NonNull
  public final Guideline guideline147;

  @NonNull
  public final Guideline guideline148;

  @NonNull
  public final Guideline guideline149;

  @NonNull
  public final Guideline guideline150;

  @NonNull
  public final Guideline guideline166;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final TextView paymentFirstScreenBalanceTv;

  @NonNull
  public final View paymentFirstScreenCircleBackground;

  @NonNull
  public final TextView paymentFirstScreenCircleText;

  @NonNull
  public final View storeFirstPageBackWraper;

  @NonNull
  public final ImageView storeFirstPageImage;

  @NonNull
  public final View storeFirstPageReferringFriend;

  @NonNull
  public final RecyclerView storeFirstPageRv;

  @NonNull
  public final ViewPager storeFirstPageViewPager;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view17;

  @NonNull
  public final View view27;

  @NonNull
  public final View view33;

  @NonNull
  public final View view9;

  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track;
   * FragmentStoreFirstPageBindingImpl passes 0. The views are assigned strictly by position. The
   * subclass's super call must list them in the same order, or two views of the same type, such as
   * two TextViews, would end up in each other's fields.
   */
  protected FragmentStoreFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout coordinatorLayout, View fragmentStoreFirstPageBottomWhiteView,
      Guideline guideline145, Guideline guideline146, Guideline guideline147, Guideline guideline148,
      Guideline guideline149, Guideline guideline150, Guideline guideline166, ImageView imageView22,
      TextView paymentFirstScreenBalanceTv, View paymentFirstScreenCircleBackground,
      TextView paymentFirstScreenCircleText, View storeFirstPageBackWraper, ImageView storeFirstPageImage,
      View storeFirstPageReferringFriend, RecyclerView storeFirstPageRv, ViewPager storeFirstPageViewPager,
      TextView textView49, TextView textView52, TextView textView53, TextView textView78, View view10,
      View view11, View view17, View view27, View view33, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentStoreFirstPageBottomWhiteView = fragmentStoreFirstPageBottomWhiteView;
    this.guideline145 = guideline145;
    this.guideline146 = guideline146;
    this.guideline147 = guideline147;
    this.guideline148 = guideline148;
    this.guideline149 = guideline149;
    this.guideline150 = guideline150;
    this.guideline166 = guideline166;
    this.imageView22 = imageView22;
    this.paymentFirstScreenBalanceTv = paymentFirstScreenBalanceTv;
    this.paymentFirstScreenCircleBackground = paymentFirstScreenCircleBackground;
    this.paymentFirstScreenCircleText = paymentFirstScreenCircleText;
    this.storeFirstPageBackWraper = storeFirstPageBackWraper;
    this.storeFirstPageImage = storeFirstPageImage;
    this.storeFirstPageReferringFriend = storeFirstPageReferringFriend;
    this.storeFirstPageRv = storeFirstPageRv;
    this.storeFirstPageViewPager = storeFirstPageViewPager;
    this.textView49 = textView49;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView78 = textView78;
    this.view10 = view10;
    this.view11 = view11;
    this.view17 = view17;
    this.view27 = view27;
    this.view33 = view33;
    this.view9 = view9;
  }

  /**
   * In FragmentStoreFirstPageBindingImpl this stores the value, sets a dirty bit and schedules a
   * rebind; the text views change only on that later pass.
   */
  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static FragmentStoreFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root is used only to
    // build the layout params of the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate; the result is cast to this
    // binding type.
    return ViewDataBinding.<FragmentStoreFirstPageBinding>inflateInternal(inflater, R.layout.fragment_store_first_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no layout params from a parent and is not attached;
    // the caller must add binding.getRoot() itself.
    return ViewDataBinding.<FragmentStoreFirstPageBinding>inflateInternal(inflater, R.layout.fragment_store_first_page, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one passed to a fragment's
   * onViewCreated.
   */
  public static FragmentStoreFirstPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding library check that the view belongs to
    // fragment_store_first_page before it builds the binding.
    return (FragmentStoreFirstPageBinding)bind(component, view, R.layout.fragment_store_first_page);
  }
}
