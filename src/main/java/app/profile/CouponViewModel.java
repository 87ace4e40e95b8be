/*
 * Supplies the profile header's data-bound values and its coupon tap handler. The values are a
 * login flag, a formatted level label, the customer's full name and whether coupons are enabled in
 * client config. Each getter reads the customer and config singletons at call time, so the binding
 * sees the current state.
 */
package app.profile;

import app.ui.BaseFragment;
import app.util.RegistrationFields;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.config.ConfigManager;
import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;

public class CouponViewModel extends BaseObservable {
    /**
     * Held weakly, but every method dereferences it straight away, so the fragment must still be
     * alive when the binding calls in.
     */
    private WeakReference<BaseFragment> fragmentRef;

    public CouponViewModel(WeakReference<BaseFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    public boolean isLoggedIn() {
        return Customer.getInstance().isLogin(fragmentRef.get().getContext());
    }

    public String getLevelText() {
        if (isLoggedIn()) {
            // Fills the customer's level name into the user_level format string.
            return String.format(
                    fragmentRef.get().getString(R.string.user_level),
                    Customer.getInstance().getLevelName(fragmentRef.get().getContext()));
        } else {
            return "";
        }
    }

    public String getDisplayName() {
        if (!isLoggedIn()) {
            return "";
        } else {
            // First and last name joined by one space.
            return Customer.getInstance().getInfo().getFirstName() + " "
                    + Customer.getInstance().getInfo().getLastName();
        }
    }

    public void onCouponClick() {
        View rootView = fragmentRef.get().getActivity().findViewById(R.id.holder_view);
        fragmentRef.get().showBlurredCard(rootView, RegistrationFields.RedeemType.COUPON);
    }

    public boolean hasCouponFeature() {
        return ConfigManager.getInstance().getClientConfig().getRootConfig().getGeneral().isHasCouponFeature();
    }
}
