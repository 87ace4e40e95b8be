/*
 * Keeps a list row in step with an InboxMessageViewModel. setOffer and the offer's property-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the mask and calls only the getters whose bits are set. It writes the results to the title,
 * price and date texts and to the visibility of the select box and check icon. Bit 0x1 stands for
 * the whole offer and 0x40 for a full refresh, and both are part of every value mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import offer.InboxMessageViewModel;
import app.household2.RelationshipViewModel;

public class OfferItemBindingImpl extends OfferItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are filled by id. startContainer, arrowIcon and subtitleText sit there and
        // are never bound here.
        viewsWithIds.put(2131296711, 6);
        viewsWithIds.put(2131296875, 7);
        viewsWithIds.put(2131296537, 8);
    }

    public OfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, number 0, is used by setOffer. The casts tie each slot to a field by
        // position; for example, slot 5 goes to titleText and slot 3 to dateText.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (LPFontTextView) bindings[5]
            , (LPFontTextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (LPFontTextView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (LPFontTextView) bindings[3]
            );
        this.selectBox.setTag(null);
        this.titleText.setTag(this.titleText.getResources().getString(2131755293));
        this.endContainer.setTag(null);
        this.priceText.setTag(this.priceText.getResources().getString(2131755293));
        this.checkIcon.setTag(null);
        this.dateText.setTag(this.dateText.getResources().getString(2131755292));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings contains
                // it, so the next pass rewrites all five bound values.
                this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 154 is the binding id of the offer variable
        if (154 == variableId) {
            setOffer((InboxMessageViewModel) variable);
        }
        else {
            // Other ids are rejected with false, as this layout only has the offer variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(InboxMessageViewModel Offer) {
        // Moves the listener in slot 0 to the new offer, so its later property changes come back
        // through onFieldChange.
        updateRegistration(0, Offer);
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffer((InboxMessageViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of the offer to its own dirty bit
    private boolean onChangeOffer(InboxMessageViewModel Offer, int fieldId) {
        // Id 0 means any property may have changed, so it sets the whole-offer bit. Each other
        // known id sets one bit: 96 select box visibility, 124 check icon visibility, 147 date, 66
        // price, 16 title. Unknown ids return false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock in one step means a change arriving mid-pass leaves
        // new bits and a new pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        InboxMessageViewModel offer = mOffer;
        String offerPrice = null;
        String offerTitle = null;
        boolean offerSelectBoxVisible = false;
        String offerDate = null;
        boolean offerCheckIconVisible = false;

        // Example: property 66 alone gives 0x10. 0x10 & 0x51 is nonzero, but 0x10 & 0x61, 0x43,
        // 0x49 and 0x45 are all zero. So only getPrice is read and only priceText is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // A null offer leaves the texts null and both visibility flags false.
                if (offer != null) {
                    offerPrice = offer.getPrice();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (offer != null) {
                    offerTitle = offer.getTitle();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (offer != null) {
                    offerSelectBoxVisible = offer.isSelectBoxVisible();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (offer != null) {
                    offerDate = offer.getDate();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (offer != null) {
                    offerCheckIconVisible = offer.isCheckIconVisible();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            RelationshipViewModel.setVisibleIf(this.selectBox, offerSelectBoxVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, offerTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, offerPrice);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            RelationshipViewModel.setVisibleIf(this.checkIcon, offerCheckIconVisible);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, offerDate);
        }
    }
}
