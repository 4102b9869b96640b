/*
 * Connects the app bar wrapper of the balance screen. The root, the app bar and a container come
 * from the view tree, and the included balance_screen_fragment arrives as a binding of its own.
 * Setting StringsFactory marks bit 0x1 and requests a rebind. executeBindings then forwards the
 * value and runs the nested binding's work in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the nested binding, so the pair behaves as one.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * Holds balance_screen_fragment inside slot 2 and passes its StringsFactory down to it.
 */
public class BalanceScreenFragmentWithAppbarBindingImpl extends BalanceScreenFragmentWithAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the view at index 2 of a 4-slot array, and its binding lands in slot
        // 3. The string is the include's tag name in the layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"balance_screen_fragment"},
            new int[] {3},
            new int[] {R.layout.balance_screen_fragment});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Annotated Nullable, but invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings use it without a check, so the layout must contain the include.
     */
    @Nullable
    private final net.jalvono.customerapplication.databinding.BalanceScreenFragmentBinding mboundView21;

    public BalanceScreenFragmentWithAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, app bar, container and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BalanceScreenFragmentWithAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        this.appBarWithBackBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.jalvono.customerapplication.databinding.BalanceScreenFragmentBinding) bindings[3];
        // Registers the nested binding as a child, so rebinds it requests are scheduled through
        // this parent.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Marks this binding and the nested one dirty. The first pass pushes StringsFactory down
        // even if setStringsFactory is never called, in which case the value is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the 0x3 mask in executeBindings pass. The nested binding is
                // invalidated too, so a full pass redoes both levels.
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
        // A queued change in the nested binding also counts as pending, even when this binding's
        // own flags are 0.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (net.jalvono.customerapplication.BR.stringsFactory == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        // The field is written first, then the bit is set under the lock, then listeners are
        // notified. A pass that runs next therefore sees the new value with 0x1 set.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(net.jalvono.customerapplication.BR.stringsFactory);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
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
        // 0x3 covers both the stringsFactory bit and the invalidateAll bit. Flags of 0x1 after
        // setStringsFactory, or 0x2 after invalidateAll, both pass the value down; 0 does not.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView21.setStringsFactory(stringsFactory);
        }
        // Runs whatever the flags are, so the nested binding's own pending changes execute in this
        // pass.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
