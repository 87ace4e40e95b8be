/*
 * Abstract base that keeps the icon, actionButton and container views passed in by a subclass,
 * plus the item field, and forwards localFieldCount to ViewDataBinding. Subclasses implement
 * setViewModel to store and observe the item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;
import app.profile.LoginViewModel;

public abstract class ButtonCardBindingBase extends ViewDataBinding {
    /**
     * Holds the model passed to setViewModel, for subclasses to read when binding.
     */
    protected LoginViewModel item;

    public final ImageView icon;

    public final LPFontButton actionButton;

    public final ConstraintLayout container;

    protected ButtonCardBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView icon, LPFontButton actionButton, ConstraintLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setViewModel(LoginViewModel reward);
}
