/*
 * Holds the views of a PIN entry screen as final fields, each set once by the constructor. These
 * are a title, a submit button, a PinEntryEditText and the binding of an included toolbar layout.
 * It declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

/**
 * Binding for the PIN entry layout, which includes a toolbar layout.
 */
public abstract class PinEntryBinding extends ViewDataBinding {
    
    protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, LPFontTextView title, LPFontButton submitButton, PinEntryEditText pinEntry, ToolbarBinding toolbar) { super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.submitButton = submitButton;
        this.pinEntry = pinEntry;
        this.toolbar = toolbar;
    }

public final LPFontTextView title;
public final LPFontButton submitButton;
public final PinEntryEditText pinEntry;
/**
 * The toolbar's own views are reached through this nested binding rather than directly.
 */
public final ToolbarBinding toolbar;
}
