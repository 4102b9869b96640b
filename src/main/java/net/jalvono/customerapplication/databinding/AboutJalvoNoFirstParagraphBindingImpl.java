/*
 * Binds the about-paragraph layout concretely. The public constructor walks the root once through
 * mapBindings to fill a two-slot array. The private constructor hands the TextView to the parent
 * and marks the root, then invalidateAll requests a first rebind. The dirty flag, read and written
 * only under this object's lock, is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvono.customerapplication.BR;
import net.jalvono.customerapplication.R;

public class AboutJalvoNoFirstParagraphBindingImpl extends AboutJalvoNoFirstParagraphBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textView33 takes slot 1 and the root takes slot 0, so mapBindings is asked for an array
        // of 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView33, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AboutJalvoNoFirstParagraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AboutJalvoNoFirstParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 1 (BR.stringsFactory) is accepted. For id 0 (BR._all) or any other id, nothing
        // is stored and false is returned. A value of another type under id 1 fails the cast.
        if (BR.stringsFactory == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        // Sets no dirty bit and requests no rebind, so views are not scheduled for update by this
        // call.
        this.mStringsFactory = StringsFactory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered to report
        // changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, but no view is updated afterwards,
            // so a run only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
