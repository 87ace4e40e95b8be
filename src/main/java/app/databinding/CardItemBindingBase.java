/*
 * Holds the two view references for a card item, a constraint-layout container and a font text
 * view. A concrete subclass maps the views and hands them to the protected constructor, which
 * stores them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView titleText;

    protected CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , com.lanritro.loyalty.base.LPFontTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.titleText = titleText;
    }


}
