/*
 * Shows one paragraph of intro text in a single text view, taken from the bound strings factory.
 * Setting the factory stores it, sets dirty bit 0x1 and requests a pass. The pass takes and clears
 * the flags under a lock and, if either bit is set, reads the paragraph from the factory's
 * settings, runs it through getStringFromFactory and writes the result into the text view. The
 * constructor maps two views, clears their tags and invalidates, so the first pass fills the text.
 */
package net.jalvono.customerapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentIntroFourthBindingImpl extends FragmentIntroFourthBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id alone; both slots come from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout introStepLayout;
    @NonNull
    private final android.widget.TextView introStepText;

    public FragmentIntroFourthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the layout root and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentIntroFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.introStepLayout = (android.widget.LinearLayout) bindings[0];
        this.introStepLayout.setTag(null);
        this.introStepText = (android.widget.TextView) bindings[1];
        this.introStepText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 test in executeBindings still accepts.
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
        // Only id 1 is handled; any other id returns false.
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
        // Notifies listeners and asks for a pass, so the text changes later rather than inside
        // this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.jalvono.customerapplication.strings_factory.StringsFactory stringsFactory = mStringsFactory;
        // Stays null when no factory is set, and the text view then receives null.
        java.lang.String introParagraph = null;
        net.jalvono.customerapplication.strings_factory.StringsFactory.Settings stringsFactoryGetSettings = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (stringsFactory != null) {
                    // read stringsFactory.settings
                    stringsFactoryGetSettings = stringsFactory.getSettings();
                }

                // If the factory returns no settings object, the paragraph stays null and
                // getStringFromFactory below is called with null.
                if (stringsFactoryGetSettings != null) {
                    // read stringsFactory.settings.settings_intro_step3_paragraph
                    introParagraph = stringsFactoryGetSettings.getSettings_intro_step3_paragraph();
                }

                // The step3 paragraph value is passed through getStringFromFactory, and its result
                // replaces it.
                if (stringsFactory != null) {
                    // read stringsFactory.getStringFromFactory(stringsFactory.settings.settings_intro_step3_paragraph)
                    introParagraph = stringsFactory.getStringFromFactory(introParagraph);
                }
        }
        // Example: a new factory after the first pass gives flags 0x1, and 0x1 & 0x3 = 1, so the
        // text is rewritten; a pass with flags 0 leaves the text as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introStepText, introParagraph);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringsFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
