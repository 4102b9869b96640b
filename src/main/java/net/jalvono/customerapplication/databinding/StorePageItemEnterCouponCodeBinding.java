/*
 * Declares the coupon code entry item of the store page. It covers six views found by id or tag,
 * one StringsFactory variable and the static inflate and bind entry points for
 * store_page_item_enter_coupon_code. The subclass implements setStringsFactory and decides which
 * views the factory feeds. Callers create an instance through one of the static methods, set the
 * factory, and let the base class run the rebind.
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

public abstract class StorePageItemEnterCouponCodeBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline131;
    @NonNull
    public final Guideline guideline132;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView21;
    /**
     * The one view that gets bound text; StorePageItemEnterCouponCodeBindingImpl writes the coupon
     * button label into it on each rebind.
     */
    @NonNull
    public final TextView textView49;
    @NonNull
    public final View view11;
    /**
     * The last factory passed to setStringsFactory; null until one is set.
     */
    @Bindable
    protected StringsFactory mStringsFactory;

    /**
     * The subclass passes views in this parameter order, which must match the field assignments
     * below or the fields get the wrong views.
     */
    protected StorePageItemEnterCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline131
        , Guideline guideline132
        , ImageView imageView
        , ImageView imageView21
        , TextView textView49
        , View view11
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline131 = guideline131;
        this.guideline132 = guideline132;
        this.imageView = imageView;
        this.imageView21 = imageView21;
        this.textView49 = textView49;
        this.view11 = view11;
    }
    public abstract void setStringsFactory(@Nullable StringsFactory StringsFactory);

    @Nullable
    public StringsFactory getStringsFactory() {
        return mStringsFactory;
    }

    @NonNull
    public static StorePageItemEnterCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StorePageItemEnterCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StorePageItemEnterCouponCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_page_item_enter_coupon_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StorePageItemEnterCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StorePageItemEnterCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (StorePageItemEnterCouponCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_page_item_enter_coupon_code, null, false, bindingComponent);
    }
    /**
     * Binds an existing view of this layout using the default component.
     */
    public static StorePageItemEnterCouponCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StorePageItemEnterCouponCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (StorePageItemEnterCouponCodeBinding)bind(bindingComponent, view, R.layout.store_page_item_enter_coupon_code);
    }
}
