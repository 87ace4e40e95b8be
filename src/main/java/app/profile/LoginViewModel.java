/*
 * Binds the empty-state view: it reports guest status as the inverse of the login check and sends
 * a login tap to the fragment's onboarding screen.
 */
package app.profile;

import app.ui.BaseFragment;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;

public class LoginViewModel extends BaseObservable {
    private WeakReference<BaseFragment> fragmentRef;

    public LoginViewModel(WeakReference<BaseFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    public boolean isGuest() {
        return !Customer.getInstance().isLogin(fragmentRef.get().getContext());
    }

    public void onLoginClicked() {
        fragmentRef.get().openOnBoarding();
    }
}
