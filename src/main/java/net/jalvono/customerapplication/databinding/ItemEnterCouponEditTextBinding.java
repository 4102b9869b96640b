/*
 * Exposes the coupon code EditText as a public final field, plus a bindable strings factory. Every
 * inflate and bind overload sends R.layout.item_enter_coupon_edit_text to the library. The library
 * builds the concrete subclass, passes it the EditText it found, and the subclass implements the
 * setter.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Base binding for the coupon code text field row, with the strings factory that supplies its
 * hint.
 */
public abstract class ItemEnterCouponEditTextBinding extends ViewDataBinding {
    /**
     * Public, so callers can reach the field directly; it is assigned once in the constructor and
     * never replaced.
     */
    @NonNull
    public final EditText enterCouponCodeEditText;
    /**
     * Null until a setter stores a factory; getStringsFactory hands it back as it is.
     */
    @Bindable
    protected StringsFactory mStringsFactory;

    /**
     * The EditText is the view in slot 1 of the subclass's lookup.
     */
    protected ItemEnterCouponEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText enterCouponCodeEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterCouponCodeEditText = enterCouponCodeEditText;
    }
    public abstract void setStringsFactory(@Nullable StringsFactory StringsFactory);

    @Nullable
    public StringsFactory getStringsFactory() {
        return mStringsFactory;
    }

    @NonNull
    public static ItemEnterCouponEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEnterCouponEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated layout is attached to root only when attachToRoot is true.
        return (ItemEnterCouponEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_enter_coupon_edit_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEnterCouponEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEnterCouponEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached and with no parent, so the caller must add the root view.
        return (ItemEnterCouponEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_enter_coupon_edit_text, null, false, bindingComponent);
    }
    public static ItemEnterCouponEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEnterCouponEditTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ItemEnterCouponEditTextBinding)bind(bindingComponent, view, R.layout.item_enter_coupon_edit_text);
    }
}
