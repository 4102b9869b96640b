/*
 * Connects the balance screen layout to its binding. Its seven views are looked up once into a
 * slot array and handed to the parent's fields. The StringsFactory it receives is only stored,
 * because executeBindings writes to no view. The dirty-flag methods exist so the binding framework
 * can queue or skip passes. BalanceScreenFragmentWithAppbarBindingImpl holds a
 * BalanceScreenFragmentBinding in its included slot and sets its StringsFactory.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * Binds nothing; maps the balance tab's views by id, the root at slot 0.
 */
public class BalanceScreenFragmentBindingImpl extends BalanceScreenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices read back in the private constructor: balanceScreenRv
        // at 2 becomes the RecyclerView argument. Renumbering one side without the other passes
        // the wrong view or fails the cast.
        sViewsWithIds.put(R.id.balanceScreenBottomSpinner, 1);
        sViewsWithIds.put(R.id.balanceScreenRv, 2);
        sViewsWithIds.put(R.id.balanceScreenSpinner, 3);
        sViewsWithIds.put(R.id.balanceScreenSwipeToRefresh, 4);
        sViewsWithIds.put(R.id.guideline140, 5);
        sViewsWithIds.put(R.id.guideline172, 6);
    }

    public BalanceScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the six ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BalanceScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clearing the view's tag and then calling setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding can find it from the view.
        this.balanceScreenRootView.setTag(null);
        setRootTag(root);
        // Queues one initial pass, so executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit and schedules a rebind. executeBindings consumes the bit
                // without touching a view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still queued. executeBindings resets the flags to 0, so
        // afterwards this returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the stringsFactory id is accepted. For any other id the method returns false,
        // telling the caller this layout has no such variable.
        if (net.jalvono.customerapplication.BR.stringsFactory == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        // Stores the value only. No dirty bit is set and no rebind is requested, since no view
        // reads it.
        this.mStringsFactory = StringsFactory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock the setters use, so a bit set from
        // another thread is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
