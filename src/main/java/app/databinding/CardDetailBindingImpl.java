/*
 * Keeps a card layout's views in step with a CouponCampaignViewModel through a bitmask of pending
 * changes. setCard and the card's property-change callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears the mask under the object lock, calls only the
 * getters whose bits are set, and writes those values to texts, visibilities and a background.
 * Each bound value owns one bit; 0x1 means the whole card changed and 0x100 means a full refresh.
 * Every value mask contains both, so either one rewrites every bound view.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;
import com.lanritro.loyalty.base.LPRoundedLeftSideImageView;
import com.lanritro.loyalty.base.LPRoundedSideImageView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.coupon.list.CouponCampaignViewModel;
import app.household2.RelationshipViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public class CardDetailBindingImpl extends CardDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag go to slots 6 to 9. These four (left image,
        // container, badge layout, avatar) carry no expressions, and executeBindings never touches
        // them.
        viewsWithIds.put(2131296409, 6);
        viewsWithIds.put(2131297155, 7);
        viewsWithIds.put(2131296782, 8);
        viewsWithIds.put(2131296783, 9);
    }

    public CardDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, number 0, which setCard uses for the
        // card. The casts tie each slot to a superclass parameter by position, and a slot holding
        // another view type throws at construction.
        super(bindingComponent, root, 1
            , (LPRoundedLeftSideImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (LPFontTextView) bindings[2]
            , (LPFontTextView) bindings[1]
            , (LPRoundedSideImageView) bindings[4]
            , (FrameLayout) bindings[8]
            , (CircleImageView) bindings[9]
            , (LPFontTextView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (LPFontTextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(this.subtitleText.getResources().getString(2131755279));
        this.sideImage.setTag(null);
        this.pointsText.setTag(null);
        this.footerText.setTag(this.footerText.getResources().getString(2131755279));
        setRootTag(root);
        // Starting with the full-refresh bit makes the first pass write every bound view. While no
        // card is set, those writes use null or default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x100L;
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
        // 154 is the binding id of the card variable
        if (154 == variableId) {
            setCard((CouponCampaignViewModel) variable);
        }
        else {
            // Any id other than the card's returns false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(CouponCampaignViewModel Card) {
        // Moves the change listener in slot 0 from the old card to the new one. Later property
        // changes on this card then reach onFieldChange.
        updateRegistration(0, Card);
        this.mCard = Card;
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
                return onChangeCard((CouponCampaignViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of the card to its own dirty bit
    private boolean onChangeCard(CouponCampaignViewModel Card, int fieldId) {
        // Id 0 means any property may have changed, so it sets the whole-card bit that every mask
        // includes. Each other known id sets one bit: 30 subtitle, 29 title, 147 footer, 117 side
        // image visibility, 12 points background, 13 points text, 104 points visibility. Unknown
        // ids return false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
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
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        // The mask is read and zeroed in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        CouponCampaignViewModel card = mCard;
        boolean cardSideImageVisible = false;
        SpannableStringBuilder cardSubtitle = null;
        String cardFooter = null;
        boolean cardPointsVisible = false;
        int cardPointsBackground = 0;
        SpannableStringBuilder cardPoints = null;
        SpannableStringBuilder cardTitle = null;

        // Each value mask is its own bit plus 0x1 and 0x100. Example: if only property 13 changed,
        // dirtyFlags is 0x40. Since 0x40 & 0x141 is nonzero, only getStatusLabel is read and only
        // pointsText's text is set; every other block is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                // With a null card the locals keep their defaults: texts are cleared, the
                // visibility flags passed on are false, and the background color is 0.
                if (card != null) {
                    cardSideImageVisible = card.isUsed();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (card != null) {
                    cardSubtitle = card.getExpiryText();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (card != null) {
                    cardFooter = card.getCampaignName();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (card != null) {
                    cardPointsVisible = card.isHighlighted();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (card != null) {
                    cardPointsBackground = card.getStatusColor();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (card != null) {
                    cardPoints = card.getStatusLabel();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (card != null) {
                    cardTitle = card.getExpiryNote();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardTitle);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, cardSubtitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            RelationshipViewModel.setVisibleIf(this.sideImage, cardSideImageVisible);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // pointsText takes three separate values, each on its own bit, so one can change
            // without redoing the others. Its background comes from getStatusColor, its text from
            // getStatusLabel and its visibility from isHighlighted.
            ViewBindingAdapter.setBackground(this.pointsText, Converters.convertColorToDrawable(cardPointsBackground));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.pointsText, cardPoints);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            RelationshipViewModel.setVisibleIf(this.pointsText, cardPointsVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, cardFooter);
        }
    }
}
