/*
 * Holds a single text view as a public final field, passed in by the subclass constructor together
 * with the root and the observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView textView;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanritro.loyalty.base.LPFontTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
