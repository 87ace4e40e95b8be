package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class BaseItemBinding2 extends ViewDataBinding {
    public final LPFontTextView detailText;
    public final View dividerStart;
    public final ImageView iconImage;
    public final LPFontTextView labelText;

    /**
     * Argument order is detail, start divider, icon, then label. For example, ItemDetailBinding
     * passes slots 3, 1, 4 and 2.
     */
    protected BaseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LPFontTextView detailText2, View dividerStart2, ImageView iconImage2, LPFontTextView labelText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = detailText2;
        this.dividerStart = dividerStart2;
        this.iconImage = iconImage2;
        this.labelText = labelText2;
    }
}
