/*
 * Base type for a binding that exposes a loading button and a tick button as public final views
 * and holds one RedeemPresenter in a protected field. Subclasses receive the two views through the
 * constructor and implement setItem to store the presenter and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.redeem.ui.RedeemPresenter;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.base.LPTickButtonView;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final LPLoadingButtonView loadingButton;
    @NonNull
    public final LPTickButtonView tickButton;


    /**
     * Null until a subclass's setItem stores a presenter here.
     */
    protected RedeemPresenter item;

    protected ButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LPLoadingButtonView loadingButton
        , LPTickButtonView tickButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingButton = loadingButton;
        this.tickButton = tickButton;
    }

    public abstract void setItem(@Nullable RedeemPresenter item);

}
