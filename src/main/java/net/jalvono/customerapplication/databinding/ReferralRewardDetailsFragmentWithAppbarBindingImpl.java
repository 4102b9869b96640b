/*
 * Binds the app-bar screen, whose content is the reward details layout pulled in as an included
 * binding. The outer binding owns only the StringsFactory variable. It forwards that variable,
 * along with invalidation, pending-binding checks, the lifecycle owner and execution, to the
 * included binding, so the share button text is still set by the inner binding's own
 * executeBindings. Setting the factory here marks bit 0, and the next pass pushes the value down
 * before running the inner pass.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public class ReferralRewardDetailsFragmentWithAppbarBindingImpl extends ReferralRewardDetailsFragmentWithAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 6 binding slots. The include sitting inside the container at slot 2 is
        // stored at slot 3 and inflated from referral_reward_details_fragment.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"referral_reward_details_fragment"},
            new int[] {3},
            new int[] {R.layout.referral_reward_details_fragment});
        // Only the divider view and the guideline are found by id; slot 1 (the app bar) and slot 2
        // (the container) are found through tags, which are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view26, 4);
        sViewsWithIds.put(R.id.guideline171, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout containerLayout;
    @Nullable
    private final ReferralRewardDetailsFragmentBinding includedBinding;

    public ReferralRewardDetailsFragmentWithAppbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReferralRewardDetailsFragmentWithAppbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Guideline) bindings[5]
            , (View) bindings[4]
            );
        this.appBarWithBackBtn.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);
        // Must be assigned before the invalidateAll call below, which calls into the included
        // binding; setContainedBinding registers it as a child of this binding.
        this.includedBinding = (ReferralRewardDetailsFragmentBinding) bindings[3];
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also forces a full refresh of the inner binding, so its share button text is reset too.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one still has dirty bits.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setStringsFactory((StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringsFactory(@Nullable StringsFactory StringsFactory) {
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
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
        StringsFactory stringsFactory = mStringsFactory;

        // For example, after setStringsFactory(f) dirtyFlags is 0x1, so f is handed down; the
        // inner setter marks its own bit and requests its own rebind.
        if ((dirtyFlags & 0x3L) != 0) {

                    includedBinding.setStringsFactory(stringsFactory);
        }
        // Runs the included binding's pending work in this same pass, whether or not this
        // binding's own bits were set.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
