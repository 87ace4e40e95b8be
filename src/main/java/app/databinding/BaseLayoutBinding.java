/*
 * Abstract holder for a RelativeLayout container with one text view inside; subclasses pass both
 * views in from their mapped slots and the fields never change.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final LPFontTextView contentText;

    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container2, LPFontTextView contentText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
        this.contentText = contentText2;
    }
}
