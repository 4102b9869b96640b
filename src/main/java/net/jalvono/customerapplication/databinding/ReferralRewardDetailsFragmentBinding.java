/*
 * Holds typed references to the views of the referral_reward_details_fragment layout, plus a
 * bindable StringsFactory. The views are two guidelines, a photo ImageView and several TextViews.
 * Static factories either inflate that layout or bind an existing view; the non-deprecated ones
 * add the default binding component before calling the ViewDataBinding helpers with this layout's
 * id. setStringsFactory is abstract and left to a subclass.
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

public abstract class ReferralRewardDetailsFragmentBinding extends ViewDataBinding {
  /**
   * View fields are final and set once by the constructor, so a caller can keep these references
   * for the life of the binding.
   */
  @NonNull
  public final Guideline guideline178;

  @NonNull
  public final Guideline guideline179;

  @NonNull
  public final TextView rewardDetailsCancelText;

  @NonNull
  public final TextView rewardDetailsDate;

  @NonNull
  public final ImageView rewardDetailsFriendPhoto;

  @NonNull
  public final TextView rewardDetailsLongText;

  @NonNull
  public final TextView rewardDetailsShareNowBtn;

  @NonNull
  public final TextView rewardDetailsShopName;

  /**
   * Text source for the layout, read by getStringsFactory and written only through the subclass's
   * setStringsFactory; it is null until a factory is set.
   */
  @Bindable
  protected StringsFactory mStringsFactory;

  /**
   * Stores the views handed over by a subclass. Five parameters share the TextView type, so the
   * argument order must match this list exactly; a swap would compile but bind the wrong view.
   */
  protected ReferralRewardDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline178, Guideline guideline179,
      TextView rewardDetailsCancelText, TextView rewardDetailsDate,
      ImageView rewardDetailsFriendPhoto, TextView rewardDetailsLongText,
      TextView rewardDetailsShareNowBtn, TextView rewardDetailsShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline178 = guideline178;
    this.guideline179 = guideline179;
    this.rewardDetailsCancelText = rewardDetailsCancelText;
    this.rewardDetailsDate = rewardDetailsDate;
    this.rewardDetailsFriendPhoto = rewardDetailsFriendPhoto;
    this.rewardDetailsLongText = rewardDetailsLongText;
    this.rewardDetailsShareNowBtn = rewardDetailsShareNowBtn;
    this.rewardDetailsShopName = rewardDetailsShopName;
  }

  public abstract void setStringsFactory(@Nullable StringsFactory stringsFactory);

  @Nullable
  public StringsFactory getStringsFactory() {
    return mStringsFactory;
  }

  @NonNull
  public static ReferralRewardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated tree is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralRewardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReferralRewardDetailsFragmentBinding>inflateInternal(inflater, R.layout.referral_reward_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralRewardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralRewardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree whose root gets no layout
    // parameters from a container.
    return ViewDataBinding.<ReferralRewardDetailsFragmentBinding>inflateInternal(inflater, R.layout.referral_reward_details_fragment, null, false, component);
  }

  public static ReferralRewardDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralRewardDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to return the binding for a view inflated from
    // referral_reward_details_fragment, and the cast narrows the plain ViewDataBinding result to
    // this type.
    return (ReferralRewardDetailsFragmentBinding)bind(component, view, R.layout.referral_reward_details_fragment);
  }
}
