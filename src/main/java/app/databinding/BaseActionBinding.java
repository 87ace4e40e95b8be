/*
 * Holds the four views of an action layout as public final fields, so callers reach them without
 * lookups. Subclasses resolve the views and pass them to the constructor, which forwards the
 * binding component, the root and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontButton actionButton;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView titleText;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView subtitleText;

    /**
     * Arguments are stored in parameter order, so subclasses must pass the views in exactly this
     * order.
     */
    protected BaseActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.lanritro.loyalty.base.LPFontButton actionButton
        , com.lanritro.loyalty.base.LPFontTextView titleText
        , com.lanritro.loyalty.base.LPFontTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
