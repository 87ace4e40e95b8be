/*
 * Declares a button, an included divider-row binding and their ConstraintLayout container, with a
 * bindable LoginViewModel slot that subclasses implement setItem to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

import app.login.LoginViewModel;

public abstract class FooterButtonBinding extends ViewDataBinding {

    @NonNull
    public final LPFontButton button;

    @NonNull
    public final DividerRowBinding divider;

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    protected LoginViewModel item;

    /**
     * divider is a nested binding rather than a View; callers reach its view through
     * divider.getRoot().
     */
    protected FooterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, LPFontButton button, DividerRowBinding divider, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.divider = divider;
        this.container = container;
    }

    public abstract void setItem(@Nullable LoginViewModel item);
}
