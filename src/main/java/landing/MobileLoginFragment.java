/*
 * Hosts the two sign-up steps in a non-swipeable pager, both built for a phone contact with this
 * fragment as their listener. A finished step calls moveToStep, which turns the pager. After
 * registration, onRegistered copies the phone and the plain password from the registration
 * singleton into the customer and unverified account singletons, then opens the activation screen.
 */
package landing;

import account.RegistrationFlow;

import app.databinding.NonSwipeablePagerBinding;
import app.model.ContactInfo;
import app.model.RegistrationActions;
import app.nav.verify.ActivationFragment;
import app.nav.verify.SignUpFragment;
import app.register.RegistrationFragment;
import app.ui.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.register.Register;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomerCustomer;

/**
 * Sign-up with a mobile number: step 1 (mobile and password), step 2 (details and register),
 * then the activation code screen.
 */
public class MobileLoginFragment extends BaseFragment
        implements RegistrationFlow.FieldListener, RegistrationActions.Callback {

    private NonSwipeablePagerBinding binding;

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_view_pager, container, false);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible step resumed.
        binding.carouselPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is step 1; any other position, here only 1, is step 2.
                return position == 0
                        ? SignUpFragment.newInstance(MobileLoginFragment.this, ContactInfo.ContactKind.PHONE)
                        : RegistrationFragment.newInstance(MobileLoginFragment.this, ContactInfo.ContactKind.PHONE);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        return binding.getRoot();
    }

    /** Step {@code step} is done: show the next one. */
    @Override
    public void moveToStep(int step) {
        // Steps count from 0: finishing step 0 shows page 1. The pager clamps a page past the last
        // one to the last page.
        binding.carouselPager.setCurrentItem(step + 1);
    }

    /**
     * The details are registered: keep the contact and password for the activation step, which
     * logs in with them once the code is accepted.
     */
    @Override
    public void onRegistered(ContactInfo.ContactKind kind) {
        // Reads the customer that the registration step stored; its phone serves as both the
        // registered contact and the username.
        SelfRegistationCustomerCustomer customer = Register.getInstance().getRegistration().getCustomer();
        Customer.getInstance().setRegisteredContact(customer.getPhone());
        UnverifiedAccount.getInstance().setUsername(customer.getPhone());
        UnverifiedAccount.getInstance().setPassword(customer.getPlainPassword());
        navigateTo(new ActivationFragment());
    }
}
