/*
 * Binds the home screen layout concretely. A static table numbers eighteen child views from 1 to
 * 18, and the root takes 0. The public constructor lets mapBindings fill a nineteen-slot array
 * from one walk of the tree, and the private constructor casts each slot into the matching parent
 * field. After the root is marked, invalidateAll sets the dirty flag and requests a rebind, which
 * executeBindings later consumes without changing views.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvono.customerapplication.BR;
import net.jalvono.customerapplication.R;

public class ActivityHomeScreenCustomerBindingImpl extends ActivityHomeScreenCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These numbers fix positions in the bindings array. For example, tab_balance_btn is
        // stored at 5, so the constructor must read that view from bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view35, 1);
        sViewsWithIds.put(R.id.home_screen_view_pager, 2);
        sViewsWithIds.put(R.id.tab_trendy_pals_btn, 3);
        sViewsWithIds.put(R.id.tab_shops_btn, 4);
        sViewsWithIds.put(R.id.tab_balance_btn, 5);
        sViewsWithIds.put(R.id.tab_profile_btn, 6);
        sViewsWithIds.put(R.id.tab_trendy_pals_text, 7);
        sViewsWithIds.put(R.id.tab_shops_text, 8);
        sViewsWithIds.put(R.id.tab_balance_text, 9);
        sViewsWithIds.put(R.id.tab_profile_text, 10);
        sViewsWithIds.put(R.id.guideline198, 11);
        sViewsWithIds.put(R.id.guideline199, 12);
        sViewsWithIds.put(R.id.guideline212, 13);
        sViewsWithIds.put(R.id.tab_trendy_pals_wrapper, 14);
        sViewsWithIds.put(R.id.tab_shops_wrapper, 15);
        sViewsWithIds.put(R.id.tab_balance_wrapper, 16);
        sViewsWithIds.put(R.id.tab_profile_wrapper, 17);
        sViewsWithIds.put(R.id.view32, 18);
    }

    public ActivityHomeScreenCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are needed: eighteen mapped children plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHomeScreenCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast mirrors the table above. For example, bindings[5] (tab_balance_btn) is the
        // sixth view argument and lands in tabBalanceBtn, while bindings[0], the root, becomes
        // homeScreenMainFrame.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.jalvono.trendypalbusinesslogic.views.CustomViewPager) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[1]
            );
        // The root, homeScreenMainFrame, has its tag cleared before setRootTag records this
        // binding on it.
        this.homeScreenMainFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings zeroes
                // it.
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
        // Only id 1 is accepted. Id 0 (BR._all) or any other id stores nothing and returns false.
        // A non-StringsFactory value under id 1 fails the cast.
        if (BR.stringsFactory == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        // Sets no dirty bit and requests no rebind.
        this.mStringsFactory = StringsFactory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
