/*
 * Binds the phone-number verification layout shown under an app bar. mapBindings fills four slots:
 * 0 is the root ConstraintLayout, kept privately; 1 is the app bar, handed to the superclass; 2 is
 * the inner container; and 3 is the included binding. setStringsFactory sets dirty bit 0 and
 * invalidateAll sets bit 1. executeBindings clears both under the lock and, if either was set,
 * forwards the factory before running the included binding's pending bindings.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * Holds fragment_verify_phone_number inside mboundView2 and passes its own StringsFactory down to that
 * nested binding.
 */
public class FragmentVerifyPhoneNumberWithAppbarBindingImpl extends FragmentVerifyPhoneNumberWithAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 2 holds one include of fragment_verify_phone_number, and mapBindings
        // puts that include's binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_verify_phone_number"},
            new int[] {3},
            new int[] {R.layout.fragment_verify_phone_number});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final net.jalvono.customerapplication.databinding.FragmentVerifyPhoneNumberBinding mboundView21;

    public FragmentVerifyPhoneNumberWithAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPhoneNumberWithAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the app bar goes to the superclass; the root ConstraintLayout at slot 0 is kept in
        // mboundView0.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        this.appBarWithBackBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.jalvono.customerapplication.databinding.FragmentVerifyPhoneNumberBinding) bindings[3];
        // Registers the included binding as contained here, so it rebinds through this binding
        // rather than on its own.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1 and invalidates the included binding, so
        // the first pass forwards the factory, which is null until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Bindings still pending in the included layout also count as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of stringsFactory
        if (1 == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            // Any other id is not handled, and the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            // Bit 0 is ORed in, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setter racing this pass raises its bit for the
            // next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // Either bit forwards the factory: 0x1 or 0x2 alone, or both (0x3), each give a non-zero
        // result, while 0 after an earlier pass skips the call.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView21.setStringsFactory(stringsFactory);
        }
        // Executes the included binding's pending bindings in the same pass.
        executeBindingsOn(mboundView21);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
