/*
 * Adapts one LandingModel for data binding, turning its icon resource and style string into values
 * the button-bar layout can read.
 */
package app.landing;

import app.ui.BaseFragment;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.models.config.LandingModel;

import java.lang.ref.WeakReference;

public class LandingItemViewModel extends BaseObservable {
    private LandingModel model;
    private WeakReference<BaseFragment> fragmentRef;

    public LandingItemViewModel(WeakReference<BaseFragment> fragmentReff, LandingModel model) {
        this.fragmentRef = fragmentReff;
        this.model = model;
    }

    @DrawableRes
    public int getIconRes() {
        return model.getIcn();
    }

    /**
     * An icon id of 0 means no drawable, since 0 is never a valid Android resource id.
     */
    public boolean hasIcon() {
        return model.getIcn() != 0;
    }

    /**
     * Case is ignored, so "primary" also matches; any other style leaves both flags false.
     */
    public boolean isPrimary() {
        return model.getStyle().equalsIgnoreCase("PRIMARY");
    }

    public boolean isSecondary() {
        return model.getStyle().equalsIgnoreCase("SECONDARY");
    }

    public String getDisplayName() {
        return model.getNameInStringFormat();
    }
}
