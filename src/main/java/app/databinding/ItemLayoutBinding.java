/*
 * Holds the views of one list item layout and offers static inflation helpers that return them as
 * this type. Callers normally use the three-argument inflate. It adds the default binding
 * component and passes on to the deprecated four-argument form, which calls inflateInternal with
 * the item_form_date layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * CLASS: ItemLayoutBinding
 * Data binding base for list item layout
 */
public abstract class ItemLayoutBinding extends ViewDataBinding {

    // UI components for item layout
    public final LPFontTextView titleText;
    public final ImageView iconImage;

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;

    public final LPFontTextView primaryText;
    public final LPFontTextView secondaryText;

    public final ImageView arrowIcon;
    public final LPFontTextView badgeText;

    /**
     * Four of these parameters are LPFontTextView, so a subclass must keep this order or texts
     * land in the wrong fields with no compile error.
     */
    protected ItemLayoutBinding(Object bindingComponent, View view, int localFieldId,
                                LPFontTextView titleText, ImageView iconImage, ConstraintLayout contentLayout,
                                ConstraintLayout footerLayout, LPFontTextView primaryText, LPFontTextView secondaryText,
                                ImageView arrowIcon, LPFontTextView badgeText) {

        super(bindingComponent, view, localFieldId);

        // Icon elements
        this.iconImage = iconImage;
        this.arrowIcon = arrowIcon;

        // Text components
        this.titleText = titleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.badgeText = badgeText;

        // Layout containers
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * container supplies layout params for the inflated root, and when attachToParent is true the
     * root is also added to container.
     */
    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * extraInflateParams is handed on unchanged as the binding component.
     */
    @Deprecated
    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
                                            Object extraInflateParams) {
        // Always inflates R.layout.item_form_date, whatever the caller's container is.
        return inflateInternal(inflater, R.layout.item_form_date, container, attachToParent, extraInflateParams);
    }
}
