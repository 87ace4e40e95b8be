/*
 * Keeps a row with an icon, a title and up to two buttons in step with a LandingItemViewModel.
 * Setting the action, or a change to one of its observable properties, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags under the lock and writes
 * only the views whose mask overlaps them. Bit 64 is the full-refresh bit, so every mask includes
 * it, and bit 1 (a new action or a field id 0 change) also reaches every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import app.landing.LandingItemViewModel;
import app.household2.RelationshipViewModel;
import ui.household.HouseholdMemberPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonsBinding extends ButtonBarBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRoot;
    private final ImageView mImageView;
    private final LPFontTextView mTitleText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 64 before any
     * bind runs.
     */
    private long mDirtyFlags = -1;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the parent's firstButton and secondButton; the 1 is the number of
        // observed objects, the action at local field 0.
        super(bindingComponent, root, 1, (LPFontButton) bindings[1], (LPFontButton) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImageView = (ImageView) bindings[3];
        this.mImageView.setTag(null);
        this.mTitleText = (LPFontTextView) bindings[4];
        this.mTitleText.setTag(this.mTitleText.getResources().getString(R.string.wide_top_space));
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; if no action is set, the icon and both buttons are
        // hidden, the icon resource is 0 and the title is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No property change sets bit 64; it is in every mask in executeBindings, so all five
            // view writes run.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (154 != variableId) {
            return false;
        }
        setAction((LandingItemViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAction((LandingItemViewModel) object, fieldId);
    }

    // Each changed property of the action sets its own bit in mDirtyFlags.
    private boolean onChangeAction(LandingItemViewModel action, int fieldId) {
        // Field id 0 means the whole object changed; its bit 1 is in every mask, so all views
        // refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 147) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public void setAction(LandingItemViewModel Action) {
        // Moving the observation at local field 0 to the new action lets onFieldChange hear its
        // property changes.
        updateRegistration(0, Action);
        this.mAction = Action;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int iconRes;
        boolean hasIcon;
        String displayName;
        boolean isSecondary;
        boolean isPrimary;
        boolean iconShown;
        boolean secondaryShown;
        boolean primaryShown;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing in one locked step means a change arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        LandingItemViewModel action = this.mAction;
        if ((dirtyFlags & 127) != 0) {
            // Each getter runs only when its own mask matches; a null action gives false, 0 or
            // null, so the icon and both buttons are hidden and the title is emptied.
            if ((dirtyFlags & 81) == 0 || action == null) {
                iconShown = false;
            } else {
                iconShown = action.hasIcon();
            }
            if ((dirtyFlags & 69) == 0 || action == null) {
                secondaryShown = false;
            } else {
                secondaryShown = action.isSecondary();
            }
            if ((dirtyFlags & 67) == 0 || action == null) {
                primaryShown = false;
            } else {
                primaryShown = action.isPrimary();
            }
            // Example: a change to field 35 leaves flags at 8; 8 & 73 is nonzero, so only the icon
            // resource is read and applied, while 8 & 81, 8 & 69, 8 & 67 and 8 & 97 are zero and
            // those views are left alone.
            iconRes = ((dirtyFlags & 73) == 0 || action == null) ? 0 : action.getIconRes();
            if ((dirtyFlags & 97) != 0) {
                displayName = action != null ? action.getDisplayName() : null;
                isSecondary = secondaryShown;
                hasIcon = iconShown;
                isPrimary = primaryShown;
            } else {
                displayName = null;
                isSecondary = secondaryShown;
                hasIcon = iconShown;
                isPrimary = primaryShown;
            }
        } else {
            displayName = null;
            isSecondary = false;
            hasIcon = false;
            isPrimary = false;
            iconRes = 0;
        }
        // Each write checks the same mask that guarded its value, so a default computed for an
        // unmatched mask is never written.
        if ((dirtyFlags & 73) != 0) {
            HouseholdMemberPresenter.setIconResource(this.mImageView, iconRes);
        }
        if ((dirtyFlags & 81) != 0) {
            RelationshipViewModel.setVisibleIf(this.mImageView, hasIcon);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, displayName);
        }
        if ((dirtyFlags & 67) != 0) {
            RelationshipViewModel.setVisibleIf(this.firstButton, isPrimary);
        }
        if ((dirtyFlags & 69) != 0) {
            RelationshipViewModel.setVisibleIf(this.secondButton, isSecondary);
        }
    }
}
