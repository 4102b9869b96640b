/*
 * Connects the select-login-method layout to a StringsFactory so that four text views show
 * registration button labels. Construction maps the inflated view tree into a 19-slot array, hands
 * the views to the superclass, clears their tags and calls invalidateAll, which marks the binding
 * dirty and requests a rebind. setStringsFactory, or setVariable with id 1, stores the factory,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the instance lock, reads each label key through getRegistration, resolves it with
 * getStringFromFactory and writes the four texts. mDirtyFlags is the state these methods share,
 * and every method reads and writes it inside synchronized(this).
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import net.jalvono.customerapplication.R;

public class FragmentSelectLoginMethodBindingImpl extends FragmentSelectLoginMethodBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 5 to 18 hold views that only
        // have an id, while slots 0 to 4 are the root and the four text views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView16, 5);
        sViewsWithIds.put(R.id.guideline11, 6);
        sViewsWithIds.put(R.id.guideline12, 7);
        sViewsWithIds.put(R.id.select_login_fragment_close_btn, 8);
        sViewsWithIds.put(R.id.guideline13, 9);
        sViewsWithIds.put(R.id.guideline14, 10);
        sViewsWithIds.put(R.id.guideline15, 11);
        sViewsWithIds.put(R.id.guideline21, 12);
        sViewsWithIds.put(R.id.guideline22, 13);
        sViewsWithIds.put(R.id.guideline25, 14);
        sViewsWithIds.put(R.id.progressBar3, 15);
        sViewsWithIds.put(R.id.guideline196, 16);
        sViewsWithIds.put(R.id.imageView12, 17);
        sViewsWithIds.put(R.id.view12, 18);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectLoginMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 19 is one past the highest slot used, 18, so every index read in the private constructor
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the superclass parameter order; a slot holding a view of
     * another type would throw ClassCastException here. The 0 local field count means no
     * observable fields are tracked.
     */
    private FragmentSelectLoginMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the four bound views, then setRootTag records this
        // binding on root.
        this.mboundView0.setTag(null);
        this.selectLoginFragmentEmail.setTag(null);
        this.selectLoginFragmentFacebook.setTag(null);
        this.selectLoginFragmentLogin.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind finds all target views
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value and any pending
                // bits; 0x2 still passes the 0x3 mask in executeBindings, so all four texts are
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id passed to notifyPropertyChanged in setStringsFactory; a value of
        // another type makes the cast throw ClassCastException, while null goes through as a null
        // factory.
        if (1 == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            // False tells the caller this binding has no variable for that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of dropping it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step; a setStringsFactory call made while
            // this pass runs sets its bit again and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory = mStringsFactory;
        // Every intermediate starts null, so a missing factory or Registration leaves the texts
        // null rather than stale.
        java.lang.String stringsFactoryGetStringFactRegistrationRegistrationButtonLoginToUse = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.Registration stringsFactoryRegistration = null;
        java.lang.String stringsFactoryGetStringFactRegistrationRegistrationButtonGoogleToUse = null;
        java.lang.String stringsFactoryGetStringFactRegistrationRegistrationButtonSignupToUse = null;
        java.lang.String stringsFactoryGetStringFactRegistrationRegistrationButtonGoogle = null;
        java.lang.String stringsFactoryRegistrationRegistrationButtonLogin = null;
        java.lang.String stringsFactoryGetStringFactRegistrationRegistrationButtonFacebookToUse = null;
        java.lang.String stringsFactoryRegistrationRegistrationButtonFacebook = null;
        java.lang.String stringsFactoryRegistrationRegistrationButtonSignup = null;

        // Mask 0x3 covers both flags; for example after setStringsFactory alone dirtyFlags is 0x1,
        // and 0x1 & 0x3 = 0x1, so the labels are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null factory skips every read below, and all four texts are then set to null.
                if (StringsFactory != null) {
                    // read stringsFactory.getRegistration()
                    stringsFactoryRegistration = StringsFactory.getRegistration();
                }


                // If getRegistration returns null the four keys stay null, yet
                // getStringFromFactory is still called with null for each of them.
                if (stringsFactoryRegistration != null) {
                    // read stringsFactory.getRegistration().getRegistration_button_login()
                    stringsFactoryRegistrationRegistrationButtonLogin = stringsFactoryRegistration.getRegistration_button_login();
                    // read stringsFactory.getRegistration().getRegistration_button_facebook()
                    stringsFactoryRegistrationRegistrationButtonFacebook = stringsFactoryRegistration.getRegistration_button_facebook();
                    // read stringsFactory.getRegistration().getRegistration_button_signup()
                    stringsFactoryRegistrationRegistrationButtonSignup = stringsFactoryRegistration.getRegistration_button_signup();
                    // read stringsFactory.getRegistration().getRegistration_button_google()
                    stringsFactoryGetStringFactRegistrationRegistrationButtonGoogle = stringsFactoryRegistration.getRegistration_button_google();
                }


                // The same factory that supplied the keys also turns each key into display text.
                if (StringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.getRegistration().getRegistration_button_login())
                    stringsFactoryGetStringFactRegistrationRegistrationButtonLoginToUse = StringsFactory.getStringFromFactory(stringsFactoryRegistrationRegistrationButtonLogin);
                    // read stringsFactory.getStringFromFactory(stringsFactory.getRegistration().getRegistration_button_facebook())
                    stringsFactoryGetStringFactRegistrationRegistrationButtonFacebookToUse = StringsFactory.getStringFromFactory(stringsFactoryRegistrationRegistrationButtonFacebook);
                    // read stringsFactory.getStringFromFactory(stringsFactory.getRegistration().getRegistration_button_signup())
                    stringsFactoryGetStringFactRegistrationRegistrationButtonSignupToUse = StringsFactory.getStringFromFactory(stringsFactoryRegistrationRegistrationButtonSignup);
                    // read stringsFactory.getStringFromFactory(stringsFactory.getRegistration().getRegistration_button_google())
                    stringsFactoryGetStringFactRegistrationRegistrationButtonGoogleToUse = StringsFactory.getStringFromFactory(stringsFactoryGetStringFactRegistrationRegistrationButtonGoogle);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Targets do not match the label names one to one: the email view gets the signup
            // label and signInButton gets the Google label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectLoginFragmentEmail, stringsFactoryGetStringFactRegistrationRegistrationButtonSignupToUse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectLoginFragmentFacebook, stringsFactoryGetStringFactRegistrationRegistrationButtonFacebookToUse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectLoginFragmentLogin, stringsFactoryGetStringFactRegistrationRegistrationButtonLoginToUse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signInButton, stringsFactoryGetStringFactRegistrationRegistrationButtonGoogleToUse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
