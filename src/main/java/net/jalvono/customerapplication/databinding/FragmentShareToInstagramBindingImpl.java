/*
 * Fills three text views of the fragment_share_to_instagram layout from a StringsFactory: the copy
 * button, the next button and the instructions text. Construction maps the layout into 11 slots,
 * clears the tags on the root and the three bound views and calls invalidateAll.
 * setStringsFactory, or setVariable with id 1, sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the bits under the lock, reads keys from two factory sections,
 * getSharePageviaInstagram and getGlobal, resolves each with getStringFromFactory and sets the
 * texts.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import net.jalvono.customerapplication.R;

public class FragmentShareToInstagramBindingImpl extends FragmentShareToInstagramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 10 hold views that only have an id; slot 0 is the root and slots 1 to 3 are
        // the three text views whose tags the constructor clears.
        sViewsWithIds.put(R.id.imageView36, 4);
        sViewsWithIds.put(R.id.guideline87, 5);
        sViewsWithIds.put(R.id.guideline182, 6);
        sViewsWithIds.put(R.id.textView93, 7);
        sViewsWithIds.put(R.id.guideline183, 8);
        sViewsWithIds.put(R.id.guideline184, 9);
        sViewsWithIds.put(R.id.textView96, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShareToInstagramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 is one past the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShareToInstagramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot matches the id registered above, for example guideline182 is slot 6 in
        // both places; bindings[1] to bindings[3] become the copy button, the next button and
        // textView94.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareToInstagramCopyBtn.setTag(null);
        this.shareToInstagramNextBtn.setTag(null);
        // Only these three views and the root have their tags cleared.
        this.textView94.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind finds all targets ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value and any pending bits, and 0x2
                // still passes the 0x3 mask, so all three texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id passed to notifyPropertyChanged; any other id returns false, and a
        // value that is not a StringsFactory throws ClassCastException.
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
        this.mStringsFactory = StringsFactory;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a factory set during this pass flags
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // All intermediates start null, so missing sections leave their texts null rather than
        // stale.
        net.jalvono.customerapplication.strings_factory.StringsFactory.Global stringsFactoryGlobal = null;
        java.lang.String stringsFactoryGetStringFactShareinstaInstructionsTextToUse = null;
        java.lang.String stringsFactorySharePageviaInstagramShareinstaInstructionsText = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.SharePageviaInstagram stringsFactorySharePageviaInstagram = null;
        java.lang.String stringsFactorySharePageviaInstagramShareinstaButtonCopy = null;
        java.lang.String stringsFactoryGlobalNextButton = null;
        java.lang.String stringsFactoryGetStringFactShareinstaButtonCopyToUse = null;
        java.lang.String stringsFactoryGetStringFactGlobalNextButtonText = null;

        // For example after setStringsFactory dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all three
        // texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null factory skips every read, and all three texts are then set to null.
                if (stringsFactory != null) {
                    // read stringsFactory.getSharePageviaInstagram()
                    stringsFactorySharePageviaInstagram = stringsFactory.getSharePageviaInstagram();
                    // read stringsFactory.getGlobal()
                    stringsFactoryGlobal = stringsFactory.getGlobal();
                }


                // The two sections are checked separately, so a null Global still lets the
                // instruction and copy texts resolve, and a null share section still lets the next
                // text resolve.
                if (stringsFactorySharePageviaInstagram != null) {
                    // read stringsFactory.getSharePageviaInstagram().getShareinsta_instructions_text()
                    stringsFactorySharePageviaInstagramShareinstaInstructionsText = stringsFactorySharePageviaInstagram.getShareinsta_instructions_text();
                    // read stringsFactory.getSharePageviaInstagram().getShareinsta_button_copy()
                    stringsFactorySharePageviaInstagramShareinstaButtonCopy = stringsFactorySharePageviaInstagram.getShareinsta_button_copy();
                }


                if (stringsFactoryGlobal != null) {
                    // read stringsFactory.getGlobal().getNext_button_text()
                    stringsFactoryGlobalNextButton = stringsFactoryGlobal.getNext_button_text();
                }


                // getStringFromFactory is called for all three keys even when their section was
                // null, receiving null for those keys.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.getSharePageviaInstagram().getShareinsta_instructions_text())
                    stringsFactoryGetStringFactShareinstaInstructionsTextToUse = stringsFactory.getStringFromFactory(stringsFactorySharePageviaInstagramShareinstaInstructionsText);
                    // read stringsFactory.getStringFromFactory(stringsFactory.getSharePageviaInstagram().getShareinsta_button_copy())
                    stringsFactoryGetStringFactShareinstaButtonCopyToUse = stringsFactory.getStringFromFactory(stringsFactorySharePageviaInstagramShareinstaButtonCopy);
                    // read stringsFactory.getStringFromFactory(stringsFactory.getGlobal().getNext_button_text())
                    stringsFactoryGetStringFactGlobalNextButtonText = stringsFactory.getStringFromFactory(stringsFactoryGlobalNextButton);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareToInstagramCopyBtn, stringsFactoryGetStringFactShareinstaButtonCopyToUse);
            // The next button takes its text from the Global section, not from the share section.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareToInstagramNextBtn, stringsFactoryGetStringFactGlobalNextButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView94, stringsFactoryGetStringFactShareinstaInstructionsTextToUse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
