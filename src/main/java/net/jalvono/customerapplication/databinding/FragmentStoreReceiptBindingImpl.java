/*
 * Binds the store receipt layout to a StringsFactory. The constructor sorts the inflated views
 * into a slot array and passes them to the base binding. Each factory change sets a dirty bit and
 * asks for a rebind. When the rebind runs, executeBindings takes and clears the dirty bits, reads
 * the payment-success title and share-button keys through the factory, and writes the resulting
 * strings into two TextViews. The dirty-bit word is the state shared by the setter, invalidation
 * and the binding pass, so every access to it holds the instance lock.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvono.customerapplication.R;

public class FragmentStoreReceiptBindingImpl extends FragmentStoreReceiptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slots 0 to 2 belong to
     * the tagged views (the root and the two bound TextViews), so ID-only views start at slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_payment_animation_view, 3);
        sViewsWithIds.put(R.id.textView43, 4);
        sViewsWithIds.put(R.id.guideline139, 5);
        sViewsWithIds.put(R.id.guideline121, 6);
        sViewsWithIds.put(R.id.textView44, 7);
        sViewsWithIds.put(R.id.storeReceiptTransactionInvoiceNumber, 8);
        sViewsWithIds.put(R.id.imageView12, 9);
        sViewsWithIds.put(R.id.textView46, 10);
    }

    public FragmentStoreReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the highest index used, 10 for textView46, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStoreReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameter order. A shifted index
        // would cast the wrong view, throwing ClassCastException or pointing a field at the wrong
        // widget.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that the layout put on the root and the two bound TextViews, now
        // that their slots are known.
        this.frameLayout6.setTag(null);
        this.storeReceiptShareShop.setTag(null);
        this.textView45.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty so that the first binding pass writes both texts, even if no
        // factory is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the invalidate-all bit, and executeBindings
                // tests the mask 0x3, so a pending 0x1 is still served by the same pass.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. executeBindings resets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted. Other ids return false so the caller knows
        // nothing was applied. An object of another type under id 1 throws ClassCastException.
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
            // Bit 0x1 records that the factory changed. ORing keeps an earlier invalidate-all bit,
            // e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 1, the same id that setVariable dispatches on.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter running during this pass raises a
        // fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFactoryPaymentsuccessButtonShare = null;
        java.lang.String stringFactoryPaymentsuccessTitle = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        net.jalvono.customerapplication.strings_factory.StringsFactory.PaymentSuccessPage stringsFactoryPaymentSuccessPage = null;
        java.lang.String stringsFactoryPaymentSuccessPagePaymentsuccessButtonShare = null;
        java.lang.String stringsFactoryPaymentSuccessPagePaymentsuccessTitle = null;

        // 0x3 covers both the factory bit and the invalidate-all bit, so either one recomputes the
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null factory leaves the page and both strings null, and no lookup is made.
                if (stringsFactory != null) {
                    // read StringsFactory.paymentSuccessPage
                    stringsFactoryPaymentSuccessPage = stringsFactory.getPaymentSuccessPage();
                }

                // A missing payment-success page leaves both keys null, but the factory below is
                // still asked with those null keys.
                if (stringsFactoryPaymentSuccessPage != null) {
                    // read StringsFactory.paymentSuccessPage.paymentsuccess_title
                    stringsFactoryPaymentSuccessPagePaymentsuccessTitle = stringsFactoryPaymentSuccessPage.getPaymentsuccess_title();
                    // read StringsFactory.paymentSuccessPage.paymentsuccess_button_share
                    stringsFactoryPaymentSuccessPagePaymentsuccessButtonShare = stringsFactoryPaymentSuccessPage.getPaymentsuccess_button_share();
                }


                // The page values are keys: getStringFromFactory turns each into the text that is
                // displayed.
                if (stringsFactory != null) {
                    // read StringsFactory.getStringFromFactory(StringsFactory.paymentSuccessPage.paymentsuccess_title)
                    stringFactoryPaymentsuccessTitle = stringsFactory.getStringFromFactory(stringsFactoryPaymentSuccessPagePaymentsuccessTitle);
                    // read StringsFactory.getStringFromFactory(StringsFactory.paymentSuccessPage.paymentsuccess_button_share)
                    stringFactoryPaymentsuccessButtonShare = stringsFactory.getStringFromFactory(stringsFactoryPaymentSuccessPagePaymentsuccessButtonShare);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setStringsFactory on a fresh binding the flags are 0x3, so both
            // TextViews get their strings. With no factory set, null is passed to each.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeReceiptShareShop, stringFactoryPaymentsuccessButtonShare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, stringFactoryPaymentsuccessTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
