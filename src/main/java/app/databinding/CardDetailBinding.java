package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;
import com.lanritro.loyalty.base.LPRoundedLeftSideImageView;
import com.lanritro.loyalty.base.LPRoundedSideImageView;

import app.coupon.list.CouponCampaignViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a card layout whose texts, images and visibilities are driven by a
 * {@link CouponCampaignViewModel}.
 */
public abstract class CardDetailBinding extends ViewDataBinding {
    
    /**
     * The subclass supplies each view already cast. The fields are final, so these references
     * never change for the life of the binding.
     */
    protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LPRoundedLeftSideImageView leftImage, RelativeLayout contentLayout, LPFontTextView titleText, LPFontTextView subtitleText, LPRoundedSideImageView sideImage, FrameLayout badgeLayout, CircleImageView avatar, LPFontTextView pointsText, ConstraintLayout container, LPFontTextView footerText) { super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sideImage = sideImage;
        this.badgeLayout = badgeLayout;
        this.avatar = avatar;
        this.pointsText = pointsText;
        this.container = container;
        this.footerText = footerText;
    }

public final LPRoundedLeftSideImageView leftImage;
public final RelativeLayout contentLayout;
public final LPFontTextView titleText;
public final LPFontTextView subtitleText;
public final LPRoundedSideImageView sideImage;
public final FrameLayout badgeLayout;
public final CircleImageView avatar;
public final LPFontTextView pointsText;
public final ConstraintLayout container;
public final LPFontTextView footerText;
/**
 * Holds the last card given to setCard and may be null. With a null card, every bound text and
 * flag falls back to its empty default.
 */
protected CouponCampaignViewModel mCard;

    /**
     * Implementations store the card, watch it as observed slot 0 and schedule a rebind. The views
     * change on the next executeBindings, not during this call.
     */
    public abstract void setCard(CouponCampaignViewModel card);

    public CouponCampaignViewModel getCard() {
        return mCard;
    }
/**
   * Inflate this binding from a fresh layout inflation.
   *
   * @param inflater  the inflater to use
   * @param container optional root container to attach the inflated view to
   * @param attachToRoot true to attach to {@code container}, false to leave detached
   * @return a binding instance bound to the inflated view
   */
    public static CardDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so any adapters installed there apply
        // to this layout.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // The cast holds only while the layout number passed here is the layout this binding class
        // was generated for.
        return (CardDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131492978, parent, attachToRoot, component);
    }

}
