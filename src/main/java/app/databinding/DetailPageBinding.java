/*
 * Binds a panel view model to a detail page whose view fields live in PageContentBinding, plus an
 * included loading popover layout. The view model is observed as local field 0, and each reported
 * property id sets one bit in mDirtyFlags. executeBindings turns those bits into calls to the
 * matching getters and updates to visibilities and texts. The included popover binding is
 * invalidated, checked for pending work and executed together with this one, so callers only drive
 * the outer binding. mDirtyFlags is shared between the change callbacks and the rebind pass and is
 * guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import household.PanelViewModel;

public class DetailPageBinding extends PageContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots in all. The popover layout is included under slot 0 (the root),
        // lands in slot 7 and is bound to the layout resource given in the third array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading_popover"},
            new int[] {7},
            new int[] {2131493137});
        // Views looked up by id fill slots 8 to 14. They have no expressions and get no updates in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297184, 8);
        sViewsWithIds.put(2131297177, 9);
        sViewsWithIds.put(2131296696, 10);
        sViewsWithIds.put(2131296667, 11);
        sViewsWithIds.put(2131296666, 12);
        sViewsWithIds.put(2131296820, 13);
        sViewsWithIds.put(2131297192, 14);
    }
    // views
    @NonNull
    private final LoadingPopoverBinding loadingPopover;

    public DetailPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 matches the slot count given to the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Maps property ids to dirty bits: 0 to 0x1, 34 to 0x2, 38 to 0x4, 32 to 0x8, 126 to 0x10 and
     * 48 to 0x20. Bit 0x40 is reserved for invalidateAll, and both 0x1 and 0x40 appear in every
     * mask in executeBindings.
     */
    private boolean onChangeViewModel(PanelViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
    * Invalidates all binding expressions and requests a new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // mark everything dirty
            mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately for a
        // full refresh to reach it.
        loadingPopover.invalidateAll();
        // rebind if attached to window
        requestRebind();
    }

    /**
     * Indicates if the layout or the included loading popover is invalidated. */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the popover counts too, because its bindings are only run from this
        // class's executeBindings.
        if (loadingPopover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PanelViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 33 is accepted; any other id returns false.
        boolean variableSet = true;

        // 33 is the id of the view model variable
        if (33 == variableId) {
            setViewModel((PanelViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PanelViewModel viewModel) {
        // Registering first moves the observation from the old view model to the new one; null
        // just drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x1 alone re-runs every expression, since each mask includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Rebinds. */
    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock keeps bits set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PanelViewModel viewModel = this.viewModel;
        java.lang.String viewModelShortDescriptionJavaLangString = null;
        int viewModelCollapseImageVisibility = 0;
        java.lang.String viewModelConditionsDescriptionJavaLangString;
        int viewModelDialogVisible;
        int viewModelSubtitleVisible;

        // 0x7f covers bits 0x1 through 0x40. When none is set, every value falls to the else
        // branch and no view is touched below.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 is 0x40 | 0x10 | 0x1, the bits for a full invalidation, field 126 and a new
            // view model.
            if ((dirtyFlags & 0x51L) != 0) {
                boolean viewModelIsSubtitleShown = false;
                if (viewModel != null) {
                    // read viewModel.isShortShown
                    viewModelIsSubtitleShown = viewModel.isShortShown();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelIsSubtitleShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // isShortShown decides the visibility of three views at once. A missing view model
                // counts as false and hides them with GONE.
                viewModelSubtitleVisible = viewModelIsSubtitleShown ? View.VISIBLE : View.GONE;
            }
            else {
                // This is only a placeholder: the setter below checks the same 0x51 mask, so this
                // 0 is never applied.
                viewModelSubtitleVisible = 0;
            }
            // 0x49 pairs field 32 with the footer text. With no view model the text stays null,
            // which clears the footer.
            if (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) {
                // read viewModel.conditionsDescription
                viewModelConditionsDescriptionJavaLangString = viewModel.getConditionsDescription();
            }
            else {
                viewModelConditionsDescriptionJavaLangString = null;
            }
            // 0x61 pairs field 48 with the popover root's visibility. Collapsed shows it; not
            // collapsed, or no view model, hides it.
            if ((dirtyFlags & 0x61L) != 0) {
                boolean viewModelIsConditionsCollapsed = false;
                if (viewModel != null) {
                    // read viewModel.isConditionsCollapsed
                    viewModelIsConditionsCollapsed = viewModel.isConditionsCollapsed();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsConditionsCollapsed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                viewModelDialogVisible = viewModelIsConditionsCollapsed ? View.VISIBLE : View.GONE;
            }
            else {
                viewModelDialogVisible = 0;
            }
            // 0x43 pairs field 34 with the title text; with no view model it stays null.
            if (((dirtyFlags & 0x43L) != 0) && (viewModel != null)) {
                // read viewModel.shortDescription
                viewModelShortDescriptionJavaLangString = viewModel.getShortDescription();
            }
            // 0x45 pairs field 38 with the back button. The visibility starts at 0, which equals
            // View.VISIBLE, and becomes GONE only when the conditions are not expanded. For
            // example, expanded true keeps 0 and shows the button, while a missing view model
            // gives false and hides it.
            if ((dirtyFlags & 0x45L) != 0) {
                boolean viewModelIsConditionsExpanded = false;
                if (viewModel != null) {
                    // read viewModel.isConditionsExpanded
                    viewModelIsConditionsExpanded = viewModel.isConditionsExpanded();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelIsConditionsExpanded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if (!viewModelIsConditionsExpanded) {
                    viewModelCollapseImageVisibility = View.GONE;
                }
            }
        }
        else {
            // When nothing is dirty these defaults are never used, because every setter below
            // tests a mask that lies inside 0x7f.
            viewModelConditionsDescriptionJavaLangString = null;
            viewModelShortDescriptionJavaLangString = null;
            viewModelDialogVisible = 0;
            viewModelSubtitleVisible = 0;
            viewModelCollapseImageVisibility = 0;
        }
        // Updates are applied after all reads, and each is guarded by the same mask that chose its
        // value.
        if ((dirtyFlags & 0x51L) != 0) {
            this.actionButton.setVisibility(viewModelSubtitleVisible);
            this.subtitleText.setVisibility(viewModelSubtitleVisible);
            this.primaryButton.setVisibility(viewModelSubtitleVisible);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.backButton.setVisibility(viewModelCollapseImageVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelConditionsDescriptionJavaLangString);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelShortDescriptionJavaLangString);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Visibility is set directly on the included layout's root view, not through the
            // popover binding's own expressions.
            this.loadingPopover.getRoot().setVisibility(viewModelDialogVisible);
        }
        // Runs the popover's bindings on every pass, whether or not any of this class's bits were
        // set.
        executeBindingsOn(loadingPopover);
    }

    private DetailPageBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1. Slot 0 is the root, slot 7 is the popover and slots 8
        // to 14 are the id-only views.
        super(bindingComponent, root, 1
            , (LPFontButton) bindings[6]
            , (AppCompatImageButton) bindings[2]
            , (Guideline) bindings[12]
            , (Guideline) bindings[11]
            , (LPFontTextView) bindings[4]
            , (LPFontTextView) bindings[3]
            , (LPFontTextView) bindings[1]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[13]
            , (ImageButton) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (com.lanritro.towngas.base.views.ImageButton) bindings[14]
            , (LPFontButton) bindings[5]
            );
        this.actionButton.setTag(null);
        this.backButton.setTag(null);
        // These three text views get string resource values as tags; the other bound views have
        // their tags cleared.
        this.subtitleText.setTag(subtitleText.getResources().getString(2131755276));
        this.footerText.setTag(footerText.getResources().getString(2131755276));
        this.titleText.setTag(titleText.getResources().getString(2131755285));
        this.rootLayout.setTag(null);
        // This must be assigned before invalidateAll below, which calls
        // loadingPopover.invalidateAll(). setContainedBinding links the child to this binding as
        // its container.
        loadingPopover = (LoadingPopoverBinding) bindings[7];
        setContainedBinding(this.loadingPopover);
        this.primaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
