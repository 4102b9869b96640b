/*
 * Declares the reward layout's views as public final fields and its strings-factory property, and
 * offers static factories that either inflate the layout or attach to an already inflated one.
 * Each inflate overload without a component passes on the default component from DataBindingUtil
 * and ends in inflateInternal with the reward layout id. bind looks up the binding for an existing
 * view and casts it to this type. Setting the factory is left to a concrete subclass, and
 * getStringsFactory only reads mStringsFactory, so that subclass must assign the field.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Base for the reward layout. It holds the views with an id as final fields plus the bindable
 * factory whose SuccessReward button text fills textView92.
 */
public abstract class FragmentRewardScreenBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Non-null because the layout always contains this view, so callers can use it directly
     * without findViewById.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView rewardScreenReferringFriendImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView rewardScreenReferringFriendText;
    @androidx.annotation.NonNull
    public final android.widget.TextView rewardScreenText;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView92;
    @androidx.databinding.Bindable
    protected net.jalvono.customerapplication.strings_factory.StringsFactory mStringsFactory;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its list of observed fields.
     * The four views are stored exactly as passed, in the order of the parameters.
     */
    protected FragmentRewardScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView rewardScreenReferringFriendImage
        , android.widget.TextView rewardScreenReferringFriendText
        , android.widget.TextView rewardScreenText
        , android.widget.TextView textView92
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardScreenReferringFriendImage = rewardScreenReferringFriendImage;
        this.rewardScreenReferringFriendText = rewardScreenReferringFriendText;
        this.rewardScreenText = rewardScreenText;
        this.textView92 = textView92;
    }
    /**
     * Declared abstract; whatever the implementation does beyond storing the value in
     * mStringsFactory is not fixed here.
     */
    public abstract void setStringsFactory(@androidx.annotation.Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory);

    @androidx.annotation.Nullable
    public net.jalvono.customerapplication.strings_factory.StringsFactory getStringsFactory() {
        // Returns null until a factory has been set.
        return mStringsFactory;
    }


    @androidx.annotation.NonNull
    public static FragmentRewardScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, and it may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentRewardScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // If attachToRoot is true the new view is added to root. Otherwise root only supplies
        // layout parameters, and a null root is allowed.
        return androidx.databinding.ViewDataBinding.<FragmentRewardScreenBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_reward_screen, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static FragmentRewardScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentRewardScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent is given, so the inflater ignores the root view's layout_ attributes until the
        // caller adds the view to a parent.
        return androidx.databinding.ViewDataBinding.<FragmentRewardScreenBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_reward_screen, null, false, component);
    }
    public static FragmentRewardScreenBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, the same one the inflate overloads pick up.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRewardScreenBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // view must be the root of fragment_reward_screen, or the cast fails.
        return (FragmentRewardScreenBinding)bind(component, view, net.jalvono.customerapplication.R.layout.fragment_reward_screen);
    }
}
