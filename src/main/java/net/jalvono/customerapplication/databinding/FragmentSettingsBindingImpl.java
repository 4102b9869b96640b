/*
 * Fills the settings title text view from a StringsFactory. Construction maps the layout into four
 * slots, clears the tags on the root and the title view and calls invalidateAll.
 * setStringsFactory, or setVariable with id 1, sets bit 0x1 and requests a rebind, and
 * executeBindings copies and clears the bits under the lock, then writes the title resolved
 * through getSettings and getStringFromFactory.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import net.jalvono.customerapplication.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold views that only have an id; slot 0 is the root and slot 1 the title
        // view, whose tag the constructor clears.
        sViewsWithIds.put(R.id.guideline7, 2);
        sViewsWithIds.put(R.id.settings_rv, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is one past the highest slot used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value and any pending bits, and 0x2
                // still passes the 0x3 mask, so the title is rewritten.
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
        // Any other id returns false; a value that is not a StringsFactory throws
        // ClassCastException in the cast.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a factory set during this pass flags
            // another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        java.lang.String stringsFactorySettingsSettingsTitleToUse = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.Settings stringsFactorySettings = null;
        java.lang.String stringsFactorySettingsSettingsTitle = null;

        // For example after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the title is
        // recomputed even when the factory did not change.
        if ((dirtyFlags & 0x3L) != 0) {


                if (stringsFactory != null) {
                    // read stringsFactory.getSettings()
                    stringsFactorySettings = stringsFactory.getSettings();
                }


                // A null getSettings result leaves the key null, and getStringFromFactory is still
                // called with null.
                if (stringsFactorySettings != null) {
                    // read stringsFactory.getSettings().getSettings_title()
                    stringsFactorySettingsSettingsTitle = stringsFactorySettings.getSettings_title();
                }


                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.getSettings().getSettings_title())
                    stringsFactorySettingsSettingsTitleToUse = stringsFactory.getStringFromFactory(stringsFactorySettingsSettingsTitle);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no factory set, the title text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, stringsFactorySettingsSettingsTitleToUse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
