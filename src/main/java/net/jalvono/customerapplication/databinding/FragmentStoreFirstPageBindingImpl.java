/*
 * Builds the concrete binding for fragment_store_first_page. The constructor maps the inflated
 * tree into an array indexed by slot, passes each slot to the matching parent field, and schedules
 * the first bind. setStringsFactory records a dirty bit and requests a rebind. executeBindings
 * later takes a snapshot of the bits and clears them under the object's lock, resolves the
 * shopPage pay label and the global balance label through the factory, and writes them to
 * textView49 and textView53. The mDirtyFlags field is shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it only while synchronized on
 * this.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * Keeps only one observed value, the StringsFactory; every other view is just looked up and
 * exposed.
 */
public class FragmentStoreFirstPageBindingImpl extends FragmentStoreFirstPageBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 are not in this
        // table; they hold the root, textView49 and textView53, whose tags the constructor resets
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storeFirstPageReferringFriend, 3);
        sViewsWithIds.put(R.id.guideline145, 4);
        sViewsWithIds.put(R.id.guideline148, 5);
        sViewsWithIds.put(R.id.view17, 6);
        sViewsWithIds.put(R.id.storeFirstPageViewPager, 7);
        sViewsWithIds.put(R.id.view9, 8);
        sViewsWithIds.put(R.id.guideline149, 9);
        sViewsWithIds.put(R.id.fragmentStoreFirstPageBottomWhiteView, 10);
        sViewsWithIds.put(R.id.storeFirstPageRv, 11);
        sViewsWithIds.put(R.id.guideline146, 12);
        sViewsWithIds.put(R.id.view10, 13);
        sViewsWithIds.put(R.id.guideline147, 14);
        sViewsWithIds.put(R.id.view11, 15);
        sViewsWithIds.put(R.id.guideline150, 16);
        sViewsWithIds.put(R.id.view27, 17);
        sViewsWithIds.put(R.id.textView52, 18);
        sViewsWithIds.put(R.id.paymentFirstScreenBalanceTv, 19);
        sViewsWithIds.put(R.id.imageView22, 20);
        sViewsWithIds.put(R.id.paymentFirstScreenCircleBackground, 21);
        sViewsWithIds.put(R.id.paymentFirstScreenCircleText, 22);
        sViewsWithIds.put(R.id.guideline166, 23);
        sViewsWithIds.put(R.id.storeFirstPageBackWraper, 24);
        sViewsWithIds.put(R.id.textView78, 25);
        sViewsWithIds.put(R.id.view33, 26);
        sViewsWithIds.put(R.id.storeFirstPageImage, 27);
    }

    public FragmentStoreFirstPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: the highest slot listed is 27, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the parent constructor parameter in the same position. For
     * example, slot 10 becomes fragmentStoreFirstPageBottomWhiteView, matching its id entry above.
     * Slot 1 goes to textView49 and slot 2 to textView53. This list must stay aligned with the
     * parent's parameter order.
     */
    private FragmentStoreFirstPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[8]
            );
        // Resets the tags on the root and the two bound text views to null after mapping has found
        // them.
        this.coordinatorLayout.setTag(null);
        this.textView49.setTag(null);
        this.textView53.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil lookup on that
        // view returns it.
        setRootTag(root);
        // Sets a dirty bit at once, so the first pass binds the texts even if no StringsFactory is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value rather than OR-ing into it. 0x2L alone
                // still passes the 0x3L test in executeBindings, so both strings are read again on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of binding now; call
        // executePendingBindings to force it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to setStringsFactory and the method returns true; any other id returns
     * false and leaves the binding unchanged. A non-null value of another type passed with id 1
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The field is written outside the lock. Only the flag change is synchronized, and
        // executeBindings reads the field after it takes its snapshot.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable uses for this variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing it under the lock means a setter call made during
        // binding sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsFactoryShopPageShopButtonPay = null;
        java.lang.String stringsFactoryGlobalYourBalanceLabel = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        net.jalvono.customerapplication.strings_factory.StringsFactory.ShopPage stringsFactoryShopPage = null;
        java.lang.String stringsFactoryShopPageShopButtonPay_1 = null;
        java.lang.String stringsFactoryGlobalYourBalanceLabel_1 = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.Global stringsFactoryGlobal_1 = null;

        // 0x3L covers both the stringsFactory bit (0x1L) and the invalidate bit (0x2L); either one
        // re-reads both strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // Every read is guarded against null. With no factory, or a factory whose shopPage
                // or global is null, the matching text stays null.
                if (stringsFactory != null) {
                    // read stringsFactory.shopPage
                    stringsFactoryShopPage = stringsFactory.getShopPage();
                    // read stringsFactory.global
                    stringsFactoryGlobal_1 = stringsFactory.getGlobal();
                }


                if (stringsFactoryShopPage != null) {
                    // read stringsFactory.shopPage.shop_button_pay
                    stringsFactoryShopPageShopButtonPay_1 = stringsFactoryShopPage.getShop_button_pay();
                }
                if (stringsFactoryGlobal_1 != null) {
                    // read stringsFactory.global.your_balance_label
                    stringsFactoryGlobalYourBalanceLabel_1 = stringsFactoryGlobal_1.getYour_balance_label();
                }


                // Raw values from the section objects pass through getStringFromFactory before
                // display. That call is made even when a raw value is null, as long as the factory
                // is non-null.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactoryShopPageShopButtonPay)
                    stringsFactoryShopPageShopButtonPay = stringsFactory.getStringFromFactory(stringsFactoryShopPageShopButtonPay_1);
                    // read stringsFactory.getStringFromFactory(stringsFactoryGlobalYourBalanceLabel)
                    stringsFactoryGlobalYourBalanceLabel = stringsFactory.getStringFromFactory(stringsFactoryGlobalYourBalanceLabel_1);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the contents have not changed, so
            // repeated passes do not reset the view; a null value clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView49, stringsFactoryShopPageShopButtonPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView53, stringsFactoryGlobalYourBalanceLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
