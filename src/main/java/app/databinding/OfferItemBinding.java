package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

import offer.InboxMessageViewModel;

/**
 * Binding for a list row whose texts and visibilities are driven by an
 * {@link InboxMessageViewModel}.
 */
public abstract class OfferItemBinding extends ViewDataBinding {
    
    /**
     * The subclass hands in every view already cast. The fields are final and fixed for the
     * binding's lifetime.
     */
    protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox selectBox, LPFontTextView titleText, LPFontTextView subtitleText, ConstraintLayout startContainer, ConstraintLayout endContainer, LPFontTextView priceText, ImageView arrowIcon, ImageView checkIcon, LPFontTextView dateText) { super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.dateText = dateText;
    }

public final CheckBox selectBox;
public final LPFontTextView titleText;
public final LPFontTextView subtitleText;
public final ConstraintLayout startContainer;
public final ConstraintLayout endContainer;
public final LPFontTextView priceText;
public final ImageView arrowIcon;
public final ImageView checkIcon;
public final LPFontTextView dateText;
/**
 * Holds the last offer given to setOffer and may be null. With a null offer, texts bind to null
 * and both visibility flags to false.
 */
protected InboxMessageViewModel mOffer;

    /**
     * Implementations register the offer as observed slot 0 and schedule a rebind. The views
     * change later, on executeBindings.
     */
    public abstract void setOffer(InboxMessageViewModel offer);
/**
   * Inflate this binding from a fresh layout inflation.
   *
   * @param inflater  the inflater to use
   * @param container optional root container to attach the inflated view to
   * @param attachToRoot true to attach to {@code container}, false to leave detached
   * @return a binding instance bound to the inflated view
   */
    public static OfferItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // The cast is valid only while the layout number matches the layout this binding was
        // generated from.
        return (OfferItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493004, parent, attachToRoot, component);
    }

}
