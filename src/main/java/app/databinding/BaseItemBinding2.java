/*
 * Abstract holder for a row with an icon, a label, a value text and a leading divider; each
 * reference is set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class BaseItemBinding2 extends ViewDataBinding {
    public final LPFontTextView valueText;
    public final View dividerStart;
    public final ImageView iconView;
    public final LPFontTextView labelText;

    /**
     * Order is value text, divider, icon, label, which subclasses must match in their casts.
     */
    protected BaseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LPFontTextView valueText2, View dividerStart2, ImageView iconView2, LPFontTextView labelText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText2;
        this.dividerStart = dividerStart2;
        this.iconView = iconView2;
        this.labelText = labelText2;
    }
}
