/*
 * Sets the intro text of fragment_intro_first from the step0 paragraph resolved through the
 * StringsFactory, and leaves the image and guideline untouched. The constructor maps four views,
 * two by binding tag and two by id, clears the tags of the tagged ones and invalidates, so a first
 * pass is pending. setStringsFactory stores the factory, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes the flags and writes the resolved paragraph into customerIntroText.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentIntroFirstBindingImpl extends FragmentIntroFirstBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reachable only by id go into fixed slots: the image into 2 and the guideline into
        // 3, while slots 0 (the ConstraintLayout root) and 1 (the text) are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.jalvono.customerapplication.R.id.customer_intro_image, 2);
        sViewsWithIds.put(net.jalvono.customerapplication.R.id.guideline190, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout introContainer;

    public FragmentIntroFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 must cover the highest slot index used above, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentIntroFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Only the text and the root carried binding tags; the image and guideline were found by
        // id, so they have no tag to clear.
        this.customerIntroText.setTag(null);
        this.introContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.introContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces the text binding, since executeBindings tests the mask 0x3.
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
        // Id 1 matches the notifyPropertyChanged(1) in setStringsFactory; any other id returns
        // false, so the caller knows the variable isn't used.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so this method never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs mid-pass
            // dirties the binding again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // Stays null without a factory, so the text view is then set to null.
        java.lang.String introParagraph = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.Settings stringsFactoryGetSettings = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (stringsFactory != null) {
                    // read stringsFactory.settings
                    stringsFactoryGetSettings = stringsFactory.getSettings();
                }

                // Null settings leave the paragraph null, and the factory below is still asked to
                // resolve it.
                if (stringsFactoryGetSettings != null) {
                    // read stringsFactory.settings.settings_intro_step0_paragraph
                    introParagraph = stringsFactoryGetSettings.getSettings_intro_step0_paragraph();
                }

                // The text shows what getStringFromFactory returns for the settings value, not the
                // raw value.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.settings.settings_intro_step0_paragraph)
                    introParagraph = stringsFactory.getStringFromFactory(introParagraph);
                }
        }
        // Example: after construction the flags are 0x2; setStringsFactory makes them 0x3; the
        // next pass finds 0x3 & 0x3 nonzero, recomputes and sets the text, and leaves the flags at
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerIntroText, introParagraph);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
