/*
 * Keeps a CouponViewModel's display name, level text and two visibility flags in step with the
 * title, levelText, contentLayout and actionButton views. Each input has its own dirty bit.
 * setViewModel sets bit 0, onCouponChanged sets bit 0, 1 or 2 depending on the property reported,
 * and invalidateAll sets bit 3. executeBindings clears the bits under the lock and calls only the
 * getters whose bits are set, so one property change updates one view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.household2.RelationshipViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;
import com.lanritro.loyalty.base.LPWrapContentHeightViewPager;
import app.profile.CouponViewModel;

/**
 * Binds a CouponViewModel to two visibilities, two texts and a click listener. Button clicks come
 * back through _internalCallbackOnClick.
 */
public class CouponDetailBinding extends CouponDetailBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 4 of the five-slot array; the constructor passes that slot
        // first, as the pager.
        sViewsWithIds.put(2131296657, 4);
    }

    /**
     * Created once and attached to actionButton only on passes that carry the full-rebind bit.
     */
    private final View.OnClickListener mOnClickListener;
    // bit 0: coupon, bit 1: display name, bit 2: level text, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public CouponDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means slot 0 is the observed coupon that setViewModel registers.
        super(bindingComponent, root, 1
                , (LPWrapContentHeightViewPager) bindings[4]
                , (LinearLayout) bindings[0]
                , (LPFontTextView) bindings[2]
                , (LPFontButton) bindings[3]
                , (LPFontTextView) bindings[1]
        );
        this.contentLayout.setTag(null);
        // levelText and title get a string resource as their tag, while contentLayout and
        // actionButton have their tags cleared.
        this.levelText.setTag(levelText.getResources().getString(2131755275));
        this.actionButton.setTag(null);
        this.title.setTag(title.getResources().getString(2131755275));
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickHandler(this, 1);
        // Sets bit 3, and every mask in executeBindings includes bit 3, so the first pass reads
        // all four getters and attaches the listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean hoveredCouponFeatureGetCoupon;
        boolean hoveredCouponLoggedInGetCoupon;
        String hoveredCouponGetLevelTextGetCoupon;
        String hoveredCouponGetDisplayNameGetCoupon;
        // Taking and zeroing the flags together keeps a notice that arrives mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponViewModel hovered = this.coupon;
        hoveredCouponFeatureGetCoupon = false;
        hoveredCouponLoggedInGetCoupon = false;
        hoveredCouponGetLevelTextGetCoupon = null;
        hoveredCouponGetDisplayNameGetCoupon = null;
        // Mask 15 is any of the four bits; masks 13, 9 and 11 each add one property bit to bits 0
        // and 3. A display-name notice leaves flags at 2, and only 2 & 11 is nonzero, so only
        // getDisplayName() runs. A level-text notice (4) passes only mask 13.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                if (hovered != null) {
                    hoveredCouponGetLevelTextGetCoupon = hovered.getLevelText();
                }
            }
            // Mask 9 is bits 0 and 3 only. The two visibility flags have no bit of their own, so
            // they are re-read only when the coupon is replaced, reports a full change, or
            // everything is invalidated.
            if ((dirtyFlags & 9L) != 0) {
                if (hovered != null) {
                    hoveredCouponFeatureGetCoupon = hovered.hasCouponFeature();
                    hoveredCouponLoggedInGetCoupon = hovered.isLoggedIn();
                }
            }
            if ((dirtyFlags & 11L) != 0) {
                if (hovered != null) {
                    hoveredCouponGetDisplayNameGetCoupon = hovered.getDisplayName();
                }
            }
        }
        // With no coupon, both flags stay false and are still handed to setVisibleIf for each
        // view.
        if ((dirtyFlags & 9L) != 0) {
            RelationshipViewModel.setVisibleIf(this.contentLayout, hoveredCouponLoggedInGetCoupon);
            RelationshipViewModel.setVisibleIf(this.actionButton, hoveredCouponFeatureGetCoupon);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, hoveredCouponGetLevelTextGetCoupon);
        }
        // Mask 8 is the full-rebind bit alone, so coupon changes never reattach the listener.
        if ((dirtyFlags & 8L) != 0) {
            this.actionButton.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 11L) != 0) {
            TextViewBindingAdapter.setText(this.title, hoveredCouponGetDisplayNameGetCoupon);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 154 goes through setViewModel; any other id returns false and changes nothing.
        if (154 == variableId) {
            setViewModel((CouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCouponChanged((CouponViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0, 153 sets bit 1 and 65 sets bit 2, matching the bit layout above; any
     * other id returns false and leaves the flags as they were.
     */
    private boolean onCouponChanged(CouponViewModel Coupon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            case 153: {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CouponViewModel coupon) {
        // Registering slot 0 first lets notices from the new coupon reach onFieldChange. Bit 0
        // then makes the next pass re-read every getter.
        updateRegistration(0, coupon);
        this.coupon = coupon;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Uses whatever coupon is current when the click arrives; with none set, the click is
        // ignored.
        CouponViewModel couponViewModel = this.coupon;
        if (couponViewModel != null) {
            couponViewModel.onCouponClick();
        }
    }
}
