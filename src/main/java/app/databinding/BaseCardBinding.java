/*
 * Abstract holder for a card layout's container, icon and two text views; subclasses pass the
 * views in from their mapped slots and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class BaseCardBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final LPFontTextView titleText, descriptionText;

    /**
     * Parameter order differs from field order: icon, container, description, then title.
     */
    protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView2, ConstraintLayout container2, LPFontTextView descriptionText2, LPFontTextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView2;
        this.container = container2;
        this.descriptionText = descriptionText2;
        this.titleText = titleText2;
    }
}
