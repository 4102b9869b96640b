/*
 * Gives the congratulations row a typed binding whose one variable is a strings factory. The
 * static inflate and bind overloads all hand R.layout.item_congratulations_image_text to the
 * library. The object returned is the concrete subclass, which turns the factory into the row's
 * text.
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

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Base binding for the congratulations image and text row. Its only bound view has no id, so the
 * binding holds no view fields, only the strings factory that supplies the text.
 */
public abstract class ItemCongratulationsImageTextBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can store into it; the getter returns it unchanged, null
     * included.
     */
    @Bindable
    protected StringsFactory mStringsFactory;

    /**
     * Takes no view arguments, because the layout has no views with ids; _localFieldCount is
     * passed on unchanged.
     */
    protected ItemCongratulationsImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setStringsFactory(@Nullable StringsFactory StringsFactory);

    @Nullable
    public StringsFactory getStringsFactory() {
        return mStringsFactory;
    }

    @NonNull
    public static ItemCongratulationsImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCongratulationsImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast narrows the library's generic ViewDataBinding result to this type; root
        // receives the layout only when attachToRoot is true.
        return (ItemCongratulationsImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_congratulations_image_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCongratulationsImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCongratulationsImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached and with no parent, so attaching the root view is the caller's job.
        return (ItemCongratulationsImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_congratulations_image_text, null, false, bindingComponent);
    }
    public static ItemCongratulationsImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCongratulationsImageTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (ItemCongratulationsImageTextBinding)bind(bindingComponent, view, R.layout.item_congratulations_image_text);
    }
}
