/*
 * Implements the create-account binding with no bound expressions. Eight views are found by id,
 * each at a fixed slot of a nine-entry array, and passed to the base constructor in field order.
 * Setting a StringsFactory stores it, marks a dirty bit, notifies listeners and requests a rebind.
 * executeBindings then only takes and clears the flags under the lock.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of these puts, from the name input at 1 to the spinner at 8; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_account_name_edit_text, 1);
        sViewsWithIds.put(R.id.create_account_name_edit_text_error_txt, 2);
        sViewsWithIds.put(R.id.create_account_email_edit_text, 3);
        sViewsWithIds.put(R.id.create_account_email_edit_text_error_txt, 4);
        sViewsWithIds.put(R.id.create_account_password_edit_text, 5);
        sViewsWithIds.put(R.id.create_account_password_edit_text_error_txt, 6);
        sViewsWithIds.put(R.id.create_account_welcome_btn, 7);
        sViewsWithIds.put(R.id.create_account_spinner, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight views that have an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts come in field order: the first argument is the email input from slot 3, not slot
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root tag that was used only for mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the binding reports pending work until its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits already set rather than OR-ing this one in.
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
        // True only while either flag bit is still set.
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
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            // OR-ing keeps an earlier invalidation bit: flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false after the pass.
            mDirtyFlags = 0;
        }
        // The layout binds no expression; stringsFactory is only held for the included screens.
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
