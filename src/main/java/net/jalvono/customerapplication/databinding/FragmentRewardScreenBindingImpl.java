/*
 * Fills one label, textView92, from a nullable StringsFactory and keeps the layout's other id
 * views for the base class. Two dirty bits drive the work. setStringsFactory sets 0x1 and
 * invalidateAll sets 0x2, and each one asks for a rebind. executeBindings later takes and clears
 * the bits under the object lock and rewrites the label if either bit was set. mapBindings fills a
 * five-slot array that the private constructor casts into fields, so the slot numbers in the
 * static block and the casts in the constructor must agree.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import net.jalvono.customerapplication.R;

/**
 * Fills the close label (textView92) from the SuccessReward group of StringsFactory. The other
 * views are only held by id; the fragment fills them from the purchase.
 */
public class FragmentRewardScreenBindingImpl extends FragmentRewardScreenBinding  {

    /**
     * This layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that is only kept for reference to its slot in the array that mapBindings
     * builds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the bound text, so views kept by id use 2 to 4.
        sViewsWithIds.put(R.id.reward_screen_referring_friend_image, 2);
        sViewsWithIds.put(R.id.reward_screen_text, 3);
        sViewsWithIds.put(R.id.reward_screen_referring_friend_text, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRewardScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 5 must cover every slot used, 0 through 4, because the private constructor
        // reads index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRewardScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange
        // always returns false. The casts follow the base constructor's parameter order, not slot
        // order: slot 2 for the image, 4 for the friend text, 3 for the reward text and 1 for
        // textView92.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags on the two bound views to null once they are held in fields.
        this.mboundView0.setTag(null);
        this.textView92.setTag(null);
        // Stores this binding on the root, so a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes textView92 even before a factory is
        // set, which gives it null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, because executeBindings tests the combined
                // mask 0x3 and a pending 0x1 would change nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // knows it was ignored, and a value of another type fails at the cast.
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
        // The field is written before the flag is raised, so a pass started by requestRebind reads
        // the new value.
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1, the same id that setVariable accepts.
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter running during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // All three start null, so a null factory or a null SuccessReward falls through to setText
        // with null.
        net.jalvono.customerapplication.strings_factory.StringsFactory.SuccessReward stringsFactorySuccessReward = null;
        java.lang.String stringsFactorySuccessRewardSuccessRewardButton = null;
        java.lang.String stringsFactoryGetStringFactSuccessRewardButton = null;

        // 0x3 covers both the factory bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (stringsFactory != null) {
                    // read stringsFactory.getSuccessReward()
                    stringsFactorySuccessReward = stringsFactory.getSuccessReward();
                }
                if (stringsFactorySuccessReward != null) {
                    // read stringsFactory.getSuccessReward().getSuccess_reward_button()
                    stringsFactorySuccessRewardSuccessRewardButton = stringsFactorySuccessReward.getSuccess_reward_button();
                }
                // This runs whenever the factory is present, even if the key is null. For example,
                // a factory whose getSuccessReward returns null leads to
                // getStringFromFactory(null).
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.getSuccessReward().getSuccess_reward_button())
                    stringsFactoryGetStringFactSuccessRewardButton = stringsFactory.getStringFromFactory(stringsFactorySuccessRewardSuccessRewardButton);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the reads above, so the label is only rewritten after a flag
            // change, and a null string is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView92, stringsFactoryGetStringFactSuccessRewardButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
