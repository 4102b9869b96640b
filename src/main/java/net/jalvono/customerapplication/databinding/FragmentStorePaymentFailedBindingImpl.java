/*
 * Binds the store payment failure layout. The views are found once into seven slots, and the base
 * class keeps them. A StringsFactory from setStringsFactory or setVariable sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings fetch the failure page's title,
 * pass it through the factory's getStringFromFactory, and write the result. The bits are read and
 * cleared under a lock.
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

/**
 * Sets textView54 from the payment failure page's title string. Every other view is only mapped.
 */
public class FragmentStorePaymentFailedBindingImpl extends FragmentStorePaymentFailedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 are found by id. Slot 0 (root) and slot 1 (textView54) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline119, 2);
        sViewsWithIds.put(R.id.guideline120, 3);
        sViewsWithIds.put(R.id.imageView30, 4);
        sViewsWithIds.put(R.id.textView61, 5);
        sViewsWithIds.put(R.id.textView71, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStorePaymentFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 is the highest slot used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStorePaymentFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, in the base constructor's parameter
        // order. That is why slot 1 sits between slots 4 and 5.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textView54 was found by its tag, so the tag is cleared once mapping is done.
        this.textView54.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass sets the title even before any factory
        // arrives (null then).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1, which is harmless, since the 0x3 mask treats
                // both bits alike.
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
        // Any other id returns false and changes nothing.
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
            // Example: after the constructor leaves 0x2, a factory set before the pass makes the
            // flags 0x3. The pass reads 0x3 and resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is no observed field whose change
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps any bit set after this point for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringsFactoryGetStringFromFactoryStringsFactoryPaymentFailurePagePaymentfailureTitle = null;
        StringsFactory.PaymentFailurePage stringsFactoryPaymentFailurePage = null;
        String stringsFactoryPaymentFailurePagePaymentfailureTitle = null;
        StringsFactory stringsFactory = mStringsFactory;

        // The mask 0x3 matches both bit 0x1 (a new factory) and bit 0x2 (a full invalidation).
        if ((dirtyFlags & 0x3L) != 0) {



                if (stringsFactory != null) {
                    // read stringsFactory.paymentFailurePage
                    stringsFactoryPaymentFailurePage = stringsFactory.getPaymentFailurePage();
                }


                // If the factory or its paymentFailurePage is null, the raw title stays null.
                if (stringsFactoryPaymentFailurePage != null) {
                    // read stringsFactory.paymentFailurePage.paymentfailure_title
                    stringsFactoryPaymentFailurePagePaymentfailureTitle = stringsFactoryPaymentFailurePage.getPaymentfailure_title();
                }


                // The factory is asked even when the raw title is null. Its return value, not the
                // raw title, reaches the view.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.paymentFailurePage.paymentfailure_title)
                    stringsFactoryGetStringFromFactoryStringsFactoryPaymentFailurePagePaymentfailureTitle = stringsFactory.getStringFromFactory(stringsFactoryPaymentFailurePagePaymentfailureTitle);
                }
        }
        // When neither bit was set, the view keeps the text it already has.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView54, stringsFactoryGetStringFromFactoryStringsFactoryPaymentFailurePagePaymentfailureTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
