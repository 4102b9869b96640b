/*
 * Binds the enter_coupon_code_fragment views and sets the confirm button's label from a
 * StringsFactory. The constructor maps the view tree into a bindings array, passes the views up to
 * the base class, clears their binding tags and calls invalidateAll. setStringsFactory and
 * invalidateAll each set a bit in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits; if either is set, it looks up the label
 * through couponCodePage and writes it to the confirm TextView.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

public class EnterCouponCodeFragmentBindingImpl extends EnterCouponCodeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots for views that are found by id. Slot 0 (the root
        // ConstraintLayout) and slot 1 (the confirm TextView) are reached through their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline69, 2);
        sViewsWithIds.put(R.id.guideline151, 3);
        sViewsWithIds.put(R.id.enter_coupon_code_rv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EnterCouponCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EnterCouponCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Removes the tags that mapBindings read; setRootTag then ties this binding to the root
        // view.
        this.enterCouponCodeConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, so flag 0 may be dropped.
                // executeBindings tests the mask 0x3, so flag 1 alone still rebinds the label.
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
        boolean variableSet = true;
        // Variable id 1 goes to setStringsFactory. Any other id returns false so the caller knows
        // it was not taken.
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
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit is not lost to a concurrent pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (count 0 in the constructor), so there is never
        // a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one step means a change made during this pass sets bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsFactoryEnterCouponCodeCouponButtonConfirmStringsFactoryGetStringFromFactoryCouponCodePageCoupon_button_confirm = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        net.jalvono.customerapplication.strings_factory.StringsFactory.CouponCodePage stringsFactoryEnterCouponCode = null;
        java.lang.String stringsFactoryEnterCouponCodeCouponButtonConfirm = null;
        java.lang.String stringsFactoryGetStringFromFactoryCouponCodePageCoupon_button_confirm = null;

        // Example: after the constructor mDirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the label is
        // built. After setStringsFactory alone it is 0x1, and 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each lookup is null-guarded. A null factory leaves every local null, and null
                // reaches setText. With a factory but no coupon page, getStringFromFactory is
                // still called, with a null key.
                if (stringsFactory != null) {
                    // read stringsFactory.couponCodePage
                    stringsFactoryEnterCouponCode = stringsFactory.getCouponCodePage();
                }


                if (stringsFactoryEnterCouponCode != null) {
                    // read stringsFactory.couponCodePage.coupon_button_confirm
                    stringsFactoryEnterCouponCodeCouponButtonConfirm = stringsFactoryEnterCouponCode.getCoupon_button_confirm();
                }
            if (stringsFactory != null) {
                // read stringsFactory.getStringFromFactory(stringsFactory.couponCodePage.coupon_button_confirm)
                stringsFactoryGetStringFromFactoryCouponCodePageCoupon_button_confirm = stringsFactory.getStringFromFactory(stringsFactoryEnterCouponCodeCouponButtonConfirm);
            }
                stringsFactoryEnterCouponCodeCouponButtonConfirmStringsFactoryGetStringFromFactoryCouponCodePageCoupon_button_confirm = stringsFactoryGetStringFromFactoryCouponCodePageCoupon_button_confirm;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterCouponCodeConfirm, stringsFactoryEnterCouponCodeCouponButtonConfirmStringsFactoryGetStringFromFactoryCouponCodePageCoupon_button_confirm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
