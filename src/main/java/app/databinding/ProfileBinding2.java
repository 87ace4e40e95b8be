/*
 * Binds a CampaignItem to the profile views: executeBindings reads six text values and seven
 * visibility or enabled flags from the item and pushes them to the views. Each observed property
 * of the item has its own bit in dirtyFlags, so a change to one property rereads and rebinds only
 * the views that depend on it. Replacing the item or invalidating sets bits that every mask
 * includes. setItem registers the item in observer slot 0, and that slot's notifications reach
 * onChangeItem through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanritro.loyalty.R;
import app.treasurehunt.view.CampaignItem;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBinding2 extends ProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 are found by id, and mapBindings fills slots 0 to 8 with the other views.
        sViewsWithIds.put(R.id.buttonLayout, 9);
        sViewsWithIds.put(R.id.cameraButton, 10);
    }

    public ProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the base constructor parameter at the same position, so
        // the order of the casts has to follow that parameter list.
        super(bindingComponent, root, 1
            , (ImageView) bindings[10]
            , (LPFontTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LPFontTextView) bindings[2]
            , (LPFontButton) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (LPFontButton) bindings[5]
            , (CircleImageView) bindings[7]
            , (LPFontTextView) bindings[4]
            , (LPFontTextView) bindings[8]
            );
        // Several views are tagged with string resources looked up by numeric id. headerLayout,
        // closeImage and profileImage get a null tag instead.
        this.titleText.setTag(this.titleText.getResources().getString(2131755279));
        this.headerLayout.setTag(null);
        this.closeImage.setTag(null);
        this.subtitleText.setTag(this.subtitleText.getResources().getString(2131755279));
        this.saveButton.setTag(this.saveButton.getResources().getString(2131755279));
        this.continueButton.setTag(this.continueButton.getResources().getString(2131755279));
        this.profileImage.setTag(null);
        this.cameraButton.setTag(this.cameraButton.getResources().getString(2131755279));
        this.subscriptionText.setTag(this.subscriptionText.getResources().getString(2131755275));

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4000, the invalidation bit, which every read and write
                // mask includes.
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CampaignItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own bit: 0 (all properties) to 0x1, 101 to 0x2, 18 to 0x4,
     * 106 to 0x8, 147 to 0x10, 70 to 0x20, 60 to 0x40, 61 to 0x80, 113 to 0x100, 24 to 0x200, 111
     * to 0x400, 93 to 0x800, 145 to 0x1000 and 132 to 0x2000. Any other id returns false and
     * schedules nothing.
     */
    private boolean onChangeItem(CampaignItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 154 is item. Any other id is refused with false.
        if (154 == variableId) {
            setItem((CampaignItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CampaignItem Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These are the values used when item is null: false for each flag and null for each
        // string. A null item therefore passes false to every visibility and enabled helper and
        // null to every setText.
        boolean subscribeVisibleGetSubscribeVisible = false;
        java.lang.String titleTextTitle = null;
        java.lang.String subtitleTextTopMessage = null;
        boolean arrearsVisibleGetArrearsVisible = false;
        boolean registerVisibleGetRegisterVisible = false;
        java.lang.String loginButtonLoginButtonTitle = null;
        CampaignItem item = this.item;
        java.lang.String subscriptionTextSubscribeMonth = null;
        java.lang.String continueButtonTitle = null;
        boolean saveButtonVisible = false;
        boolean continueButtonActive = false;
        boolean continueButtonVisible = false;
        boolean profileImageVisible = false;
        java.lang.String nameTextMessage = null;

        // 0x7fff covers all fifteen bits, so any pending bit enters the read block.
        if ((dirtyFlags & 0x7fffL) != 0) {
                    // Each mask is 0x4000|0x1 plus one property bit. For example, 0x4009 adds 0x8,
                    // so a change to property 106 rereads only getSubscribeVisible.
                    if ((dirtyFlags & 0x4009L) != 0){
                        if (item != null) {
                            // read item.getSubscribeVisible()
                            subscribeVisibleGetSubscribeVisible = item.getSubscribeVisible();
                        }
                    }
                    if ((dirtyFlags & 0x4003L) != 0){
                        if (item != null) {
                            // read item.getArrearsVisible()
                            arrearsVisibleGetArrearsVisible = item.getArrearsVisible();
                        }
                    }
                    if ((dirtyFlags & 0x4005L) != 0){
                        if (item != null) {
                            // read item.getTopMessage()
                            subtitleTextTopMessage = item.getTopMessage();
                        }
                    }
                    if ((dirtyFlags & 0x4401L) != 0){
                        if (item != null) {
                            // read item.isSaveButtonVisible()
                            saveButtonVisible = item.isSaveButtonVisible();
                        }
                    }
                    // 0x5001 adds 0x1000 (property 145) for getMessage.
                    if ((dirtyFlags & 0x5001L) != 0){
                        if (item != null) {
                            // read item.getMessage()
                            nameTextMessage = item.getMessage();
                        }
                    }
                    // 0x6001 adds 0x2000 (property 132) for getRegisterVisible.
                    if ((dirtyFlags & 0x6001L) != 0){
                        if (item != null) {
                            // read item.getRegisterVisible()
                            registerVisibleGetRegisterVisible = item.getRegisterVisible();
                        }
                    }
                    if ((dirtyFlags & 0x4021L) != 0){
                        if (item != null) {
                            // read item.getLoginButtonTitle()
                            loginButtonLoginButtonTitle = item.getLoginButtonTitle();
                        }
                    }
                    if ((dirtyFlags & 0x4081L) != 0){
                        if (item != null) {
                            // read item.getContinueButtonTitle()
                            continueButtonTitle = item.getContinueButtonTitle();
                        }
                    }
                    if ((dirtyFlags & 0x4201L) != 0){
                        if (item != null) {
                            // read item.getSubscribeMonth()
                            subscriptionTextSubscribeMonth = item.getSubscribeMonth();
                        }
                    }
                    if ((dirtyFlags & 0x4011L) != 0){
                        if (item != null) {
                            // read item.getTitle()
                            titleTextTitle = item.getTitle();
                        }
                    }
                    if ((dirtyFlags & 0x4041L) != 0){
                        if (item != null) {
                            // read item.isContinueButtonActive()
                            continueButtonActive = item.isContinueButtonActive();
                        }
                    }
                    if ((dirtyFlags & 0x4801L) != 0){
                        if (item != null) {
                            // read item.isProfileImageVisible()
                            profileImageVisible = item.isProfileImageVisible();
                        }
                    }
                    if ((dirtyFlags & 0x4101L) != 0){
                        if (item != null) {
                            // read item.isContinueButtonVisible()
                            continueButtonVisible = item.isContinueButtonVisible();
                        }
                    }
        }
        // The write phase tests the same masks as the reads, so a view is updated only when its
        // value was just reread. For example, property 147 sets 0x10, mask 0x4011 matches, and
        // titleText receives getTitle.
        if ((dirtyFlags & 0x4011L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextTitle);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.closeImage, arrearsVisibleGetArrearsVisible);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextTopMessage);
        }
        // subtitleText takes its text from getTopMessage (0x4005) and its visibility from
        // getSubscribeVisible (0x4009), so a change to either property alone touches it.
        if ((dirtyFlags & 0x4009L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.subtitleText, subscribeVisibleGetSubscribeVisible);
        }
        // saveButton's text comes from getSubscribeMonth under the mask 0x4201.
        if ((dirtyFlags & 0x4201L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, subscriptionTextSubscribeMonth);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.saveButton, saveButtonVisible);
        }
        // continueButton gets three bindings: enabled state from isContinueButtonActive, text from
        // getContinueButtonTitle and visibility from isContinueButtonVisible.
        if ((dirtyFlags & 0x4041L) != 0) {

            ui.household.HouseholdMemberPresenter.setViewEnabled(this.continueButton, continueButtonActive);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            TextViewBindingAdapter.setText(this.continueButton, continueButtonTitle);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.continueButton, continueButtonVisible);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.profileImage, profileImageVisible);
        }
        // cameraButton shows getLoginButtonTitle under the mask 0x4021.
        if ((dirtyFlags & 0x4021L) != 0) {

            TextViewBindingAdapter.setText(this.cameraButton, loginButtonLoginButtonTitle);
        }
        // subscriptionText takes its text from getMessage and its visibility from
        // getRegisterVisible.
        if ((dirtyFlags & 0x5001L) != 0) {

            TextViewBindingAdapter.setText(this.subscriptionText, nameTextMessage);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.subscriptionText, registerVisibleGetRegisterVisible);
        }
    }
}
