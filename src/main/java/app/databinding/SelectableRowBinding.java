/*
 * Holds a selectable row's views as public final fields, each set once by the constructor. These
 * are four texts, two divider views, a CheckBox and the row's ConstraintLayout. No variables are
 * declared, and the class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding for a row with several texts, two dividers and a {@link CheckBox}.
 */
public abstract class SelectableRowBinding extends ViewDataBinding {
    
    /**
     * Subclasses must pass views in this parameter order, which differs from the field order
     * below. labelText, for instance, is the last argument even though its field comes first.
     */
    protected SelectableRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LPFontTextView titleText, LPFontTextView subtitleText, ConstraintLayout row, View divider, View bottomDivider, LPFontTextView valueText, CheckBox checkBox, LPFontTextView labelText) { super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.row = row;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.valueText = valueText;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

public final LPFontTextView labelText;
public final LPFontTextView valueText;
public final LPFontTextView titleText;
public final LPFontTextView subtitleText;
public final View divider;
public final View bottomDivider;
public final CheckBox checkBox;
public final ConstraintLayout row;
}
