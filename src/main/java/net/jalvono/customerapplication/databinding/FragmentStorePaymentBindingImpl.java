/*
 * Builds the concrete binding for fragment_store_payment. The constructor maps the view tree into
 * a slot array, passes the slots to the parent's fields in parameter order, and schedules the
 * first bind. setStringsFactory stores the factory, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads next_button_text from the global
 * section and payment_textfield_title from the payment page section, passes each through
 * getStringFromFactory, and sets the results on storePayBtn and textView26. All reads and writes
 * of mDirtyFlags are synchronized on this.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * The only bindable value is the StringsFactory; the keyboard and sum views are just exposed for
 * the fragment to use.
 */
public class FragmentStorePaymentBindingImpl extends FragmentStorePaymentBinding  {

    /**
     * No included sub-layouts for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-bearing view its slot in the bindings array. Slots 0, 1 and 2 are not
        // listed; they are the root, storePayBtn and textView26, whose tags the constructor resets
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline122, 3);
        sViewsWithIds.put(R.id.guideline124, 4);
        sViewsWithIds.put(R.id.guideline125, 5);
        sViewsWithIds.put(R.id.guideline126, 6);
        sViewsWithIds.put(R.id.guideline128, 7);
        sViewsWithIds.put(R.id.store_pay_shop_text, 8);
        sViewsWithIds.put(R.id.store_pay_sum, 9);
        sViewsWithIds.put(R.id.store_pay_keyboard_1, 10);
        sViewsWithIds.put(R.id.store_pay_keyboard_2, 11);
        sViewsWithIds.put(R.id.store_pay_keyboard_3, 12);
        sViewsWithIds.put(R.id.store_pay_keyboard_4, 13);
        sViewsWithIds.put(R.id.store_pay_keyboard_5, 14);
        sViewsWithIds.put(R.id.store_pay_keyboard_6, 15);
        sViewsWithIds.put(R.id.store_pay_keyboard_7, 16);
        sViewsWithIds.put(R.id.store_pay_keyboard_8, 17);
        sViewsWithIds.put(R.id.store_pay_keyboard_9, 18);
        sViewsWithIds.put(R.id.store_pay_keyboard_dot, 19);
        sViewsWithIds.put(R.id.store_pay_keyboard_0, 20);
        sViewsWithIds.put(R.id.store_pay_keyboard_back, 21);
    }

    public FragmentStorePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the highest listed slot is 21 (store_pay_keyboard_back), plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are not in parameter order. For example, storePayKeyboard0 is the second TextView
     * parameter after storePayBtn but reads slot 20, and storePayKeyboard1 reads slot 10, as the
     * id table above assigns them. Both this list and that table must change together.
     */
    private FragmentStorePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags on the root and the two bound views once mapping no longer needs them.
        this.frameLayout4.setTag(null);
        this.storePayBtn.setTag(null);
        this.textView26.setTag(null);
        // Records this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Guarantees a first pass even if setStringsFactory is never called; the labels then get
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L drops the all-ones initial value. That bit alone still passes the
                // 0x3L test, so both labels are read again.
                mDirtyFlags = 0x2L;
        }
        // Only schedules a pass; executePendingBindings runs it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change has been recorded that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is handled here. Returning false for other ids lets a generic caller tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 1 is the binding id of the stringsFactory variable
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
        // Stored before the dirty bit is set, so the pass triggered by that bit sees the new
        // factory.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 as setVariable, so listeners registered on this binding learn of the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock. A setter call that arrives mid-pass
        // sets a new bit and causes another rebind rather than being overwritten.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory.Global stringsFactoryGlobal = null;
        java.lang.String stringsFactoryGlobalNextButtonText_1 = null;
        java.lang.String stringsFactoryPaymentPagePaymentTextfieldTitle_1 = null;
        java.lang.String stringsFactoryGlobalNextButtonText = null;
        java.lang.String stringsFactoryPaymentPagePaymentTextfieldTitle = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        net.jalvono.customerapplication.strings_factory.StringsFactory.PaymentPage stringsFactoryPaymentPage = null;

        // Either bit in 0x3L, the setter's 0x1L or invalidateAll's 0x2L, recomputes both labels.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null factory, or a null global or paymentPage section, leaves the matching
                // label null; nothing here throws.
                if (stringsFactory != null) {
                    // read stringsFactory.global
                    stringsFactoryGlobal = stringsFactory.getGlobal();
                    // read stringsFactory.paymentPage
                    stringsFactoryPaymentPage = stringsFactory.getPaymentPage();
                }


                if (stringsFactoryGlobal != null) {
                    // read stringsFactory.global.next_button_text
                    stringsFactoryGlobalNextButtonText_1 = stringsFactoryGlobal.getNext_button_text();
                }
                if (stringsFactoryPaymentPage != null) {
                    // read stringsFactory.paymentPage.payment_textfield_title
                    stringsFactoryPaymentPagePaymentTextfieldTitle_1 = stringsFactoryPaymentPage.getPayment_textfield_title();
                }


                // getStringFromFactory also receives null raw values whenever the factory exists,
                // so it decides what a missing key displays.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactoryGlobalNextButtonText)
                    stringsFactoryGlobalNextButtonText = stringsFactory.getStringFromFactory(stringsFactoryGlobalNextButtonText_1);
                    // read stringsFactory.getStringFromFactory(stringsFactoryPaymentPagePaymentTextfieldTitle)
                    stringsFactoryPaymentPagePaymentTextfieldTitle = stringsFactory.getStringFromFactory(stringsFactoryPaymentPagePaymentTextfieldTitle_1);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the contents are unchanged; a null string clears the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePayBtn, stringsFactoryGlobalNextButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, stringsFactoryPaymentPagePaymentTextfieldTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
