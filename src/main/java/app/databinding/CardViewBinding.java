/*
 * Binds one SortMenu to the card views declared in CardBaseBinding. Five views get click listeners
 * that call the model's handlers, and three icons are shown or hidden from the model's selection
 * flags. setViewModel registers the model in observable slot 0, so each property change arrives
 * through onFieldChange and onViewModelChanged as a bit in dirtyFlags. The runtime then calls
 * executeBindings, which copies and clears the bits and reapplies only the views those bits
 * affect. The five listener objects are cached across rebinds and pointed at the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

import app.diag.TraceSection;
import app.household2.RelationshipViewModel;
import offers.SortMenu;

/**
 * CLASS: CardViewBinding
 * Binds a {@link SortMenu}: sets the click listeners of the rows and updates
 * the row icons from the view model's selection flags.
 */
public class CardViewBinding extends CardBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slots 8 to 15 of the mapBindings array to views found by id; slots 0 to 7 are the
     * eight views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    // ── Bitmask tracking which bindings are dirty ──
    // bit 0: view model, bits 1-3: its fields 47, 44, 45, bit 4: invalidate all
    private long dirtyFlags = -1;

    // ── Cached click listeners and the unnamed root view ──
    private ActionClickListener actionClickListener;
    private EditClickListener editClickListener;
    private DeleteClickListener deleteClickListener;
    private ShareClickListener shareClickListener;
    private MoreClickListener moreClickListener;
    /**
     * Slot 0 of the binding array, kept here because CardBaseBinding has no field for it; it
     * receives the DeleteClickListener.
     */
    private final ConstraintLayout toolbarLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookButton, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.doseLayout, 10);
        sViewsWithIds.put(R.id.doseCount, 11);
        sViewsWithIds.put(R.id.payLayout, 12);
        sViewsWithIds.put(R.id.payLeftImage, 13);
        sViewsWithIds.put(R.id.payLeftText, 14);
        sViewsWithIds.put(R.id.payRightImage, 15);
    }

    public CardViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Marks the bindings that depend on the changed view model field as dirty.
     */
    private boolean onViewModelChanged(SortMenu viewModel, int fieldIndex) {
        // Id 0 stands for a change to the whole object and marks bit 0; each of the other three
        // ids marks one bit. Example: a change to field 44 sets bit 2, value 4.
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        } else if (fieldIndex == 47) {
            synchronized (this) {
                dirtyFlags |= (1L << 1);
                return true;
            }
        } else if (fieldIndex == 44) {
            synchronized (this) {
                dirtyFlags |= (1L << 2);
                return true;
            }
        } else if (fieldIndex == 45) {
            synchronized (this) {
                dirtyFlags |= (1L << 3);
                return true;
            }
        }
        // Any other property id affects no bound view, so false tells the runtime that nothing
        // needs rebinding.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of every mask executeBindings tests (17, 19, 21, 25), so this value
            // forces every listener and icon to be rebound.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int value) {
        // setViewModel registers only slot 0, so a change reported for any other slot is ignored.
        switch (fieldIndex) {
            case 0:
                return onViewModelChanged((SortMenu) object, value);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 154 is the variable id that setViewModel also reports; any other id is refused with
        // false.
        if (154 == variableId) {
            setViewModel((SortMenu) value);
            return true;
        }
        return false;
    }

    public void setViewModel(SortMenu viewModel) {
        // Moves observation in slot 0 to the new model before storing it, so the new model's
        // property changes reach onFieldChange and the old model's no longer do.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(154);
        // Bit 0 is set before the rebind is scheduled, so the next pass rebinds the listeners and
        // all three icons for the new model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SortMenu vm = viewModel;
        // Boolean references - only set when their dirty flag is set
        Boolean expiryCtf = null;
        Boolean latest = null;
        Boolean expiryFtc = null;
        // Listeners
        ActionClickListener actionListener = null;
        EditClickListener editListener = null;
        DeleteClickListener deleteListener = null;
        ShareClickListener shareListener = null;
        MoreClickListener moreListener = null;

        // 31 covers all five bits; with none set, nothing is read from the model.
        if ((flags & 31L) != 0L) {
            // Guard: all listener binding under (flags & 17) AND vm != null
            if ((flags & 17L) != 0L && vm != null) {
                actionListener = actionClickListener;
                if (actionListener == null) {
                    actionListener = new ActionClickListener();
                    actionClickListener = actionListener;
                }
                // bind returns null only for a null model; vm is non-null here, so each call
                // returns the cached listener itself, now pointing at vm.
                actionListener = actionListener.bind(vm);
                editListener = editClickListener;
                if (editListener == null) {
                    editListener = new EditClickListener();
                    editClickListener = editListener;
                }
                editListener = editListener.bind(vm);
                deleteListener = deleteClickListener;
                if (deleteListener == null) {
                    deleteListener = new DeleteClickListener();
                    deleteClickListener = deleteListener;
                }
                deleteListener = deleteListener.bind(vm);
                shareListener = shareClickListener;
                if (shareListener == null) {
                    shareListener = new ShareClickListener();
                    shareClickListener = shareListener;
                }
                shareListener = shareListener.bind(vm);
                moreListener = moreClickListener;
                if (moreListener == null) {
                    moreListener = new MoreClickListener();
                    moreClickListener = moreListener;
                }
                moreListener = moreListener.bind(vm);
            }
            // Guard: expiryCtf if ((flags & 21) != 0 && vm != null)
            if ((flags & 21L) != 0L && vm != null) {
                // Read when bit 0, 2 or 4 is set. A change to field 44 alone (flags 4) gives 4 &
                // 21 = 4 but 4 & 17, 4 & 19 and 4 & 25 all equal 0, so only this value and
                // rightIcon are refreshed.
                expiryCtf = vm.isExpiryCtfSelected();
            }
            // Guard: latest if ((flags & 19) != 0 && vm != null)
            if ((flags & 19L) != 0L && vm != null) {
                latest = vm.isLatestSelected();
            }
            // Guard: expiryFtc if ((flags & 25) != 0 && vm != null)
            if ((flags & 25L) != 0L && vm != null) {
                expiryFtc = vm.isExpiryFtcSelected();
            }
        }
        // Set click listeners - guarded by (flags & 17)
        if ((flags & 17L) != 0L) {
            // With a null model the listener locals are still null here, so these five views have
            // their click listeners removed.
            rootLayout.setOnClickListener(editListener);
            secondaryLayout.setOnClickListener(actionListener);
            tertiaryLayout.setOnClickListener(shareListener);
            toolbarLayout.setOnClickListener(deleteListener);
            footerIcon.setOnClickListener(moreListener);
        }
        // Set visibility - expiryCtf for rightIcon if ((flags & 21) != 0)
        if ((flags & 21L) != 0L) {
            // expiryCtf is still null when vm is null, and setVisibleIf receives that null as it
            // is.
            RelationshipViewModel.setVisibleIf(rightIcon, expiryCtf);
        }
        // Set visibility - expiryFtc for secondaryRightIcon if ((flags & 25) != 0)
        if ((flags & 25L) != 0L) {
            RelationshipViewModel.setVisibleIf(secondaryRightIcon, expiryFtc);
        }
        // Set visibility - latest for tertiaryArrow if ((flags & 19) != 0)
        if ((flags & 19L) != 0L) {
            // Example: a change to field 47 sets bit 1; 2 & 19 = 2 while 2 & 21 and 2 & 25 are 0,
            // so tertiaryArrow is the only icon updated.
            RelationshipViewModel.setVisibleIf(tertiaryArrow, latest);
        }
    }

    /** hasPendingBindings() — returns (dirtyFlags != 0) under synchronized(this). */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    private CardViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldId 1 reserves the single observable slot used for the view model. Arguments
        // follow the mapBindings slots; for example slot 8, the bookButton id, becomes
        // headerLayout.
        super(bindingComponent, view, 1,
                (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[12],
                (ImageView) bindings[4],
                (LPFontTextView) bindings[13],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[14],
                (ImageView) bindings[6],
                (LPFontTextView) bindings[15],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[10],
                (ImageView) bindings[2],
                (LPFontTextView) bindings[11],
                (ImageView) bindings[7],
                (LPFontTextView) bindings[9]);

        // Clears the tags of exactly the eight views in slots 0 to 7; the views found by id keep
        // their tags.
        this.rootLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.secondaryLayout.setTag(null);
        this.secondaryRightIcon.setTag(null);
        this.tertiaryLayout.setTag(null);
        this.tertiaryArrow.setTag(null);
        // toolbarLayout is final and has no field in the base class, so it is assigned here, after
        // super and before invalidateAll schedules the rebind that sets its listener.
        this.toolbarLayout = (ConstraintLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.footerIcon.setTag(null);
        setRootTag(view);
        // Sets bit 4, so the first executeBindings pass applies every listener and icon.
        invalidateAll();
    }

    // Click listener of secondaryLayout; forwards to SortMenu#onExpiryFtcClicked
    public static class ActionClickListener implements View.OnClickListener {
        private SortMenu functionFunc;

        /**
         * Returning null for a null model lets executeBindings pass null to setOnClickListener,
         * rather than a listener whose click would call through a null reference.
         */
        public ActionClickListener bind(SortMenu functionFunc) {
            this.functionFunc = functionFunc;
            return functionFunc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The exit call sits in finally, so it is paired with the enter call even when the
            // handler throws.
            TraceSection.onClickEnter(view);
            try {
                functionFunc.onExpiryFtcClicked(view);
            } finally {
                TraceSection.onClickExit();
            }
        }
    }

    // Click listener of rootLayout; forwards to SortMenu#onExpiryCtfClicked
    public static class EditClickListener implements View.OnClickListener {
        private SortMenu viewModel;

        /**
         * Same contract as ActionClickListener.bind: keeps the model and returns itself, or
         * returns null for a null model.
         */
        public EditClickListener bind(SortMenu viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            TraceSection.onClickEnter(view);
            try {
                viewModel.onExpiryCtfClicked(view);
            } finally {
                TraceSection.onClickExit();
            }
        }
    }

    // Click listener of toolbarLayout; forwards to SortMenu#onItemClicked
    public static class DeleteClickListener implements View.OnClickListener {
        private SortMenu viewModel;

        /**
         * Same contract as the other bind methods: returns null for a null model, otherwise this
         * listener.
         */
        public DeleteClickListener bind(SortMenu viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            TraceSection.onClickEnter(view);
            try {
                viewModel.onItemClicked(view);
            } finally {
                TraceSection.onClickExit();
            }
        }
    }

    // Click listener of tertiaryLayout; forwards to SortMenu#onLatestClicked
    public static class ShareClickListener implements View.OnClickListener {
        private SortMenu AppRoot;

        /**
         * The model is kept in the field AppRoot; it returns null for a null model, otherwise this
         * listener.
         */
        public ShareClickListener bind(SortMenu viewModel) {
            this.AppRoot = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            TraceSection.onClickEnter(view);
            try {
                AppRoot.onLatestClicked(view);
            } finally {
                TraceSection.onClickExit();
            }
        }
    }

    // Click listener of footerIcon; forwards to SortMenu#onCloseClick
    public static class MoreClickListener implements View.OnClickListener {
        private SortMenu functionFunc;

        /**
         * Same contract as the other bind methods: returns null for a null model, otherwise this
         * listener.
         */
        public MoreClickListener bind(SortMenu viewModel) {
            this.functionFunc = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            TraceSection.onClickEnter(view);
            try {
                functionFunc.onCloseClick(view);
            } finally {
                TraceSection.onClickExit();
            }
        }
    }
}
