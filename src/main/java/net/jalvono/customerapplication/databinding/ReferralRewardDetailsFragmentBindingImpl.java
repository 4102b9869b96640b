/*
 * Binds the referral reward details layout by locating its views once at construction and keeping
 * a single StringsFactory variable. On each rebind it resolves one label through that factory and
 * writes it into rewardDetailsShareNowBtn. Setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, and it
 * touches the view only when bit 0 (factory changed) or bit 1 (full refresh) is set. The
 * constructor ends with invalidateAll, so the first pass always fills the label.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.jalvono.customerapplication.R;
import net.jalvono.customerapplication.strings_factory.StringsFactory;

public class ReferralRewardDetailsFragmentBindingImpl extends ReferralRewardDetailsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each looked-up view id to its slot in the bindings array. Slot 0 (the root) and
        // slot 1 (the share button, which carries a binding expression) are found through their
        // tags instead, which is why mapBindings is asked for 9 slots, indexes 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline178, 2);
        sViewsWithIds.put(R.id.guideline179, 3);
        sViewsWithIds.put(R.id.rewardDetailsShopName, 4);
        sViewsWithIds.put(R.id.rewardDetailsDate, 5);
        sViewsWithIds.put(R.id.rewardDetailsFriendPhoto, 6);
        sViewsWithIds.put(R.id.rewardDetailsLongText, 7);
        sViewsWithIds.put(R.id.rewardDetailsCancelText, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ReferralRewardDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 9-slot array that the private
        // constructor unpacks; the casts there rely on each slot holding the view type listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReferralRewardDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and the share button had tags that were read during lookup; both are cleared
        // here, and setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.rewardDetailsShareNowBtn.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills the button text even if no
        // factory is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending factory bit adds nothing.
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
        // Id 1 is the stringsFactory variable, the same id passed to notifyPropertyChanged; any
        // other id is left unhandled and reported by returning false.
        boolean variableSet = true;
        if (1 == variableId) {
            setStringsFactory((StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringsFactory(@Nullable StringsFactory StringsFactory) {
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            // Marks bit 0 under the lock, then notifies observers of property 1 and schedules a
            // rebind instead of updating the view right away.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count given to the base constructor is 0, so there are no
        // observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter that runs
        // meanwhile sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringsFactoryPurchaseDetailsPagePurchasedetailsButtonShareStringsFactoryGetStringFromFactoryStringsFactoryPurchaseDetailsPagePurchasedetailsButtonShare = null;
        String stringsFactoryPurchaseDetailsPagePurchasedetailsButtonShare = null;
        StringsFactory.PurchaseDetailsPage stringsFactoryPurchaseDetailsPage = null;
        StringsFactory stringsFactory = mStringsFactory;

        // Either bit triggers the work; for example, after setStringsFactory alone dirtyFlags is
        // 0x1, and 0x1 & 0x3 = 1, so the label is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is null-guarded: a null factory leaves both the key and the final text
                // null, and that null is still passed to setText. A null page with a non-null
                // factory still calls getStringFromFactory, with a null key.
                if (stringsFactory != null) {
                    // read stringsFactory.purchaseDetailsPage
                    stringsFactoryPurchaseDetailsPage = stringsFactory.getPurchaseDetailsPage();
                }


                if (stringsFactoryPurchaseDetailsPage != null) {
                    // read stringsFactory.purchaseDetailsPage.purchasedetails_button_share
                    stringsFactoryPurchaseDetailsPagePurchasedetailsButtonShare = stringsFactoryPurchaseDetailsPage.getPurchasedetails_button_share();
                }


                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.purchaseDetailsPage.purchasedetails_button_share)
                    stringsFactoryPurchaseDetailsPagePurchasedetailsButtonShareStringsFactoryGetStringFromFactoryStringsFactoryPurchaseDetailsPagePurchasedetailsButtonShare = stringsFactory.getStringFromFactory(stringsFactoryPurchaseDetailsPagePurchasedetailsButtonShare);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.rewardDetailsShareNowBtn, stringsFactoryPurchaseDetailsPagePurchasedetailsButtonShareStringsFactoryGetStringFromFactoryStringsFactoryPurchaseDetailsPagePurchasedetailsButtonShare);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
