/*
 * Declares the app bar view and the strings-factory property for the reward layout that includes
 * the reward screen under an app bar, together with static inflate and bind factories. Overloads
 * without a component use DataBindingUtil's default component and pass on to the deprecated
 * overloads. Those call inflateInternal with the with-app-bar layout id, or cast the binding found
 * for an existing view. The concrete class implements setStringsFactory and must keep
 * mStringsFactory in step with it, because getStringsFactory only reads that field.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Base for the reward layout with an app bar. It holds the app bar as a final field plus the
 * bindable factory, which the subclass passes on to the included fragment_reward_screen.
 */
public abstract class FragmentRewardScreenWithAppbarBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This is the only view exposed here. Views of the included reward screen are reached through
     * its own binding.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarWithBackBtn;
    @androidx.databinding.Bindable
    protected net.jalvono.customerapplication.strings_factory.StringsFactory mStringsFactory;

    /**
     * _localFieldCount sizes the observed field list in ViewDataBinding, and the app bar is stored
     * as given.
     */
    protected FragmentRewardScreenWithAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarWithBackBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarWithBackBtn = appBarWithBackBtn;
    }
    public abstract void setStringsFactory(@androidx.annotation.Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory);

    @androidx.annotation.Nullable
    public net.jalvono.customerapplication.strings_factory.StringsFactory getStringsFactory() {
        // Returns null until setStringsFactory has run.
        return mStringsFactory;
    }


    @androidx.annotation.NonNull
    public static FragmentRewardScreenWithAppbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentRewardScreenWithAppbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false, root may still supply the layout parameters of the new view,
        // and it may itself be null.
        return androidx.databinding.ViewDataBinding.<FragmentRewardScreenWithAppbarBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_reward_screen_with_appbar, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static FragmentRewardScreenWithAppbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentRewardScreenWithAppbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates detached, with no parent, so the caller must add the returned root view to the
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<FragmentRewardScreenWithAppbarBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_reward_screen_with_appbar, null, false, component);
    }
    public static FragmentRewardScreenWithAppbarBinding bind(@androidx.annotation.NonNull View view) {
        // Picks up the same default component used by the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRewardScreenWithAppbarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // view must be the root of fragment_reward_screen_with_appbar, or the cast fails.
        return (FragmentRewardScreenWithAppbarBinding)bind(component, view, net.jalvono.customerapplication.R.layout.fragment_reward_screen_with_appbar);
    }
}
