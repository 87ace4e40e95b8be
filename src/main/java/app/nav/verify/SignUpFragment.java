/*
 * Hosts the first registration step as a list of form rows. newInstance stores the flow's field
 * listener and the contact kind in static fields, and also puts the kind in the arguments.
 * onCreate reads the kind back from the arguments and picks the password adapter for PHONE or the
 * mobile-only adapter for FACEBOOK. It also connects the adapter's callbacks to account warning
 * dialogs. onCreateView attaches that adapter to the recycler view, so onCreate must run first.
 */
package app.nav.verify;

import app.databinding.RecordListBinding;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.AccountDialogs;
import app.util.AnalyticsUtils;
import app.dialog.TipPopover;
import app.model.ContactInfo.ContactKind;
import account.RegistrationFlow.FieldListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.lang.ref.WeakReference;

public class SignUpFragment extends BaseFragment implements FormAdapter.LoadingButtonListener {
  /**
   * Static, so every instance shares it and the latest newInstance call replaces it; it is not in
   * the arguments, so it is never restored from them.
   */
  static FieldListener listener;
  protected SignUpAdapter                        adapter;
  private RecordListBinding binding;
  protected UltimateRecyclerView recyclerView;
  /**
   * Also static; onCreate overwrites it from the arguments when they hold the key, so the
   * fragment's own arguments win over the last newInstance value.
   */
  private static ContactKind registrationType;
  private static final String ARG_REGISTRATION_TYPE = "registrationType";

  static ContactKind getRegistrationType() {
    return registrationType;
  }

  public static SignUpFragment newInstance(FieldListener field, ContactKind type) {
    listener = field;
    registrationType = type;
    SignUpFragment fragment = new SignUpFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_REGISTRATION_TYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public boolean canGoBack() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null && args.containsKey(ARG_REGISTRATION_TYPE)) {
      registrationType = (ContactKind) args.getSerializable(ARG_REGISTRATION_TYPE);
    }
    switch (registrationType) {
      case PHONE:
        adapter = new SignUpPasswordAdapter(getContext(), this);
        break;
      case FACEBOOK:
        adapter = new SignUpFacebookAdapter(getContext(), this);
        break;
      default:
        break;
    }

    // The phone option is switched on for either adapter.
    adapter.setPhoneOption(true);

    final SignUpFragment fragment = this;
    SignUpAdapter.SignUpCallback signUpListener = new SignUpAdapter.SignUpCallback() {
      @Override
      public void onInactiveAccount(String phoneNumber) {
        // Passes the current registration kind along with the phone number to the inactive-account
        // warning.
        AccountDialogs.showInactiveAccountWarning(fragment, getRegistrationType(), phoneNumber);
      }

      @Override
      public void onActiveAccount(String phoneNumber) {
        AccountDialogs.showAlreadyRegisteredWarning(fragment, phoneNumber);
      }

      @Override
      public void onAccountDeleted() {
        // The context is read when the callback fires, not when the callback is created.
        Context context = requireContext();
        TipPopover.newWithMessage(new WeakReference<>(context), context.getString(R.string.account_delete))
                .show();
      }
    };
    // The static listener is passed here, so the adapter gets whichever listener newInstance set
    // last.
    adapter.setListeners(listener, signUpListener);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_v2, container, false);
    // The empty-state text is set to the mobile-not-found message, and the title is cleared and
    // hidden.
    binding.emptyText.setText(getString(R.string.mobile_not_found_3_times));
    binding.titleText.setText("");
    binding.titleText.setVisibility(View.GONE);
    this.recyclerView = binding.recyclerView;
    LinearLayoutManager lm = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(lm);
    recyclerView.setAdapter(adapter);
    return binding.getRoot();
  }

  /**
   * Submission is handled by the adapter's onLoadingClick, so this does nothing.
   */
  @Override
  public void onClick(LPLoadingButtonView button) {
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logs the screen under the name mapped to REGISTRATION1 in the remote parameters.
    AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("REGISTRATION1"));
  }
}
