/*
 * Holds five non-null view references for an item layout: two image views, a constraint-layout
 * container and two font text views. A concrete subclass maps the views and passes them to the
 * protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView titleText;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView subtitleText;

    /**
     * Arguments must come in this order, which matches the field order; each is stored exactly as
     * given.
     */
    protected ImageTextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowIcon
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.lanritro.loyalty.base.LPFontTextView titleText
        , com.lanritro.loyalty.base.LPFontTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
