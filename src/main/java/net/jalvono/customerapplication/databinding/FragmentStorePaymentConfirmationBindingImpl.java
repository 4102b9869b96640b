/*
 * Concrete binding for the store payment confirmation layout: the constructor maps the inflated
 * views into the base class fields, and executeBindings pushes strings-factory texts into two of
 * them. Shared state lives in mDirtyFlags, a bit mask guarded by synchronizing on the binding.
 * setStringsFactory and invalidateAll set bits and request a rebind. executeBindings later takes
 * and clears the mask, recomputes the texts only when bit 0x1 or 0x2 was set, and writes them
 * through TextViewBindingAdapter.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * Only two views take values here: storePaymentPay and storePaymentPayingSumJalvoNoBalance. Both
 * get their texts from the strings factory's payment review page.
 */
public class FragmentStorePaymentConfirmationBindingImpl extends FragmentStorePaymentConfirmationBinding {

    /**
     * Null because this layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each key with a slot in the bindings array that mapBindings fills; slots 3 to 20
        // all come from here, while slots 0 to 2 are the tagged root and the two tagged bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline123, 3);
        sViewsWithIds.put(2131362988, 4);
        sViewsWithIds.put(2131362987, 5);
        sViewsWithIds.put(2131362981, 6);
        sViewsWithIds.put(2131362517, 7);
        sViewsWithIds.put(2131362983, 8);
        sViewsWithIds.put(R.id.guideline165, 9);
        sViewsWithIds.put(2131362979, 10);
        sViewsWithIds.put(2131362986, 11);
        sViewsWithIds.put(2131362982, 12);
        sViewsWithIds.put(2131362980, 13);
        sViewsWithIds.put(2131363197, 14);
        sViewsWithIds.put(2131362978, 15);
        sViewsWithIds.put(2131362522, 16);
        sViewsWithIds.put(2131362858, 17);
        sViewsWithIds.put(R.id.constraintLayout, 18);
        sViewsWithIds.put(2131362871, 19);
        sViewsWithIds.put(2131362016, 20);
    }

    public FragmentStorePaymentConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one more than the highest slot the constructor
        // reads, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStorePaymentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, which is why the slots
        // appear out of sequence; for example, bindings[20] goes first, into
        // cashbackValueTextview.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that mapBindings used to locate these three views, now that they are
        // mapped.
        this.frameLayout5.setTag(null);
        this.storePaymentPay.setTag(null);
        this.storePaymentPayingSumJalvoNoBalance.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets both texts even if no factory
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the read happens under the lock that the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the strings factory, is recognized; any other id returns false and
        // changes nothing, and a value that is not a StringsFactory fails the cast with a
        // ClassCastException.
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
        // The factory is stored before the dirty bit is raised, so the rebind requested below
        // reads the new value.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; the rebind that refreshes the texts is scheduled after.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so a setter call that arrives during
            // the rebind sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFromStringsFactoryPaymentreviewMoneyfrombalanceText = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.PaymentReviewPage stringsFactoryPaymentReviewPage = null;
        java.lang.String stringFromStringsFactoryPaymentreviewButtonPay = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        java.lang.String paymentreviewButtonPay = null;
        java.lang.String paymentreviewMoneyfrombalanceText = null;

        // Example: after setStringsFactory alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // texts are recomputed; a mask of 0 skips all the work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null factory the page stays null, both lookups are skipped, and both views
            // receive null text.
            if (stringsFactory != null) {
                stringsFactoryPaymentReviewPage = stringsFactory.getPaymentReviewPage();
            }


            // If the factory returns no page, the two keys stay null, and getStringFromFactory
            // below is still called with those nulls.
            if (stringsFactoryPaymentReviewPage != null) {
                paymentreviewMoneyfrombalanceText = stringsFactoryPaymentReviewPage.getPaymentreview_moneyfrombalance_text();
                paymentreviewButtonPay = stringsFactoryPaymentReviewPage.getPaymentreview_button_pay();
            }


            if (stringsFactory != null) {
                // read stringsFactory.getStringFromFactory(paymentreviewMoneyfrombalanceText)
                stringFromStringsFactoryPaymentreviewMoneyfrombalanceText = stringsFactory.getStringFromFactory(paymentreviewMoneyfrombalanceText);
                // read stringsFactory.getStringFromFactory(paymentreviewButtonPay)
                stringFromStringsFactoryPaymentreviewButtonPay = stringsFactory.getStringFromFactory(paymentreviewButtonPay);
            }
        }
        // Uses the same test as the block above, so the views are written only when their texts
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePaymentPay, stringFromStringsFactoryPaymentreviewButtonPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePaymentPayingSumJalvoNoBalance, stringFromStringsFactoryPaymentreviewMoneyfrombalanceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
