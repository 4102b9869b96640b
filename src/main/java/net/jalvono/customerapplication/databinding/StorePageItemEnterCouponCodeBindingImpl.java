/*
 * Binds the store page's coupon code item. It finds the layout's views once, keeps one
 * StringsFactory variable, and on each rebind looks up the coupon button label through the
 * factory's shop page and writes it into textView49. setStringsFactory and invalidateAll set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears them under the lock. The
 * text is recomputed only when bit 0 or bit 1 is set. The constructor's invalidateAll guarantees
 * one initial pass.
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

public class StorePageItemEnterCouponCodeBindingImpl extends StorePageItemEnterCouponCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids found by lookup go to slots 2 to 6. Slot 0 is the root and slot 1 is textView49,
        // found through its tag, which is why mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline131, 2);
        sViewsWithIds.put(R.id.guideline132, 3);
        sViewsWithIds.put(R.id.view11, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.imageView21, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public StorePageItemEnterCouponCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StorePageItemEnterCouponCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example imageView
        // comes from slot 5 and imageView21 from slot 6.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the lookup tag on the one bound view; setRootTag then ties this binding to the
        // root.
        this.textView49.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the label even without a factory.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; that bit alone passes the 0x3 test, so no other bit needs
                // to survive.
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
        // Variable id 1 is stringsFactory, matching notifyPropertyChanged(1); other ids return
        // false.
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
            // Marks bit 0 under the lock, then notifies observers and defers the view update to
            // the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringsFactoryShopPageShopCouponcodeButtonStringsFactoryGetStringFromFactoryStringsFactoryShopPageShopCouponcodeButton = null;
        StringsFactory.ShopPage stringsFactoryShopPage = null;
        String stringsFactoryShopPageShopCouponcodeButton = null;
        StringsFactory stringsFactory = mStringsFactory;

        // For example, right after construction dirtyFlags is 0x2 and 0x2 & 0x3 = 2, so the lookup
        // runs even though the factory is still null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null factory both the key and the text stay null. With a null shop page,
                // getStringFromFactory is still called, but with a null key.
                if (stringsFactory != null) {
                    // read stringsFactory.shopPage
                    stringsFactoryShopPage = stringsFactory.getShopPage();
                }


                if (stringsFactoryShopPage != null) {
                    // read stringsFactory.shopPage.shop_couponcode_button
                    stringsFactoryShopPageShopCouponcodeButton = stringsFactoryShopPage.getShop_couponcode_button();
                }


                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.shopPage.shop_couponcode_button)
                    stringsFactoryShopPageShopCouponcodeButtonStringsFactoryGetStringFromFactoryStringsFactoryShopPageShopCouponcodeButton = stringsFactory.getStringFromFactory(stringsFactoryShopPageShopCouponcodeButton);
                }
        }
        // Uses the same mask as the lookup above, so the text is written exactly when it was
        // recomputed; otherwise textView49 keeps its previous text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView49, stringsFactoryShopPageShopCouponcodeButtonStringsFactoryGetStringFromFactoryStringsFactoryShopPageShopCouponcodeButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
