/*
 * Binds the SMS validation layout. Views are found once into ten slots, and only the resend-code
 * view gets data. A StringsFactory given through setStringsFactory or setVariable sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under a lock and, if either bit is set, derives the resend label and writes it.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

public class FragmentSmsValidationBindingImpl extends FragmentSmsValidationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (root) and slot 1 (the resend-code view) are absent from this id map, so they are
        // found by their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsValidationPleaseTypeCode, 2);
        sViewsWithIds.put(R.id.smsValidationCharOne, 3);
        sViewsWithIds.put(R.id.smsValidationCharTwo, 4);
        sViewsWithIds.put(R.id.smsValidationCharThree, 5);
        sViewsWithIds.put(R.id.smsValidationCharFour, 6);
        sViewsWithIds.put(R.id.smsValidationErrorText, 7);
        sViewsWithIds.put(R.id.smsValidationSpinner, 8);
        sViewsWithIds.put(R.id.smsValidationHavingTroubleTextView, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSmsValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSmsValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, and the views are listed in the
        // base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsValidationResendCode.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass writes the label even with no factory (it
        // writes null then).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags, but either bit passes the 0x3 mask in
                // executeBindings, so the label is rebuilt either way.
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
        // Any id other than 1 returns false and leaves the binding untouched.
        boolean variableSet = true;
        // 1 is the binding id of stringsFactory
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
            // Example: the constructor leaves 0x2, and setting a factory before the pass makes it
            // 0x3. The pass reads 0x3 and resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a bit set by a later setter call
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        java.lang.String smsValidationResendCodeText = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.SignUp stringsFactorySignUp = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (stringsFactory != null) {
                    // read stringsFactory.signUp
                    stringsFactorySignUp = stringsFactory.getSignUp();
                }
                // If the factory or its signUp is null, the label stays null. With a factory
                // present, null still goes to getStringFromFactory.
                if (stringsFactorySignUp != null) {
                    smsValidationResendCodeText = stringsFactorySignUp.getSignup_createaccount_varification_code_resend_button();
                }
                if (stringsFactory != null) {
                    smsValidationResendCodeText = stringsFactory.getStringFromFactory(smsValidationResendCodeText);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when no bit was set, so a pass with no changes leaves the view's text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsValidationResendCode, smsValidationResendCodeText);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
