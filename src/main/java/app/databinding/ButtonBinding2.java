/*
 * Binds a RedeemPresenter to a layout in which the presenter's loading and finished flags set the
 * visibility of two ConstraintLayouts, and a click on the submit button calls openCouponPicker.
 * setItem and property notifications from the presenter set bits in dirtyFlags. executeBindings
 * later reads and clears those bits under the instance lock and rereads only the values whose bits
 * are set. The constructor maps the inflated views into slots, creates the click adapter and calls
 * invalidateAll so that the first pass applies every binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import app.callback.ClickHandler;
import app.redeem.ui.RedeemPresenter;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.base.LPTickButtonView;

public class ButtonBinding2 extends ButtonBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final ConstraintLayout firstLayout;
    @NonNull
    private final ConstraintLayout secondLayout;
    @NonNull
    private final ConstraintLayout thirdLayout;
    @NonNull
    private final LPFontButton submitButton;
    
    // listeners
    private final View.OnClickListener editbuttonandroidTextAttrSetandroidOnClick;

    /**
     * Bits are 0x1 for a new item or a change to all of its properties, 0x2 for item field 133,
     * 0x4 for field 102 and 0x8 for a full invalidation. The starting value of -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // The view with id imageView29 goes to slot 4 and tickButton goes to slot 5. The private
        // constructor casts those slots to LPLoadingButtonView and LPTickButtonView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView29, 4);
        sViewsWithIds.put(R.id.tickButton, 5);
    }

    public ButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because observer slot 0 holds the presenter, which setItem
        // registers.
        super(bindingComponent, root, 1
            , (LPLoadingButtonView) bindings[4]
            , (LPTickButtonView) bindings[5]
            );
        this.firstLayout = (ConstraintLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (ConstraintLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (ConstraintLayout) bindings[2];
        this.thirdLayout.setTag(null);
        this.submitButton = (LPFontButton) bindings[3];
        this.submitButton.setTag(null);

        setRootTag(root);
        // listeners
        editbuttonandroidTextAttrSetandroidOnClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so only 0x8 remains. Every mask in
                // executeBindings includes 0x8, so all three bindings run.
                dirtyFlags = 0x8L;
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
                return onChangeItem((RedeemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the field ids it tracks. Any other property change on the presenter
     * marks nothing and schedules no rebind.
     */
    private boolean onChangeItem(RedeemPresenter Item, int fieldId) {
        // Field id 0 stands for all properties at once. It sets 0x1, which both
        // presenter-dependent masks include, the same as replacing the item.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local before the null check. If there is no presenter, the
        // click does nothing.
        RedeemPresenter presenter = item;
        if (presenter != null) {
            presenter.openCouponPicker();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 154 is item. Any other id is refused with false.
        if (154 == variableId) {
            setItem((RedeemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RedeemPresenter Item) {
        // Registers the new presenter in observer slot 0 in place of the previous one before
        // storing it, so the presenter's property changes reach onChangeItem.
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
        // The flags are copied and zeroed inside the lock. A change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean itemGetFinished = null;
        java.lang.Boolean itemGetLoading = null;
        RedeemPresenter item = this.item;

        if ((dirtyFlags & 0xfL) != 0) {



            // 0xb is 0x8|0x2|0x1, so the loading flag is reread after an invalidation, a new item
            // or a change to field 133. For example, a change to field 102 alone (0x4) skips this
            // read.
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null item, both Booleans stay null and are passed on to setVisibleIf
                    // as null.
                    if (item != null) {
                        // read item.getLoading()
                        itemGetLoading = item.getLoading();
                    }
            }
            // 0xd is 0x8|0x4|0x1, the same pattern for field 102 and the finished flag.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.getFinished()
                        itemGetFinished = item.getFinished();
                    }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.secondLayout, itemGetLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.household2.RelationshipViewModel.setVisibleIf(this.thirdLayout, itemGetFinished);
        }
        // The click listener is set only on a full invalidation, because the listener object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(this.editbuttonandroidTextAttrSetandroidOnClick);
        }
    }
}
