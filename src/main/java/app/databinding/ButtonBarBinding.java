/*
 * Holds the two buttons of a button bar as public final fields, each set once by the constructor.
 * It also holds a protected LandingItemViewModel slot. The class binds nothing itself: a concrete
 * subclass supplies the views and implements setAction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontButton;

import app.landing.LandingItemViewModel;

/**
 * Binding for a two-button bar bound to a {@link LandingItemViewModel}.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
    
    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LPFontButton firstButton, LPFontButton secondButton) { super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

public final LPFontButton firstButton;
public final LPFontButton secondButton;
protected LandingItemViewModel mAction;

    public abstract void setAction(LandingItemViewModel action);
}
