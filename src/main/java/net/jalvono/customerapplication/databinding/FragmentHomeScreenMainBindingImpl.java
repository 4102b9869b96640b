/*
 * Maps the home screen main layout into typed view fields and binds no expressions. A static table
 * assigns fourteen view ids to slots 1 to 14. mapBindings fills a fifteen-entry array with the
 * root at slot 0, and the private constructor hands each slot to the base constructor. A
 * StringsFactory can be set but is only stored, so a binding pass does nothing except clear the
 * dirty flags.
 */
package net.jalvono.customerapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.jalvono.customerapplication.R;

/**
 * Binds nothing; maps the shops tab's views by id, the root at slot 0.
 */
public class FragmentHomeScreenMainBindingImpl extends FragmentHomeScreenMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every view other than the root is found through the id
        // table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floatingActionButtonShopsMap, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.guideline79, 4);
        sViewsWithIds.put(R.id.homePageClearSearchImage, 5);
        sViewsWithIds.put(R.id.homePageClearSearchImageWrapper, 6);
        sViewsWithIds.put(R.id.home_page_dimming_frame, 7);
        sViewsWithIds.put(R.id.home_screen_edit_text, 8);
        sViewsWithIds.put(R.id.home_screen_empty_message, 9);
        sViewsWithIds.put(R.id.homeScreenFragTopView, 10);
        sViewsWithIds.put(R.id.home_screen_progress_spinner, 11);
        sViewsWithIds.put(R.id.home_screen_recycler_view, 12);
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
    }

    public FragmentHomeScreenMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at slot 0 plus the fourteen ids, so every slot number in
        // the table must stay below 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 0, the root
        // ConstraintLayout, goes in as homeScreenMainFragmentRootView. Each cast must match the
        // type of the view mapped to that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the tag the root carried for mapping; setRootTag then links the root back to this
        // binding.
        this.homeScreenMainFragmentRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single 0x2
                // flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even though executeBindings writes no views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the stringsFactory id; any other id changes nothing and returns
        // false.
        if (net.jalvono.customerapplication.BR.stringsFactory == variableId) {
            setStringsFactory((net.jalvono.customerapplication.strings_factory.StringsFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStringsFactory(@Nullable net.jalvono.customerapplication.strings_factory.StringsFactory StringsFactory) {
        // Only stores the value: it sets no dirty bit, sends no property notification and requests
        // no rebind.
        this.mStringsFactory = StringsFactory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock, so a bit set after this point stays set
            // for the next pass. Nothing else happens in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
