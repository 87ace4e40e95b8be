/*
 * Shows the customer's phone number with four digits masked above a verification list, and stores
 * the biometric setting when the flow completes. onCreateView inflates the layout, sets up the
 * header, masks the phone number and builds a new PhoneVerificationAdapter each time the view is
 * created. When the adapter calls onClick, the biometric flag is set from skipVerification and the
 * screen closes with a result.
 */
package app.account;

import app.databinding.FragmentPhoneVerificationBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;

import java.lang.ref.WeakReference;

import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.diag.TraceSection;
import app.util.BiometricAuth;

public class PhoneVerificationFragment extends BaseFragment implements FormAdapter.LoadingButtonListener {
    protected UltimateRecyclerView recyclerView;
    private PhoneVerificationAdapter adapter;

    private FragmentPhoneVerificationBinding binding;
    private boolean skipVerification;

    public PhoneVerificationFragment() {
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onClick(LPLoadingButtonView buttonView) {
        // Stores skipVerification as the biometric flag. It is false unless setSkipVerification
        // was called before the click.
        BiometricAuth.setBiometricEnabled(getContext(), skipVerification);
        closeWithResult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131492969, container, false);

        setupActionButton();

        showMaskedPhone();

        // Created in onCreateView rather than onCreate, so a rebuilt view gets a fresh adapter.
        adapter = new PhoneVerificationAdapter(new WeakReference<>(getContext()), this);

        recyclerView = binding.recyclerView;

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    public void setSkipVerification(boolean skipVerification) {
        this.skipVerification = skipVerification;
    }

    public void setupActionButton() {
        binding.headerBinding.titleText.setVisibility(View.VISIBLE);
        binding.headerBinding.titleText.setText(2131755113);
        binding.headerBinding.leftIcon.setVisibility(View.VISIBLE);
        binding.headerBinding.leftIcon.setOnClickListener(view -> onHeaderClick(this, view));
    }

    /**
     * Masks the four digits after a known country code. For "+85291234567", the characters at
     * indices 4 to 7 ("9123") become " ****", giving "+852 ****4567". For "+8613812345678",
     * indices 3 to 6 ("1381") give "+86 ****2345678". The +852 check runs first, String.replace
     * swaps every occurrence of those four digits, and numbers with neither code are shown
     * unchanged.
     */
    public void showMaskedPhone() {
        String phone = Customer.getInstance().getStatus().getPhone();

        final String CHINA_PREFIX = "+86";
        final String HONGKONG_PREFIX = "+852";

        String prefer = "";

        if (phone.contains(HONGKONG_PREFIX))
            prefer = phone.substring(4, 8);
        else if (phone.contains(CHINA_PREFIX))
            prefer = phone.substring(3, 7);

        // Only mask when a known prefix was found
        if (!prefer.isEmpty())
            phone = phone.replace(prefer, " ****");

        binding.phoneText.setText(phone);
    }

    // Wraps the header click in a trace section
    private static void onHeaderClick(PhoneVerificationFragment fragment, View view) {
        // The try/finally makes onClickExit run even if closing throws.
        TraceSection.onClickEnter(view);
        try {
            fragment.onViewClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onViewClicked(View view) {
        closeWithResult();
    }
}
