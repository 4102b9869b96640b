/*
 * Connects the forgot-password layout's views to the StringsFactory variable, using two dirty bits
 * that record whether the factory changed or a full refresh was asked for. The constructor finds
 * views by id and by tag, clears those tags and calls invalidateAll. setStringsFactory sets its
 * own bit and requests a rebind. When the rebind runs, executeBindings takes and clears the bits
 * under the object's lock, looks up two texts through the factory and writes them into the title
 * and reset-password TextViews. The setter and invalidateAll can both run before executeBindings,
 * because the bits are only cleared there.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view that the binding expressions don't touch to its slot in the
        // bindings array. Slots 0 to 2 are left for the root and the two TextViews, which are
        // found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline33, 3);
        sViewsWithIds.put(R.id.guideline8, 4);
        sViewsWithIds.put(R.id.textInputLayout3, 5);
        sViewsWithIds.put(R.id.forgot_password_email, 6);
        sViewsWithIds.put(R.id.forgot_password_email_error_message, 7);
        sViewsWithIds.put(R.id.forgot_password_spinner, 8);
    }

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8: the three tagged views plus the six ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // These three views were located by tag. Setting the tags to null removes those markers
        // once the references are stored.
        this.forgotPasswordResetPassword.setTag(null);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill both texts even if setStringsFactory is never
        // called, in which case both are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so the initial all-ones value is cut down to 0x2, the
                // full-refresh bit in the flag mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // reads the new factory.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks that property id 1 changed, then requests a rebind so
        // that executeBindings applies the new factory.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter call during the rest
            // of this method sets a fresh bit and gets its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsFactoryGetStringFromStringsFactoryGetForgotPasswordForgotpassword_text = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        java.lang.String stringsFactoryGetStringFromStringsFactoryGetForgotPasswordForgotpassword_button_done = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.ForgotPassword stringsFactoryGetForgotPassword = null;
        java.lang.String stringsFactoryGetForgotPasswordForgotpassword_text = null;
        java.lang.String stringsFactoryGetForgotPasswordForgotpassword_button_done = null;

        // Mask 0x3 covers both bits, so either a new factory (0x1) or invalidateAll (0x2)
        // refreshes both texts. For example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3
        // = 0x2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is guarded, so a null factory or a null ForgotPassword group leaves
                // the locals null instead of throwing.
                if (stringsFactory != null) {
                    // read stringsFactory.ForgotPassword
                    stringsFactoryGetForgotPassword = stringsFactory.getForgotPassword();
                }


                if (stringsFactoryGetForgotPassword != null) {
                    // read stringsFactory.ForgotPassword.forgotpassword_text
                    stringsFactoryGetForgotPasswordForgotpassword_text = stringsFactoryGetForgotPassword.getForgotpassword_text();
                    // read stringsFactory.ForgotPassword.forgotpassword_button_done
                    stringsFactoryGetForgotPasswordForgotpassword_button_done = stringsFactoryGetForgotPassword.getForgotpassword_button_done();
                }


                // With a factory but no ForgotPassword group, getStringFromFactory is still
                // called, with null keys. With no factory at all, both displayed strings stay
                // null.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactoryGetForgotPassword.forgotpassword_text)
                    stringsFactoryGetStringFromStringsFactoryGetForgotPasswordForgotpassword_text = stringsFactory.getStringFromFactory(stringsFactoryGetForgotPasswordForgotpassword_text);
                    // read stringsFactory.getStringFromFactory(stringsFactoryGetForgotPassword.forgotpassword_button_done)
                    stringsFactoryGetStringFromStringsFactoryGetForgotPasswordForgotpassword_button_done = stringsFactory.getStringFromFactory(stringsFactoryGetForgotPasswordForgotpassword_button_done);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings reach the views unchanged, which happens whenever no factory is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordResetPassword, stringsFactoryGetStringFromStringsFactoryGetForgotPasswordForgotpassword_button_done);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringsFactoryGetStringFromStringsFactoryGetForgotPasswordForgotpassword_text);
        }
    }
    /**
     * Only bits 0x1 and 0x2 have meaning, as the mapping below lists. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
