/*
 * Binds the app-bar wrapper layout and relays its StringsFactory into the coupon binding included
 * inside it. The constructor maps four binding slots, keeps the included binding and registers it
 * as contained. invalidateAll, hasPendingBindings and setLifecycleOwner each act on both the
 * parent and the child. executeBindings clears the parent's flags, pushes the factory into the
 * child when a relevant bit is set, and then runs the child's pending bindings in the same pass.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

public class EnterCouponCodeFragmentWithAppbarBindingImpl extends EnterCouponCodeFragmentWithAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all. The view in slot 2 holds one include of
        // enter_coupon_code_fragment, whose binding is stored in slot 3. With sViewsWithIds null,
        // only tagged views and includes are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"enter_coupon_code_fragment"},
            new int[] {3},
            new int[] {R.layout.enter_coupon_code_fragment});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final net.jalvono.customerapplication.databinding.EnterCouponCodeFragmentBinding mboundView21;

    public EnterCouponCodeFragmentWithAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EnterCouponCodeFragmentWithAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.appBarOfSelectShare.setTag(null);
        this.homeScreenRootView.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 3 holds a binding object rather than a view, so it is cast to the coupon binding
        // type.
        this.mboundView21 = (net.jalvono.customerapplication.databinding.EnterCouponCodeFragmentBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means both layouts rebuild all their bindings on the next
        // pass.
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
        // Pending work in the child counts as pending for the parent, even when the parent's own
        // flags are clear.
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

        // The mask 0x3 covers a new factory (bit 0) and a full invalidation (bit 1). On other
        // passes the child keeps the factory it already has.
        if ((dirtyFlags & 0x3L) != 0) {
            // pass the strings factory on to the included layout
            mboundView21.setStringsFactory(stringsFactory);
        }
        // Runs the child's pending bindings now, within this pass, whether or not a factory was
        // pushed above.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
