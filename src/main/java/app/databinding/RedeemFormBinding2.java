/*
 * Binds a redeem form to a DeliveryViewModel held in mEditViewModel, in both directions. Forward,
 * the model is registered as local field 3, and its property changes set dirty bits in
 * onChangeViewModel. executeBindings then copies the matching values into two check boxes, an
 * email field and a switch, passes showPrevious to helpers for two layouts and the close icon, and
 * hands the model to two included bindings. Backward, four InverseBindingListener fields write
 * user edits back to the model, and a click on the close icon calls submit. Three included layouts
 * are contained children whose bindings run at the end of each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import delivery.DeliveryViewModel;
import app.household2.RelationshipViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.household.HouseholdMemberPresenter;

public class RedeemFormBinding2 extends EditFormBinding3 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes one layout, stored in slot 9; slot 1, kept as deliveryLayout, includes
        // two layouts stored in slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_towngas_header"},
            new int[] {9},
            new int[] {2131493035});
        sIncludes.setIncludes(1, 
            new String[] {"layout_redeem_collect_at_store", "layout_redeem_deliver_to_specific_address"},
            new int[] {10, 11},
            new int[] {2131493031, 2131493032});
        // Thirteen views found by resource id fill slots 12 to 24. Slots 0 to 8 are the tagged
        // views, and with the includes they make up the 25 slots given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297028, 12);
        sViewsWithIds.put(2131296512, 13);
        sViewsWithIds.put(2131296549, 14);
        sViewsWithIds.put(2131296442, 15);
        sViewsWithIds.put(2131296443, 16);
        sViewsWithIds.put(2131296546, 17);
        sViewsWithIds.put(2131296510, 18);
        sViewsWithIds.put(2131296547, 19);
        sViewsWithIds.put(2131296594, 20);
        sViewsWithIds.put(2131296600, 21);
        sViewsWithIds.put(2131296593, 22);
        sViewsWithIds.put(2131296596, 23);
        sViewsWithIds.put(2131296876, 24);
    }
    // views
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout deliveryLayout;

    /**
     * Runs when agreeCheckBox's checked state changes, through the wiring done in executeBindings,
     * and writes it to the model's pickup value; with no model set, the change is dropped.
     */
    private InverseBindingListener checkBoxAListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean status2 = agreeCheckBox.isChecked();
            delivery.DeliveryViewModel viewModel = mEditViewModel;
            if (viewModel != null) {
                viewModel.setPickup(status2);
            }

        }
    };
    /**
     * Same as checkBoxAListener but for newsletterCheckBox, written to the ship value.
     */
    private InverseBindingListener checkBoxBListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean status2 = newsletterCheckBox.isChecked();
            delivery.DeliveryViewModel viewModel = mEditViewModel;
            if (viewModel != null) {
                viewModel.setShip(status2);
            }

        }
    };
    /**
     * Reads emailInput's text as a String and stores it as the recipient email; with no model,
     * nothing is written.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            final java.lang.String recipientEmail = TextViewBindingAdapter.getTextString(emailInput);
            delivery.DeliveryViewModel viewModel = mEditViewModel;
            if (viewModel != null) {
                viewModel.setRecipientEmail(recipientEmail);
            }

        }
    };
    /**
     * Mirrors the switch's checked state into the model's save-email value.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean status2 = enableSwitch.isChecked();
            delivery.DeliveryViewModel viewModel = mEditViewModel;
            if (viewModel != null) {
                viewModel.setSaveEmail(status2);
            }

        }
    };
    
    /**
     * Built once in the constructor from ClickHandler with this binding and source id 1, and
     * attached to closeIcon on a full rebind.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits 0x1, 0x2 and 0x4 stand for the three child bindings, 0x8 for the view model object,
     * 0x10 to 0x100 for its five watched properties, and 0x200 for invalidateAll. The -1 start
     * value is replaced by 0x200 before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    
    public RedeemFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RedeemFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids are reserved: 0 to 2 for the included bindings and 3 for the view
        // model, matching onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[16]
            , (android.widget.CheckBox) bindings[3]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[18]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            , (com.lanritro.loyalty.base.LPFontEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lanritro.loyalty.base.LPFontTextView) bindings[21]
            , (app.databinding.RewardItemBinding) bindings[9]
            , (app.databinding.ListContentBinding) bindings[10]
            , (app.databinding.FormBinding) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            );
        this.agreeCheckBox.setTag(null);
        this.newsletterCheckBox.setTag(null);
        // Unlike the other tagged views, emailInput gets a string resource as its tag instead of a
        // cleared tag.
        this.emailInput.setTag(emailInput.getResources().getString(2131755279));
        this.phoneLayout.setTag(null);
        this.enableSwitch.setTag(null);
        this.switchLayout.setTag(null);
        // Contained bindings route their rebind requests through this binding, so executeBindings
        // runs each of them with executeBindingsOn.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.stateModel);
        setContainedBinding(this.formModel);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.deliveryLayout = (android.widget.LinearLayout) bindings[1];
        this.deliveryLayout.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Schedules the first full rebind, which wires the listeners and copies the model's
        // values, or the defaults if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x200 alone gives a full pass, since every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x200L;
        }
        headerBinding.invalidateAll();
        stateModel.invalidateAll();
        formModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (stateModel.hasPendingBindings()) {
            return true;
        }
        if (formModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliverState((app.databinding.FormBinding) object, fieldId);
            case 1 :
                return onChangeCollectState((app.databinding.ListContentBinding) object, fieldId);
            case 2 :
                return onChangeHeader((app.databinding.RewardItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((delivery.DeliveryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each child handler reacts only to fieldId 0 and sets 0x1, 0x2 or 0x4. Those bits appear in
     * no mask in executeBindings; the children's own updates come from the executeBindingsOn
     * calls.
     */
    private boolean onChangeDeliverState(app.databinding.FormBinding DeliverState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCollectState(app.databinding.ListContentBinding CollectState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.RewardItemBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed and sets 0x8, which re-reads every property. Each
     * property id sets only its own bit, so one property change updates only its own views.
     */
    private boolean onChangeViewModel(delivery.DeliveryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // isPickup
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // isShip
            case 41: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // isDeliveryChosen
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // recipientEmail
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // saveEmail
            case 55: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when no model is set: both boxes and the switch unchecked, the email null,
        // and showPrevious false.
        boolean isPickup = false;
        boolean isShip = false;
        boolean showPrevious = false;
        java.lang.String recipientEmail = null;
        boolean saveEmail = false;
        delivery.DeliveryViewModel viewModel = mEditViewModel;

        // Each read is gated by its property's bit plus 0x8 for a new model and 0x200 for
        // invalidateAll. For example, a saveEmail change sets 0x100: 0x100 & 0x308 is nonzero, so
        // saveEmail is re-read and the switch updated. 0x100 & 0x218 is zero, so isPickup is not
        // read and agreeCheckBox is left alone.
        if ((dirtyFlags & 0x218L) != 0) {
            // read viewModel.isPickup
            isPickup = (((dirtyFlags & 0x218L) != 0) && (viewModel != null)) ? viewModel.isPickup() : false;
        }
        if ((dirtyFlags & 0x228L) != 0) {
            // read viewModel.isShip
            isShip = (((dirtyFlags & 0x228L) != 0) && (viewModel != null)) ? viewModel.isShip() : false;
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // read viewModel.getRecipientEmail()
            recipientEmail = (((dirtyFlags & 0x288L) != 0) && (viewModel != null)) ? viewModel.getRecipientEmail() : null;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // read viewModel.saveEmail
            saveEmail = (((dirtyFlags & 0x308L) != 0) && (viewModel != null)) ? viewModel.isSaveEmail() : false;
        }
        // isDeliveryChosen is read into showPrevious, which drives the three helper calls below.
        if ((dirtyFlags & 0x248L) != 0) {
            // read viewModel.isDeliveryChosen
            showPrevious = (((dirtyFlags & 0x248L) != 0) && (viewModel != null)) ? viewModel.isDeliveryChosen() : false;
        }
        if ((dirtyFlags & 0x218L) != 0) {
            DeliveryViewModel.setCheckedSafe(this.agreeCheckBox, isPickup);
        }
        // Listeners are wired only on a full invalidation; passing null as the plain check
        // listener leaves only the inverse listener attached.
        if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkBoxAListener);
            CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkBoxBListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, textListener);
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, switchListener);
            this.closeIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            DeliveryViewModel.setCheckedSafe(this.newsletterCheckBox, isShip);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // model's value does not echo back through textListener.
            TextViewBindingAdapter.setText(this.emailInput, recipientEmail);
        }
        // One flag drives three views: the visibility of phoneLayout and switchLayout, and whether
        // closeIcon is enabled.
        if ((dirtyFlags & 0x248L) != 0) {
            RelationshipViewModel.setVisibleIf(this.phoneLayout, showPrevious);
            RelationshipViewModel.setVisibleIf(this.switchLayout, showPrevious);
            HouseholdMemberPresenter.setViewEnabled(this.closeIcon, showPrevious);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            DeliveryViewModel.setCheckedSafe(this.enableSwitch, saveEmail);
        }
        // Both child bindings receive the model through mask 0x208, on invalidation or when a new
        // model is set; property changes alone do not re-send it.
        if ((dirtyFlags & 0x208L) != 0) {
            this.stateModel.setItem(viewModel);
            this.formModel.setItem(viewModel);
        }
        // Children run last, after this binding has updated its own views.
        executeBindingsOn(headerBinding);
        executeBindingsOn(stateModel);
        executeBindingsOn(formModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 154 is the only variable id this binding answers to; any other id returns false so the
        // caller knows nothing was set.
        if (154 == variableId) {
            setEditViewModel((delivery.DeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable delivery.DeliveryViewModel EditViewModel) {
        // Registering under local field 3 moves the observer to the new model, so its later
        // changes reach onChangeViewModel; a null model only drops the old registration.
        updateRegistration(3, EditViewModel);
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            // 0x8 makes the next rebind re-read every model property and re-send the model to both
            // children.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 154 changed, then schedules the rebind.
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        delivery.DeliveryViewModel editViewModel = mEditViewModel;
        boolean editViewModelValueJavaLangObjectNull = false;

        // sourceId is not checked, so any call submits the current model; with no model set, the
        // click does nothing.
        editViewModelValueJavaLangObjectNull = (editViewModel) != (null);
        if (editViewModelValueJavaLangObjectNull) {


            editViewModel.submit();
        }
    }
}
