/*
 * Hosts the registration form: it picks a phone or Facebook adapter from the requested contact
 * kind and shows it in a vertical list. The kind and the result callback come in through static
 * fields set by newInstance, and the kind is also saved in the fragment arguments. The callback
 * has no such copy and is read from the static field when the adapter is built. The adapter is
 * made in onCreate, before the view exists, and attached in onCreateView.
 */
package app.register;

import app.databinding.RecordListBinding;
import app.model.ContactInfo;
import app.model.RegistrationActions;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.lang.ref.WeakReference;

import app.util.AnalyticsUtils;

public class RegistrationFragment extends BaseFragment implements FormAdapter.LoadingButtonListener {
    private static final String ARG_CONTACT_KIND = "contact_kind";
    private static ContactInfo.ContactKind sRegistrationType;
    private RecordListBinding binding;
    static RegistrationActions.Callback sRegistrationCallback;
    protected UltimateRecyclerView recyclerView;
    protected com.marshalchen.ultimaterecyclerview.UltimateViewAdapter adapter;

    /**
     * The callback and kind go into static fields, and the kind also goes into the arguments.
     * The last call wins, and a recreated fragment reads the kind from its arguments.
     */
    public static RegistrationFragment newInstance(RegistrationActions.Callback callback, ContactInfo.ContactKind contactKind) {
        RegistrationFragment.sRegistrationCallback = callback;
        sRegistrationType = contactKind;
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTACT_KIND, contactKind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static kind is only a fallback, used when the arguments are missing or hold no kind.
        ContactInfo.ContactKind kind = sRegistrationType;
        Bundle args = getArguments();
        if (args != null && args.getSerializable(ARG_CONTACT_KIND) != null) {
            kind = (ContactInfo.ContactKind) args.getSerializable(ARG_CONTACT_KIND);
        }

        // The kind must be set first, since switching on null throws
        // NullPointerException. Kinds other than PHONE and FACEBOOK leave adapter null.
        switch (kind) {
            case PHONE:
                // Both adapters get this fragment as their button listener and the static callback
                // as it stands at this moment.
                adapter = new PhoneRegistrationAdapter(new WeakReference<BaseFragment>(this), this, sRegistrationCallback);
                break;
            case FACEBOOK:
                adapter = new FacebookRegistrationAdapter(new WeakReference<BaseFragment>(this), this, sRegistrationCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_v2, container, false);
        binding.emptyText.setText(getString(R.string.register_empty_placeholder));
        binding.titleText.setVisibility(View.GONE);
        recyclerView = binding.recyclerView;
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        // If onCreate left adapter null, the list is given no adapter.
        recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is looked up in the remote parameter map under REGISTRATION2, and is
        // logged on every resume, not only the first.
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("REGISTRATION2"));
    }

    @Override
    public void onClick(LPLoadingButtonView button) {
    }
}
