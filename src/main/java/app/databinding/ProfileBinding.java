/*
 * Binds a CampaignItem view model to the profile layout's text, visibility and enabled state,
 * refreshing only the views whose source property changed. setViewModel registers the model as
 * observed field 0, and each property change reported through onFieldChange sets one bit of
 * mDirtyFlags. executeBindings then takes a copy of those bits and clears them, calls only the
 * getters whose masks match and pushes the values to the views through binding adapters. Bit 0x1
 * (model replaced) and bit 0x10000 (set by invalidateAll) appear in every mask, so either one
 * refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.treasurehunt.view.CampaignItem;

public class ProfileBinding extends BaseProfileBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the footer and the avatar are looked up by id, at slots 10 and 11. mapBindings
        // fills slots 0 to 9 from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296704, 10);
        sViewsWithIds.put(2131296409, 11);
    }

    public ProfileBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count: the view model is local field 0, which matches
        // updateRegistration(0, ...) and the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[2]
            , (com.lanritro.loyalty.base.LPFontButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.lanritro.loyalty.base.LPFontButton) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[5]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Bound text views and buttons get a tag from a string resource instead of null, and
        // phoneText uses a different resource from the other five. contentLayout, iconImage,
        // profileImage and listView have their tags cleared.
        this.nameText.setTag(nameText.getResources().getString(2131755279));
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(subtitleText.getResources().getString(2131755279));
        this.actionButton.setTag(actionButton.getResources().getString(2131755279));
        this.secondaryButton.setTag(secondaryButton.getResources().getString(2131755279));
        this.profileImage.setTag(null);
        this.emailText.setTag(emailText.getResources().getString(2131755279));
        this.phoneText.setTag(phoneText.getResources().getString(2131755275));
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 lies outside the per-property bits 0x1 to 0x8000 but is included in
                // every mask in executeBindings. The next pass therefore reads every getter and
                // updates all nine data-bound views.
                mDirtyFlags = 0x10000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 154 is accepted; every other id leaves the model untouched and returns false.
        boolean variableSet = true;
        // 154 is the id of the view model variable
        if (154 == variableId) {
            setViewModel((CampaignItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CampaignItem ViewModel) {
        // Registering at local field 0 routes later property changes of this model through
        // onFieldChange case 0 before the new model is stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough to refresh every view, because every mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 154 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored and false is returned.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CampaignItem) object, fieldId);
        }
        return false;
    }
    // marks the dirty flag of the view model property that changed
    private boolean onChangeViewModel(CampaignItem ViewModel, int fieldId) {
        // Field id 0 signals that any property may have changed. It maps to bit 0x1, the same bit
        // setViewModel uses, which refreshes all views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // Each remaining field id sets exactly one bit from 0x2 to 0x8000. For example, id 101
        // sets 0x2, which only mask 0x10003 tests, so only isIconVisible is read again and only
        // iconImage's visibility is updated.
        if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        // Id 147 sets 0x10, which mask 0x10011 matches, so getName is read again and nameText is
        // rewritten.
        if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        // An unrecognized field id returns false and leaves mDirtyFlags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock. A change reported while views are being
        // updated therefore sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null and false and keep those values when viewModel is null or their
        // mask does not match. Only values under matched masks are written to views below.
        java.lang.String viewModelName = null;
        boolean viewModelIconVisible = false;
        boolean viewModelActionVisible = false;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelSecondaryText = null;
        boolean viewModelSubtitleVisible = false;
        // The model is read once, so the whole pass uses the same instance even if setViewModel
        // runs meanwhile.
        CampaignItem viewModel = mViewModel;
        java.lang.String viewModelEmail = null;
        boolean viewModelSecondaryEnabled = false;
        boolean viewModelSecondaryVisible = false;
        java.lang.String viewModelActionText = null;
        boolean viewModelProfileImageVisible = false;
        boolean viewModelEmailVisible = false;
        boolean viewModelPhoneVisible = false;
        boolean viewModelListVisible = false;

        // 0x1ffff covers bits 0 to 16, which are all the bits this class sets; when none is set,
        // no getter is called.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            if ((dirtyFlags & 0x10009L) != 0) {
                    // With a null model the getter is skipped, and the default false is later
                    // passed to setVisibleIf for subtitleText.
                    if (viewModel != null) {
                        viewModelSubtitleVisible = viewModel.isSubtitleVisible();
                    }
            }
            if ((dirtyFlags & 0x10003L) != 0) {
                    if (viewModel != null) {
                        viewModelIconVisible = viewModel.isIconVisible();
                    }
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                    if (viewModel != null) {
                        viewModelActionVisible = viewModel.isActionVisible();
                    }
            }
            // For example, a change to field 145 sets 0x4000. Since 0x14001 & 0x4000 is non-zero,
            // getPhone is called, while the masks for the other getters do not match in that pass.
            if ((dirtyFlags & 0x14001L) != 0) {
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                    if (viewModel != null) {
                        viewModelSecondaryText = viewModel.getSecondaryText();
                    }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                    if (viewModel != null) {
                        viewModelEmailVisible = viewModel.isEmailVisible();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                    if (viewModel != null) {
                        viewModelSecondaryEnabled = viewModel.isSecondaryEnabled();
                    }
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                    if (viewModel != null) {
                        viewModelProfileImageVisible = viewModel.isProfileImageVisible();
                    }
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        viewModelPhoneVisible = viewModel.isPhoneVisible();
                    }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                    if (viewModel != null) {
                        viewModelSecondaryVisible = viewModel.isSecondaryVisible();
                    }
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                    if (viewModel != null) {
                        viewModelActionText = viewModel.getActionText();
                    }
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                    if (viewModel != null) {
                        viewModelListVisible = viewModel.isListVisible();
                    }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                    if (viewModel != null) {
                        viewModelEmail = viewModel.getEmail();
                    }
            }
        }
        // Each view update is guarded by the same mask as the getter that feeds it, so a value is
        // written only in a pass that also read it.
        if ((dirtyFlags & 0x10011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.iconImage, viewModelIconVisible);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        // subtitleText gets two independent updates, text under bit 0x4 and visibility under bit
        // 0x8, so a change to one does not rewrite the other.
        if ((dirtyFlags & 0x10009L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.subtitleText, viewModelSubtitleVisible);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelActionText);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.actionButton, viewModelActionVisible);
        }
        // secondaryButton has three separately flagged properties: enabled state (0x100), text
        // (0x200) and visibility (0x400).
        if ((dirtyFlags & 0x10101L) != 0) {
            ui.household.HouseholdMemberPresenter.setViewEnabled(this.secondaryButton, viewModelSecondaryEnabled);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelSecondaryText);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.secondaryButton, viewModelSecondaryVisible);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.profileImage, viewModelProfileImageVisible);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEmail);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.emailText, viewModelEmailVisible);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhone);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.phoneText, viewModelPhoneVisible);
        }
        // Only listView's visibility is bound; its items are not set by this binding.
        if ((dirtyFlags & 0x10021L) != 0) {
            app.household2.RelationshipViewModel.setVisibleIf(this.listView, viewModelListVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
