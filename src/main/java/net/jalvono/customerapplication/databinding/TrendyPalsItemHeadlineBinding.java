/*
 * Declares the headline item of the trendy pals list. It covers two guidelines and a text view, a
 * StringsFactory variable, and static inflate and bind entry points for trendy_pals_item_headline.
 * The subclass implements setStringsFactory; callers build an instance with inflate or bind before
 * setting it.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public abstract class TrendyPalsItemHeadlineBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline213;
    @NonNull
    public final Guideline guideline214;
    /**
     * Found by id rather than through a binding tag, and TrendyPalsItemHeadlineBindingImpl assigns
     * it no bound value.
     */
    @NonNull
    public final TextView textView2;
    /**
     * Returned by getStringsFactory; whether it is ever set depends on the subclass setter.
     */
    @Bindable
    protected StringsFactory mStringsFactory;

    /**
     * The subclass passes its looked-up views in this order; _localFieldCount tells the base class
     * how many observed fields to track.
     */
    protected TrendyPalsItemHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline213
        , Guideline guideline214
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline213 = guideline213;
        this.guideline214 = guideline214;
        this.textView2 = textView2;
    }
    public abstract void setStringsFactory(@Nullable StringsFactory StringsFactory);

    @Nullable
    public StringsFactory getStringsFactory() {
        return mStringsFactory;
    }

    @NonNull
    public static TrendyPalsItemHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrendyPalsItemHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TrendyPalsItemHeadlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trendy_pals_item_headline, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TrendyPalsItemHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrendyPalsItemHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TrendyPalsItemHeadlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trendy_pals_item_headline, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static TrendyPalsItemHeadlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrendyPalsItemHeadlineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TrendyPalsItemHeadlineBinding)bind(bindingComponent, view, R.layout.trendy_pals_item_headline);
    }
}
