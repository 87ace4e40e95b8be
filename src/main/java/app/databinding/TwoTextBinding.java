package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * CLASS: TwoTextBinding
 * Data binding base for two-text layout
 * Exposes primary and secondary text elements
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    // Primary text element
    public final LPFontTextView primaryText;

    // Secondary text element
    public final LPFontTextView secondaryText;

    /**
     * Both text parameters share a type, so swapping them in a subclass call still compiles but
     * exchanges the two views.
     */
    protected TwoTextBinding(Object bindingComponent, View view, int localFieldId,
                             LPFontTextView primaryText, LPFontTextView secondaryText) {

        super(bindingComponent, view, localFieldId);

        // Bind text components
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
