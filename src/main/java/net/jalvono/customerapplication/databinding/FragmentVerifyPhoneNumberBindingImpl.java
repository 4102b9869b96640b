/*
 * Binds the phone-verification layout to a StringsFactory, filling the verify-phone prompt and the
 * send-button label. The constructor resolves the views into slots, passes them to the base class,
 * clears the layout's binding tags and marks everything dirty. A factory change sets bit 0x1 and
 * requests a rebind. executeBindings then snapshots and clears the dirty word under the lock,
 * reads the two sign-up keys, resolves them with getStringFromFactory and writes them into two
 * TextViews.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvono.customerapplication.R;

public class FragmentVerifyPhoneNumberBindingImpl extends FragmentVerifyPhoneNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 belong to the tagged views (the root, the send button and textView95), so
        // ID-only views start at slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verifyPhoneNumberTextInputLayout, 3);
        sViewsWithIds.put(R.id.verifyPhoneNumberEditText, 4);
        sViewsWithIds.put(R.id.verifyPhoneNumberPicker, 5);
        sViewsWithIds.put(R.id.guideline185, 6);
        sViewsWithIds.put(R.id.guideline186, 7);
        sViewsWithIds.put(R.id.verifyPhoneNumberErrorMessage, 8);
        sViewsWithIds.put(R.id.verifyPhoneNumberSpinner, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVerifyPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the highest slot, 9 for the spinner, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order. A shifted index would
        // cast the wrong view or point a field at the wrong widget.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.hbb20.CountryCodePicker) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Only this subclass holds the root layout. Its binding tag is cleared together with those
        // of the two bound TextViews.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView95.setTag(null);
        this.verifyPhoneNumberSendBtn.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // Ensures the first pass writes both texts, even if no factory is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The 0x3 mask in executeBindings makes it trigger
                // the same recomputation as a factory change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word means a pass is still owed. executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false and nothing is applied.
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
            // ORing keeps a pending invalidate-all bit, e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1, matching the id used by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is marked dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means a setter racing with this pass raises a new
            // bit and another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFactorySignupCreateaccountButtonSend = null;
        java.lang.String stringFactorySignupCreateaccountTextfieldVerifyphoneText = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.SignUp stringsFactorySignUp = null;
        java.lang.String stringsFactorySignUpSignupCreateaccountButtonSend = null;
        java.lang.String stringsFactorySignUpSignupCreateaccountTextfieldVerifyphoneText = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;

        // Either the factory bit or the invalidate-all bit triggers the lookup.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no factory, every string stays null and no lookup is made.
                if (stringsFactory != null) {
                    // read StringsFactory.signUp
                    stringsFactorySignUp = stringsFactory.getSignUp();
                }

                // A missing sign-up section leaves both keys null, and they are still passed to
                // getStringFromFactory below.
                if (stringsFactorySignUp != null) {
                    // read StringsFactory.signUp.signup_createaccount_button_send
                    stringsFactorySignUpSignupCreateaccountButtonSend = stringsFactorySignUp.getSignup_createaccount_button_send();
                    // read StringsFactory.signUp.signup_createaccount_textfield_verifyphone_text
                    stringsFactorySignUpSignupCreateaccountTextfieldVerifyphoneText = stringsFactorySignUp.getSignup_createaccount_textfield_verifyphone_text();
                }


                // The section values are keys. The factory resolves each one to the text that is
                // displayed.
                if (stringsFactory != null) {
                    // read StringsFactory.getStringFromFactory(StringsFactory.signUp.signup_createaccount_button_send)
                    stringFactorySignupCreateaccountButtonSend = stringsFactory.getStringFromFactory(stringsFactorySignUpSignupCreateaccountButtonSend);
                    // read StringsFactory.getStringFromFactory(StringsFactory.signUp.signup_createaccount_textfield_verifyphone_text)
                    stringFactorySignupCreateaccountTextfieldVerifyphoneText = stringsFactory.getStringFromFactory(stringsFactorySignUpSignupCreateaccountTextfieldVerifyphoneText);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a factory set on a fresh binding gives flags 0x3, so both TextViews are
            // written. With no factory, each receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView95, stringFactorySignupCreateaccountTextfieldVerifyphoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPhoneNumberSendBtn, stringFactorySignupCreateaccountButtonSend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
