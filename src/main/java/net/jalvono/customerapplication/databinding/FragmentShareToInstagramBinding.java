/*
 * Declares the binding for the fragment_share_to_instagram layout: final public references to four
 * guidelines, an image view and five text views, plus a bindable StringsFactory that the
 * implementing class applies through setStringsFactory. Static inflate overloads create the
 * binding from that layout and bind overloads wrap a view already inflated from it. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads that take one.
 */
package net.jalvono.customerapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class FragmentShareToInstagramBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline182;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline183;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline184;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline87;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView36;
    @androidx.annotation.NonNull
    public final android.widget.TextView shareToInstagramCopyBtn;
    @androidx.annotation.NonNull
    public final android.widget.TextView shareToInstagramNextBtn;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView93;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView94;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView96;
    /**
     * Protected so the implementation can read it when binding texts; null until setStringsFactory
     * runs.
     */
    @androidx.databinding.Bindable
    protected net.jalvono.customerapplication.strings_factory.StringsFactory mStringsFactory;

    /**
     * Views arrive in a fixed parameter order; since several parameters share a type, a swap among
     * them would still type-check and leave fields pointing at the wrong views.
     */
    protected FragmentShareToInstagramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline182
        , androidx.constraintlayout.widget.Guideline guideline183
        , androidx.constraintlayout.widget.Guideline guideline184
        , androidx.constraintlayout.widget.Guideline guideline87
        , android.widget.ImageView imageView36
        , android.widget.TextView shareToInstagramCopyBtn
        , android.widget.TextView shareToInstagramNextBtn
        , android.widget.TextView textView93
        , android.widget.TextView textView94
        , android.widget.TextView textView96
    ) {
        // Each view is stored once in a final field, so later code cannot replace it.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline182 = guideline182;
        this.guideline183 = guideline183;
        this.guideline184 = guideline184;
        this.guideline87 = guideline87;
        this.imageView36 = imageView36;
        this.shareToInstagramCopyBtn = shareToInstagramCopyBtn;
        this.shareToInstagramNextBtn = shareToInstagramNextBtn;
        this.textView93 = textView93;
        this.textView94 = textView94;
        this.textView96 = textView96;
    }
    /**
     * Left abstract so the implementing class can set its dirty bit and schedule a rebind.
     */
    public abstract void setStringsFactory(@androidx.annotation.Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory);

    /**
     * Returns the last factory set, or null before any is set.
     */
    @androidx.annotation.Nullable
    public net.jalvono.customerapplication.strings_factory.StringsFactory getStringsFactory() {
        return mStringsFactory;
    }


    @androidx.annotation.NonNull
    public static FragmentShareToInstagramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component to the overload that takes one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentShareToInstagramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<FragmentShareToInstagramBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_share_to_instagram, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static FragmentShareToInstagramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentShareToInstagramBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent and attachToRoot false return the inflated view without a parent.
        return androidx.databinding.ViewDataBinding.<FragmentShareToInstagramBinding>inflateInternal(inflater, net.jalvono.customerapplication.R.layout.fragment_share_to_instagram, null, false, component);
    }
    public static FragmentShareToInstagramBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareToInstagramBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only when view was inflated from fragment_share_to_instagram, the layout
        // id passed to bind.
        return (FragmentShareToInstagramBinding)bind(component, view, net.jalvono.customerapplication.R.layout.fragment_share_to_instagram);
    }
}
