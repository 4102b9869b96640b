/*
 * Connects the add card layout with an app bar to the binding of its included
 * fragment_add_credit_card layout. The constructor maps the view tree into four slots, keeps the
 * app bar, the root, the inner container and the nested binding, and then marks everything dirty.
 * Setting the strings factory stores it, raises a dirty bit and asks for a rebind. The next pass
 * hands the factory to the nested binding and then runs that binding's own pass. Invalidation and
 * the lifecycle owner are passed down the same way, so both bindings stay in step.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

public class FragmentAddCreditCardWithAppbarPaymentActivityBindingImpl extends FragmentAddCreditCardWithAppbarPaymentActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The view in slot 2 holds a single include of
        // fragment_add_credit_card, and that include's binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_add_credit_card"},
            new int[] {3},
            new int[] {R.layout.fragment_add_credit_card});
        // No views are looked up by id alone, so every slot is filled from binding tags or from
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * The included card form's binding, taken from slot 3; a value set here reaches it only during
     * executeBindings.
     */
    @Nullable
    private final net.jalvono.customerapplication.databinding.FragmentAddCreditCardBinding mboundView21;

    public FragmentAddCreditCardWithAppbarPaymentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns four views or bindings, indexed by the slots set up
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddCreditCardWithAppbarPaymentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings matched on, leaving these views untagged.
        this.appBarWithBackBtn.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.jalvono.customerapplication.databinding.FragmentAddCreditCardBinding) bindings[3];
        // Registers the nested binding as contained in this one, so its rebinds are driven by this
        // binding's passes.
        setContainedBinding(this.mboundView21);
        this.addCreditCardRootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any other pending bits, but 0x2 alone still passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding fully dirty too, so a full refresh reaches its views.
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
        // Pending work in the nested binding counts as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, the same id sent with notifyPropertyChanged; any other id returns
        // false and changes nothing.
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
        // Notifies listeners of id 1, then requests a pass instead of updating the nested binding
        // right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // can start a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running during the pass
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // Either bit passes. After construction the flags are 0x2, and setStringsFactory ORs in
        // 0x1 to make 0x3; 0x3 & 0x3 is nonzero, so the factory, null or not, is pushed down.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView21.setStringsFactory(stringsFactory);
        }
        // Runs the nested binding's pending work in this same pass, after it has received the
        // factory.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
