/*
 * Binds the app-bar wrapper layout, whose inner container includes the store-receipt layout as a
 * nested child binding. Construction maps the slots, keeps the child binding and invalidates both
 * bindings. The wrapper shows no text of its own, so its binding pass only forwards the
 * StringsFactory to the child and then runs the child's pending bindings straight away.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed on to the child, so
 * the pair updates as one unit.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvono.customerapplication.R;

public class FragmentStoreReceiptWithAppbarBindingImpl extends FragmentStoreReceiptWithAppbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. The entry for index 2 says that the view in slot 2 holds one
        // include of fragment_store_receipt, and that its binding goes in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_store_receipt"},
            new int[] {3},
            new int[] {net.jalvono.customerapplication.R.layout.fragment_store_receipt});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is found by ID rather than by tag, and goes in slot 4.
        sViewsWithIds.put(R.id.guideline171, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final net.jalvono.customerapplication.databinding.FragmentStoreReceiptBinding mboundView21;

    public FragmentStoreReceiptWithAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 matches the IncludedLayouts size: the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStoreReceiptWithAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clears the binding tag on the app bar. The root and the inner container get the same
        // treatment below, once their slots are read.
        this.appBarWithBackBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 3 holds the child binding created for the included layout, not a view.
        this.mboundView21 = (net.jalvono.customerapplication.databinding.FragmentStoreReceiptBinding) bindings[3];
        // Registers the child with this binding as its container.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit. executeBindings tests 0x3, so the next pass pushes
                // the factory to the child even if the factory never changed.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its texts are recomputed and do not depend on the
        // factory push alone.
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
        // Work left in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same dispatch as the child: only id 1 is accepted, and other ids return false.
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
            // ORs in the factory bit, e.g. a fresh binding goes from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes the same lifecycle as this one.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. A set made during the pass raises a new bit and
            // causes another pass.
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null factory is passed on as is. The child then hands null to both of its
            // TextViews.
            this.mboundView21.setStringsFactory(stringsFactory);
        }
        // Runs the child's pending pass now instead of waiting for its own scheduled one, so the
        // parent and the child update together.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
