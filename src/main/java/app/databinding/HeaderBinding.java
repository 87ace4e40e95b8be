/*
 * Holds a header's container and its single label as final fields, each set once by the
 * constructor. It declares no variables and binds no data itself.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding for a header row with a single label.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, LPFontTextView label) { super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

public final ConstraintLayout container;
public final LPFontTextView label;
}
