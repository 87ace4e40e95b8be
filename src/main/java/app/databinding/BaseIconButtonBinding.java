/*
 * Abstract holder for a button with a left and a right icon, plus the view model that subclasses
 * bind; the views are set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

import app.binding.ImageBindingAdapter;

public abstract class BaseIconButtonBinding extends ViewDataBinding {
    public final LPFontButton actionButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Assigned by subclasses; ButtonActionBinding reads it for clicks and bindings.
     */
    protected ImageBindingAdapter mViewModel;

    protected BaseIconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon2, ImageView rightIcon2, LPFontButton actionButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon2;
        this.rightIcon = rightIcon2;
        this.actionButton = actionButton2;
    }
}
