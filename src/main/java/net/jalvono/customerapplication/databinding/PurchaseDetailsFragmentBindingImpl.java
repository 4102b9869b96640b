/*
 * Finds the views of purchase_details_fragment once, then fills five text views with strings drawn
 * from the bound StringsFactory. The constructor maps the views into an array, hands them to the
 * parent, clears their helper tags and marks everything dirty. setStringsFactory and invalidateAll
 * set bits in mDirtyFlags and request a rebind, and executeBindings later consumes those bits.
 * Either bit leads to the same work: read the PurchaseDetailsPage from the factory, pass each page
 * key through getStringFromFactory and push the results into the text views. Every method that
 * reads or writes mDirtyFlags does so while synchronized on the binding itself.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

public class PurchaseDetailsFragmentBindingImpl extends PurchaseDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 5 have no
     * entry here because mapBindings finds those views through their tags instead. For example,
     * R.id.purchaseDetailsAmountPaid maps to slot 19, which the constructor passes on as
     * purchaseDetailsAmountPaid.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline174, 6);
        sViewsWithIds.put(R.id.guideline175, 7);
        sViewsWithIds.put(R.id.purchaseDetailsShopName, 8);
        sViewsWithIds.put(R.id.purchaseDetailsDate, 9);
        sViewsWithIds.put(R.id.guideline176, 10);
        sViewsWithIds.put(R.id.guideline177, 11);
        sViewsWithIds.put(R.id.purchaseDetailsFromCreditCard, 12);
        sViewsWithIds.put(R.id.view30, 13);
        sViewsWithIds.put(R.id.view31, 14);
        sViewsWithIds.put(R.id.purchaseDetailsPurchaseCashbackText, 15);
        sViewsWithIds.put(R.id.purchaseDetailsFromJalvonoSum, 16);
        sViewsWithIds.put(R.id.purchaseDetailsFromCreditCardSum, 17);
        sViewsWithIds.put(R.id.purchaseDetailsPurchaseCashbackSum, 18);
        sViewsWithIds.put(R.id.purchaseDetailsAmountPaid, 19);
        sViewsWithIds.put(R.id.purchaseDetailsFromCreditCardImage, 20);
        sViewsWithIds.put(R.id.purchaseDetailsFromCreditNumber, 21);
    }
    /**
     * Root ConstraintLayout taken from slot 0; the shown code uses it only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PurchaseDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each index from 0 through 21 used by
        // sViewsWithIds and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PurchaseDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which matches
        // onFieldChange returning false. The casts take slots in parameter order: for example,
        // slot 3 becomes purchaseDetailsFromJalvonoText and slot 5 becomes
        // purchaseDetailsRefundedText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and of the five text views that receive strings, now that
        // mapBindings has used those tags to locate them.
        this.mboundView0.setTag(null);
        this.purchaseDetailsFromJalvonoText.setTag(null);
        this.purchaseDetailsRefundedText.setTag(null);
        this.purchaseDetailsShareNowBtn.setTag(null);
        this.textView91.setTag(null);
        this.textView98.setTag(null);
        // Stores this binding on the root view so that a later bind call on that view can return
        // it.
        setRootTag(root);
        // Forces the first executeBindings to set all five texts even if setStringsFactory is
        // never called; with no factory, null strings are passed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x2 alone already triggers every
                // update. Example: a pending 0x1 becomes 0x2, and executeBindings still sees 0x2 &
                // 0x3 != 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller knows the value was not applied.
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
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new factory.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the same id that setVariable routes here, and then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change flagged while the update below
        // runs therefore sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsFactoryPurchasedetailsAmountpaidText = null;
        String stringsFactoryPurchasedetailsButtonShare = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        String stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsButtonShare = null;
        String stringsFactoryPurchasedetailsSharetext = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.PurchaseDetailsPage stringsFactoryPurchaseDetailsPage = null;
        String stringsFactoryPurhcasedetailspageLabelRefund = null;
        java.lang.String stringsFactoryPurchasedetailsMoneyfrombalanceText = null;
        String stringsFactoryGetStringFromFactoryStringsFactoryPurhcasedetailspageLabelRefund = null;
        String stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsMoneyfrombalanceText = null;
        String stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsSharetext = null;
        java.lang.String stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsAmountpaidText = null;

        // Both bits lead to the same reads, and flags of 0 change nothing. Example: a fresh
        // binding gets 0x2 from invalidateAll, then setStringsFactory adds 0x1; the value 0x3 is
        // read once and every text is set in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null factory leaves the page and all five strings null.
                if (stringsFactory != null) {
                    // read stringsFactory.purchaseDetailsPage
                    stringsFactoryPurchaseDetailsPage = stringsFactory.getPurchaseDetailsPage();
                }


                // When the page is null, all five keys stay null.
                if (stringsFactoryPurchaseDetailsPage != null) {
                    // read stringsFactory.purchaseDetailsPage.purchasedetails_amountpaid_text
                    stringsFactoryPurchasedetailsAmountpaidText = stringsFactoryPurchaseDetailsPage.getPurchasedetails_amountpaid_text();
                    // read stringsFactory.purchaseDetailsPage.purchasedetails_button_share
                    stringsFactoryPurchasedetailsButtonShare = stringsFactoryPurchaseDetailsPage.getPurchasedetails_button_share();
                    // read stringsFactory.purchaseDetailsPage.purchasedetails_sharetext
                    stringsFactoryPurchasedetailsSharetext = stringsFactoryPurchaseDetailsPage.getPurchasedetails_sharetext();
                    // read stringsFactory.purchaseDetailsPage.purhcasedetailspage_label_refund
                    stringsFactoryPurhcasedetailspageLabelRefund = stringsFactoryPurchaseDetailsPage.getPurhcasedetailspage_label_refund();
                    // read stringsFactory.purchaseDetailsPage.purchasedetails_moneyfrombalance_text
                    stringsFactoryPurchasedetailsMoneyfrombalanceText = stringsFactoryPurchaseDetailsPage.getPurchasedetails_moneyfrombalance_text();
                }
                // Each key read from the page is resolved through the factory. This still runs
                // when the factory returned no page, in which case it passes null keys.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.purchaseDetailsPage.purchasedetails_amountpaid_text)
                    stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsAmountpaidText = stringsFactory.getStringFromFactory(stringsFactoryPurchasedetailsAmountpaidText);
                    // read stringsFactory.getStringFromFactory(stringsFactory.purchaseDetailsPage.purchasedetails_button_share)
                    stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsButtonShare = stringsFactory.getStringFromFactory(stringsFactoryPurchasedetailsButtonShare);
                    // read stringsFactory.getStringFromFactory(stringsFactory.purchaseDetailsPage.purchasedetails_sharetext)
                    stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsSharetext = stringsFactory.getStringFromFactory(stringsFactoryPurchasedetailsSharetext);
                    // read stringsFactory.getStringFromFactory(stringsFactory.purchaseDetailsPage.purhcasedetailspage_label_refund)
                    stringsFactoryGetStringFromFactoryStringsFactoryPurhcasedetailspageLabelRefund = stringsFactory.getStringFromFactory(stringsFactoryPurhcasedetailspageLabelRefund);
                    // read stringsFactory.getStringFromFactory(stringsFactory.purchaseDetailsPage.purchasedetails_moneyfrombalance_text)
                    stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsMoneyfrombalanceText = stringsFactory.getStringFromFactory(stringsFactoryPurchasedetailsMoneyfrombalanceText);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each TextView gets one resolved string: the money-from-balance text, the refund
            // label, the share button label, the share text and the amount-paid text. Null results
            // from a missing factory are passed to the adapter as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDetailsFromJalvonoText, stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsMoneyfrombalanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDetailsRefundedText, stringsFactoryGetStringFromFactoryStringsFactoryPurhcasedetailspageLabelRefund);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseDetailsShareNowBtn, stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsButtonShare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView91, stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsSharetext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView98, stringsFactoryGetStringFromFactoryStringsFactoryPurchasedetailsAmountpaidText);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
