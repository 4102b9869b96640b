/*
 * Binds the home screen's outer layout and nests the main tab binding inside a FrameLayout. A
 * StringsFactory set here is marked dirty and is handed to the nested binding in executeBindings,
 * which then runs the nested pass at once so both finish together. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the nested binding.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * Holds fragment_home_screen_main inside slot 2 and passes its StringsFactory down to it.
 */
public class FragmentHomeScreenMainWithAppbarBindingImpl extends FragmentHomeScreenMainWithAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The FrameLayout holding the include sits in slot 2 and the include's binding lands in
        // slot 3, so the array needs four entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_home_screen_main"},
            new int[] {3},
            new int[] {R.layout.fragment_home_screen_main});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final net.jalvono.customerapplication.databinding.FragmentHomeScreenMainBinding mboundView21;

    public FragmentHomeScreenMainWithAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the slot count declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenMainWithAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the app bar, and slot 0, the root CoordinatorLayout, go in the base
        // constructor's order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clears the mapping tags on the views this binding keeps.
        this.appBarWithBackBtn.setTag(null);
        this.homeScreenRootView.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.jalvono.customerapplication.databinding.FragmentHomeScreenMainBinding) bindings[3];
        // Registers the nested binding as contained in this one.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Sets the starting dirty state, so the first pass pushes the factory down even while it
        // is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag and falls inside the 0x3 mask checked in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding fully dirty as well.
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
        // Still reports pending while the nested binding has dirty flags left.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the stringsFactory id and returns false for any other.
        if (net.jalvono.customerapplication.BR.stringsFactory == variableId) {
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
            // The OR keeps a 0x2 that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(net.jalvono.customerapplication.BR.stringsFactory);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner.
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
            // Takes a snapshot of the flags under the lock and clears them for the next request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // After setStringsFactory the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2, and 0x2 & 0x3 = 2. Either way the current value, including null, is passed
        // down, and FragmentHomeScreenMainBindingImpl's setter only stores it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView21.setStringsFactory(stringsFactory);
        }
        // Runs any pending pass of the nested binding now.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
