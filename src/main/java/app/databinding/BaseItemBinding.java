/*
 * Declares the three views of an item layout (a divider, a container and a label) as public final
 * fields. It also offers static inflate methods that build the binding directly from a layout
 * resource. The three-argument inflate takes the default binding component from DataBindingUtil
 * and delegates to the four-argument form. That form asks ViewDataBinding.inflateInternal to
 * inflate the layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView labelText;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.lanritro.loyalty.base.LPFontTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.labelText = labelText;
    }

                @NonNull
                public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
                }
            @Deprecated
            @NonNull
            public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                // The cast succeeds only when the binding produced for that layout resource
                // extends this class.
                return ((BaseItemBinding)ViewDataBinding.inflateInternal(inflater, 2131492988, root, attachToRoot, component));
            }
}
