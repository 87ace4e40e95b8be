/*
 * Holds the view references for a spinner form row: an icon, two constraint layouts, a title, a
 * Spinner and a value text. It also offers static inflate helpers. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with one fixed layout resource, which returns the binding
 * created for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout leftLayout;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightLayout;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final com.lanritro.loyalty.base.LPFontTextView valueView;

    /**
     * Parameter order differs from field order: rightLayout comes before titleView, so callers
     * must pass them in this order.
     */
    protected SpinnerFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout leftLayout
        , androidx.constraintlayout.widget.ConstraintLayout rightLayout
        , com.lanritro.loyalty.base.LPFontTextView titleView
        , android.widget.Spinner spinner
        , com.lanritro.loyalty.base.LPFontTextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
        this.spinner = spinner;
        this.valueView = valueView;
    }

    /**
     * The overload taking a component is marked deprecated; root may be null, and attachToRoot
     * decides whether the inflated view is added to it.
     */
    @Deprecated
    @NonNull
    public static SpinnerFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpinnerFormBindingBase>inflateInternal(inflater, 2131492984, root, attachToRoot, component);
    }

    /**
     * Uses the default component set through DataBindingUtil.
     */
    @NonNull
    public static SpinnerFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
