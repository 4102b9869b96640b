/*
 * Binds the app-bar home screen, which nests the home screen layout inside a FrameLayout and
 * forwards its StringsFactory to that nested binding. The constructor maps four slots, clears the
 * binding tags, registers the nested binding and calls invalidateAll, so a first pass is pending.
 * Setting the factory or invalidating marks bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes the flags, hands the factory to the nested binding and runs that
 * binding's pending work in the same pass. The lifecycle owner and invalidation also go down to
 * the nested binding.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeScreenTrendyPalsWithAppbarBindingImpl extends FragmentHomeScreenTrendyPalsWithAppbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four slots are 0 for the coordinator root, 1 for the app bar, 2 for the frame
        // container and 3 for the included binding; the include inside slot 2 fills slot 3 with
        // the nested layout's binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_home_screen_trendy_pals"},
            new int[] {3},
            new int[] {net.jalvono.customerapplication.R.layout.fragment_home_screen_trendy_pals});
        // No view is looked up by id alone; every slot comes from a binding tag or from the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout fragmentContainer;
    @Nullable
    private final net.jalvono.customerapplication.databinding.FragmentHomeScreenTrendyPalsBinding homeScreenTrendyPals;

    public FragmentHomeScreenTrendyPalsWithAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenTrendyPalsWithAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // The binding tags only let mapBindings find these views, so they are reset to null once
        // the views are held in fields.
        this.appBarWithBackBtn.setTag(null);
        this.homeScreenRootView.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.fragmentContainer.setTag(null);
        this.homeScreenTrendyPals = (net.jalvono.customerapplication.databinding.FragmentHomeScreenTrendyPalsBinding) bindings[3];
        // Marks the included binding as held by this one, so this binding drives its rebinding.
        setContainedBinding(this.homeScreenTrendyPals);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings pushes the factory (still null at this
        // point) into the nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough: executeBindings tests the mask 0x3, so 0x2 alone forces
                // every binding there.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh also redoes the nested layout's
        // bindings.
        homeScreenTrendyPals.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (homeScreenTrendyPals.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setStringsFactory passes to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout doesn't use the variable.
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
        // Stored before the flag is set and the rebind requested, so the pass that follows reads
        // the new value.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            // Example: right after construction the flags are 0x2; setting a factory makes them
            // 0x3, and the next executeBindings sees a nonzero masked value and forwards the
            // factory.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes the same lifecycle as this one.
        homeScreenTrendyPals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setter that runs during this
            // pass dirties the binding again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // True for a new factory (0x1) or a full invalidation (0x2); a null factory is forwarded
        // as is.
        if ((dirtyFlags & 0x3L) != 0) {
                this.homeScreenTrendyPals.setStringsFactory(stringsFactory);
        }
        // Runs the nested binding's pending bindings now, so the nested layout reflects the
        // factory within this same pass.
        executeBindingsOn(homeScreenTrendyPals);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
