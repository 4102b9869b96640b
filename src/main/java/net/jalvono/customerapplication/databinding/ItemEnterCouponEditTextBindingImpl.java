/*
 * Fills the coupon EditText's hint from the strings factory. A new factory or a call to
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits, looks up the coupon page and its hint key, resolves that key through the factory, and
 * calls setHint. Only the hint is written; the typed text is never touched here.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.strings_factory.StringsFactory;

/**
 * Sets the hint of enterCouponCodeEditText from the coupon page's text field hint string.
 */
public class ItemEnterCouponEditTextBindingImpl extends ItemEnterCouponEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the two-slot lookup; slot 1, the EditText, goes to the base constructor instead.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemEnterCouponEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEnterCouponEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The EditText's lookup tag is cleared too, because the same tagged-view pass found it.
        this.enterCouponCodeEditText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so setHint
        // runs even if no factory is ever given; the hint is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The flag set above is consumed by the next executeBindings, which requestRebind
        // schedules.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so pending work depends on this binding's flags alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the state
        // unchanged.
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
            // Example: flags of 0x0 become 0x1, and 0x1 & 0x3 = 0x1, so the hint is recomputed on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a factory set during this pass
            // marks a new bit for another rebind.
            mDirtyFlags = 0;
        }
        String stringsFactoryGetStringFromFactoryStringsFactoryCouponCodePageCouponTextfieldHint = null;
        StringsFactory.CouponCodePage stringsFactoryCouponCodePage = null;
        String stringsFactoryCouponCodePageCouponTextfieldHint = null;
        StringsFactory stringsFactory = mStringsFactory;

        // Mask 0x3 covers both the factory bit and the invalidate bit, so either one recomputes
        // the hint.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stringsFactory != null) {
                    // read stringsFactory.couponCodePage
                    stringsFactoryCouponCodePage = stringsFactory.getCouponCodePage();
                }


                if (stringsFactoryCouponCodePage != null) {
                    // read stringsFactory.couponCodePage.coupon_textfield_hint
                    stringsFactoryCouponCodePageCouponTextfieldHint = stringsFactoryCouponCodePage.getCoupon_textfield_hint();
                }


                // A null coupon page still leads to this call, with a null key; only a null
                // factory skips it.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.couponCodePage.coupon_textfield_hint)
                    stringsFactoryGetStringFromFactoryStringsFactoryCouponCodePageCouponTextfieldHint = stringsFactory.getStringFromFactory(stringsFactoryCouponCodePageCouponTextfieldHint);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null factory, the hint is set to null.
            this.enterCouponCodeEditText.setHint(stringsFactoryGetStringFromFactoryStringsFactoryCouponCodePageCouponTextfieldHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
