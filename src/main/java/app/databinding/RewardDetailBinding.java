/*
 * Wraps an included binding (toolbarInclude) together with a CampaignInfoViewModel. It turns the
 * model's property-change ids into bits, and the bits into the few view updates they affect.
 * setViewModel registers the model in observable slot 1, so its notifications arrive through
 * onFieldChange and onChangeViewModel, which set one bit per property. invalidateAll and
 * hasPendingBindings both reach into the included binding, so it is refreshed and reported
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.campaign.CampaignInfoViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.household2.RelationshipViewModel;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binds a CampaignInfoViewModel to the tab views. Each bit of mDirtyFlags marks one source of
 * change, and executeBindings() re-reads only the values whose mask contains a set bit.
 */
public class RewardDetailBinding extends TabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // One layout is included under the view in slot 0, and its binding ends up in slot 4 as a
        // QrCodeBinding.
        sIncludes.setIncludes(0, new String[] {"layout_detail_qr_code"}, new int[] {4}, new int[] {2131493025});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296706, 5);
        sViewsWithIds.put(2131296670, 6);
        sViewsWithIds.put(2131296671, 7);
        sViewsWithIds.put(2131296738, 8);
        sViewsWithIds.put(2131296771, 9);
    }
    private long mDirtyFlags = -1L;
    public RewardDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RewardDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observable slots: 0 for the included binding and 1 for the model, which match the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LPFontTextView) bindings[3], (ViewPager) bindings[6], (ConstraintLayout) bindings[7], (ImageView) bindings[5], (LPFontTextView) bindings[1]
                , (LPFontTextView) bindings[8], (LinearLayout) bindings[9], (LPFontTextView) bindings[2], (QrCodeBinding) bindings[4]
                , (RelativeLayout) bindings[0]
        );
        this.tabTitle.setTag(tabTitle.getResources().getString(2131755279));
        this.subtitleText.setTag(subtitleText.getResources().getString(2131755275));
        this.counterText.setTag(counterText.getResources().getString(2131755279));
        // Makes the included binding a child of this one, so that this binding's executeBindings
        // drives it.
        setContainedBinding(this.toolbarInclude);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings(), so the next pass re-reads all five values
            // and applies them to the views.
            this.mDirtyFlags = 128L;
        }
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included binding also counts, so callers that wait for pending
        // bindings see the whole tree.
        if(this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (154 == variableId) {
            this.setViewModel((CampaignInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable final CampaignInfoViewModel ViewModel) {
        // updateRegistration removes any listener from the previous model and listens to the new
        // one in slot 1. Passing null only removes the old listener.
        this.updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every read mask, so a new model refreshes all five values.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only property id 0 of the included binding is handled. It sets bit 0x1, which
                // lies outside mask 0xfe, so no model value is re-read and the pass only re-runs
                // the included binding.
                return this.onChangeQrCodeBinding((QrCodeBinding) object, fieldId);
            case 1 :
                return this.onChangeViewModel((CampaignInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrCodeBinding(final QrCodeBinding QrCodeBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    // maps the changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(final CampaignInfoViewModel ViewModel, final int fieldId) {
        // Property id 0 is treated like a new model (bit 0x2) and refreshes every value. Each
        // other listed id selects one bit, and unknown ids return false, so that change is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                // Example: id 62 sets 0x4, and only mask 0x86 contains 0x4, so the next pass reads
                // getBadgeText and sets subtitleText's text and nothing else.
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean hasBadgeViewModel = false;
        String validityTextViewModel = null;
        boolean hasValidUntilViewModel = false;
        String badgeTextViewModel = null;
        String titleViewModel = null;
        final CampaignInfoViewModel ViewModel = this.viewModel;
        // 0xfe covers every bit except 0x1, so a change limited to the included binding skips all
        // getter calls.
        if ((dirtyFlags & 0xfeL) != 0) {
            // With no model the values keep their defaults of false and null, and those defaults
            // are still applied to the views below.
            if ((dirtyFlags & 0x8aL) != 0) if (ViewModel != null) {
                hasBadgeViewModel = ViewModel.hasBadge();
            }
            if ((dirtyFlags & 0x86L) != 0) if (ViewModel != null) {
                badgeTextViewModel = ViewModel.getBadgeText();
            }
            if ((dirtyFlags & 0x92L) != 0) if (ViewModel != null) {
                titleViewModel = ViewModel.getTitle();
            }
            if ((dirtyFlags & 0xa2L) != 0) if (ViewModel != null) {
                validityTextViewModel = ViewModel.getValidityText();
            }
            if ((dirtyFlags & 0xc2L) != 0) if (ViewModel != null) {
                hasValidUntilViewModel = ViewModel.hasValidUntil();
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // tabTitle shows the validity text, subtitleText the badge text and counterText the
            // title. Each setter uses the same mask as its read, so a value is only applied when
            // it was read in this pass.
            TextViewBindingAdapter.setText(this.tabTitle, validityTextViewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            RelationshipViewModel.setVisibleIf(this.tabTitle, hasValidUntilViewModel);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, badgeTextViewModel);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            RelationshipViewModel.setVisibleIf(this.subtitleText, hasBadgeViewModel);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, titleViewModel);
        }
        // Called on every pass, whichever bits were set, so the included binding can apply its own
        // pending changes.
        executeBindingsOn(this.toolbarInclude);
    }
}
