/*
 * Binds purchase_details_fragment_with_appbar, whose own views receive no texts. Its work is to
 * embed a PurchaseDetailsFragmentBinding for the included purchase_details_fragment and keep it in
 * step. The StringsFactory set here is handed to the child in executeBindings. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all forwarded to the child, so
 * callers can treat the two bindings as one.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PurchaseDetailsFragmentWithAppbarBindingImpl extends PurchaseDetailsFragmentWithAppbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Slot 2, the inner ConstraintLayout, includes the
        // purchase_details_fragment layout, and the binding for that layout is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"purchase_details_fragment"},
            new int[] {3},
            new int[] {net.jalvono.customerapplication.R.layout.purchase_details_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.jalvono.customerapplication.R.id.view8, 4);
        sViewsWithIds.put(net.jalvono.customerapplication.R.id.guideline171, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final net.jalvono.customerapplication.databinding.PurchaseDetailsFragmentBinding mboundView21;

    public PurchaseDetailsFragmentWithAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array holds views in slots 0, 1, 2, 4 and 5 and the included binding in
        // slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PurchaseDetailsFragmentWithAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the tags of the views that mapBindings located by tag, now that they have been
        // found.
        this.appBarWithBackBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.jalvono.customerapplication.databinding.PurchaseDetailsFragmentBinding) bindings[3];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means both layouts are fully rebound on the next pass.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's own, so a caller waiting on pending
        // bindings also waits for the included layout's texts.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        if ((dirtyFlags & 0x3L) != 0) {

            // The child gets the factory before executeBindingsOn runs it, so its own
            // executeBindings sees the new value in the same pass; the child's setter also sets
            // its 0x1 bit.
            this.mboundView21.setStringsFactory(stringsFactory);
        }
        // Runs the child's pending bindings even when neither bit here was set, for example after
        // only the child was invalidated.
        executeBindingsOn(mboundView21);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
