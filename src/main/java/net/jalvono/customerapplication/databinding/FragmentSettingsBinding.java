/*
 * Declares the settings screen binding: final public references to a guideline, a RecyclerView and
 * a title text view, plus a bindable StringsFactory that the implementing class applies through
 * setStringsFactory. Static inflate overloads build the binding from the fragment_settings layout
 * and bind overloads wrap a view already inflated from it; the overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones that take one.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class FragmentSettingsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView settingsRv;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView5;
    /**
     * Protected so the implementation can read it in executeBindings; it stays null until
     * setStringsFactory runs.
     */
    @androidx.databinding.Bindable
    protected net.jalvono.customerapplication.strings_factory.StringsFactory mStringsFactory;

    /**
     * Stores each view once in a final field, so the references stay fixed for the life of the
     * binding.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline7
        , androidx.recyclerview.widget.RecyclerView settingsRv
        , android.widget.TextView textView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline7 = guideline7;
        this.settingsRv = settingsRv;
        this.textView5 = textView5;
    }
    /**
     * Left abstract so the implementing class can mark its own dirty bit and schedule a rebind.
     */
    public abstract void setStringsFactory(@androidx.annotation.Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory);

    /**
     * Returns the last factory set, or null if none has been set.
     */
    @androidx.annotation.Nullable
    public net.jalvono.customerapplication.strings_factory.StringsFactory getStringsFactory() {
        return mStringsFactory;
    }


    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_settings, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view is returned without a
        // parent.
        return androidx.databinding.ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_settings, null, false, component);
    }
    public static FragmentSettingsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only when view was inflated from fragment_settings, the layout id passed
        // to bind.
        return (FragmentSettingsBinding)bind(component, view, net.jalvono.customerapplication.R.layout.fragment_settings);
    }
}
