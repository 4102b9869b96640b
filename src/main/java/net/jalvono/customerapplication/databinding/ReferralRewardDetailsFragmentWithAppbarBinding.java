/*
 * Declares the public face of the reward details screen wrapped with an app bar. It covers the
 * views exposed by id, the stored StringsFactory variable and the static entry points that inflate
 * or bind the referral_reward_details_fragment_with_appbar layout. The concrete subclass supplies
 * setStringsFactory and the rebinding logic. Callers obtain an instance through inflate or bind
 * and then set the factory.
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

import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class ReferralRewardDetailsFragmentWithAppbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarWithBackBtn;
    @NonNull
    public final Guideline guideline171;
    @NonNull
    public final View view26;
    @Bindable
    protected StringsFactory mStringsFactory;

    /**
     * Receives views already found and cast by the subclass; _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected ReferralRewardDetailsFragmentWithAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarWithBackBtn
        , Guideline guideline171
        , View view26
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarWithBackBtn = appBarWithBackBtn;
        this.guideline171 = guideline171;
        this.view26 = view26;
    }
    public abstract void setStringsFactory(@Nullable StringsFactory StringsFactory);

    @Nullable
    public StringsFactory getStringsFactory() {
        return mStringsFactory;
    }

    @NonNull
    public static ReferralRewardDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReferralRewardDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ReferralRewardDetailsFragmentWithAppbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.referral_reward_details_fragment_with_appbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReferralRewardDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReferralRewardDetailsFragmentWithAppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ReferralRewardDetailsFragmentWithAppbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.referral_reward_details_fragment_with_appbar, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default component; the cast expects the
     * view to come from this same layout.
     */
    public static ReferralRewardDetailsFragmentWithAppbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReferralRewardDetailsFragmentWithAppbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ReferralRewardDetailsFragmentWithAppbarBinding)bind(bindingComponent, view, R.layout.referral_reward_details_fragment_with_appbar);
    }
}
