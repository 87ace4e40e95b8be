/*
 * Login screen fragment that builds a sign-up adapter in onCreate and attaches it to a vertical
 * recycler list in onCreateView, with a retry button in the list header. onCreate must run before
 * onCreateView, because the adapter it creates is what the list receives. The binding set in
 * onCreateView must exist before setupErrorView touches the header. Pressing retry goes through
 * handleClick, which wraps reload in trace enter and exit calls, and reload closes the fragment
 * with a result.
 */
package app.login;

import com.lanritro.loyalty.R;
import app.model.ContactInfo;
import app.databinding.UltimateListBinding;
import app.diag.TraceSection;
import app.customer.CustomerSyncManager;
import app.ui.AbstractLoginFragment;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.AccountDialogs;
import app.util.BiometricAuth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.base.LPLoadingButtonView;

public class RecyclerListFragment extends AbstractLoginFragment
    implements FormAdapter.LoadingButtonListener
{
    private UltimateListBinding binding;
    protected UltimateRecyclerView recyclerView;
    protected SignUpAdapter adapter;

    @Override
    public void onClick(LPLoadingButtonView loadingButton) {

    }

    /**
     * Static helper so the trace exit runs in finally even if reload throws, keeping enter and
     * exit calls paired.
     */
    private static void handleClick(RecyclerListFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.reload(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void reload(View view) {
        closeWithResult();
    }

    /**
     * Dereferences binding, so it may only be called after onCreateView has inflated the layout.
     */
    public void setupErrorView() {
        binding.headerBinding.footerText.setVisibility(View.VISIBLE);
        binding.headerBinding.footerText.setText(R.string.retry);

        binding.headerBinding.button.setVisibility(View.VISIBLE);
        binding.headerBinding.button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            RecyclerListFragment.handleClick(RecyclerListFragment.this, v);
          }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // sessionManager is inherited; it is created and initialised with this fragment before the
        // adapter is built.
        sessionManager = new CustomerSyncManager();
        sessionManager.init(getContext(), this);

        // The contact kind is fixed to phone and is captured by the inactive-account callback
        // below.
        ContactInfo.ContactKind kind = ContactInfo.ContactKind.PHONE;

        adapter = new SignUpAdapter(getContext(), this, getHostActivity(), new SignUpAdapter.SignUpListener() {
            @Override
            public void onSignUpSuccess(Boolean alreadyLinked) {
                    // Biometric login is switched on before the tabs refresh, so the refreshed
                    // tabs see it enabled.
                    BiometricAuth.setBiometricEnabled(getContext(), true);
                    refreshTabs();
            }

            @Override
            public void onAccountInactive(String number) {
              BaseFragment thisFragment = RecyclerListFragment.this;
                AccountDialogs.showInactiveAccountWarning(thisFragment, kind, number);
            }

            @Override
            public void onAlreadyLinked(String number) {

            }
        });

        adapter.setPasswordMode(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_detail_v1, container, false);

        // Runs only after inflate, since setupErrorView needs binding.
        setupErrorView();

        recyclerView = binding.recyclerView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        //Sets LayoutManager
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public boolean canGoBack() {
        return true;
    }
}
