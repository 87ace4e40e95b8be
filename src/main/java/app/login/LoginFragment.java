/*
 * Runs the login screen: onCreateView binds the form list from SignUpAdapter, a view model and a
 * Facebook helper, and may open the fingerprint prompt at once. Password results come back through
 * SignUpListener callbacks, and a successful sign-in either goes home or offers fingerprint
 * enrollment. A fingerprint match replays the stored username and password against refreshJwt.
 * fingerprintPending links the two paths: a rejected stored login sets it, so the next password
 * login offers enrollment again. Going home registers the push token and calls
 * refreshTabsNoPoints.
 */
package app.login;

import retrofit2.Response;

import app.databinding.ListBindingBase;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.forgotpassword.ForgotPasswordActivity;
import com.lanritro.loyalty.models.FacebookAccessToken;
import com.lanritro.loyalty.models.config.ConfigManager;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;

import java.lang.ref.WeakReference;

import me.aflak.libraries.callback.FingerprintDialogCallback;

import okhttp3.ResponseBody;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import androidx.core.content.ContextCompat;
import app.model.ContactInfo;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import app.diag.TraceSection;
import app.facebook.LoginHelper;
import app.ui.AbstractLoginFragment;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.AccountDialogs;
import app.util.AnalyticsUtils;
import app.util.BiometricAuth;
import app.util.PushNotifier;
import app.util.RegistrationFields;
import app.util.SessionManager;
import app.util.ViewHelpers;
import app.tracking2.Tracker;

/**
 * Login screen handling password, fingerprint and Facebook sign in
 */

public class LoginFragment extends AbstractLoginFragment implements SignUpAdapter.SignUpListener,
  FormAdapter.LoadingButtonListener, LoginViewModel.Navigator, LoginHelper.Callback {
  private ListBindingBase binding;
  protected SignUpAdapter adapter;
  protected UltimateRecyclerView recyclerView;

  private LoginViewModel viewModel;
  private LoginHelper loginHelper;
  /**
   * Set when a stored-credential login is rejected, so onSignUpSuccess offers enrollment even if
   * the username did not change; starts false.
   */
  private boolean fingerprintPending = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter is created once per fragment instance and reattached to the new recycler each
    // time onCreateView rebuilds the view.
    adapter = new SignUpAdapter(getContext(), this, getHostActivity(), this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
      ) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
    // Both helpers get weak references to this fragment, so they do not keep it alive, and this
    // fragment is also their navigator or callback.
    viewModel = new LoginViewModel(new WeakReference<BaseFragment>(this), this);
    loginHelper = new LoginHelper(new WeakReference<BaseFragment>(this), this);

    binding.setModel(viewModel);
    binding.headerView.setItem(viewModel);
    binding.emptyView.setViewModel(viewModel);
    bindButtons();
    ViewHelpers.setTermsText(binding.subtitleText, getContext(), getHostActivity());
    recyclerView = binding.recyclerView;
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // The prompt opens automatically only when biometrics were enabled earlier and the device
    // supports them; passing false means a cancel here shows no tip and stays on this screen.
    if (BiometricAuth.isBiometricEnabled(getContext()) && BiometricAuth.isBiometricAvailable(getContext())) {
      showFingerprintDialog(false);
    }
    Tracker.getInstance(binding.getRoot().getContext()).trackScreenView("login");
    return binding.getRoot();
  }

  /**
   * Sends the saved username and password to refreshJwt. A bad request disables biometrics, sets
   * fingerprintPending and shows the password-changed dialog. A success saves the returned token
   * and goes home.
   */
  private void loginWithStoredCredentials() {
    JSONWebToken credentials = new JSONWebToken();
    credentials.setUsername(BiometricAuth.getEncryptedUsername(getContext()));
    credentials.setPassword(BiometricAuth.getEncryptedPassword(getContext()));

    LoyaltyApiClient.create(new WeakReference<Context>(getContext()), RegistrationFields.ConnectorType.CONNECTOR)
      .refreshJwt(credentials)
      .enqueue(new ApiCallback<ResponseBody>(getContext()) {
        @Override
        public void handleBadRequest(Response<ResponseBody> response) {
          // The stored pair failed, so biometric login stays off until a password login passes
          // through onSignUpSuccess, which then sees fingerprintPending and offers enrollment.
          BiometricAuth.setBiometricEnabled(getContext(), false);
          fingerprintPending = true;
          BiometricAuth.showPasswordChangedDialog(new WeakReference<>(getContext()));
        }

        @Override
        public void handleSuccessResponse(ApiResponse response) {
          SessionManager.saveTokenFromJson(response.toString(), getContext());
          navigateHome();
        }

        // No progress indicator is shown for this request, so there is nothing to hide.
        @Override
        public void hideProgress() {
          // empty
        }
      });
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("LOGIN"));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded only when the helper has a handler registered.
    if (loginHelper.getResultHandler() != null) {
      loginHelper.getResultHandler().onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public boolean canGoBack() {
    return true;
  }

  @Override
  public void onDismiss() {
    // empty
  }

  /**
   * The close button runs onSignInClick and the link text runs onForgotClick; both static helpers
   * wrap the real call in trace enter and exit.
   */
  public void bindButtons() {
    LoginFragment self = this;
    binding.toolbarInclude.closeButton.setVisibility(View.VISIBLE);
    // self is captured so that the static helper receives this fragment explicitly.
    binding.toolbarInclude.closeButton.setOnClickListener(v -> onSignInClick(self, v));
    binding.toolbarInclude.titleText.setVisibility(View.VISIBLE);
    binding.toolbarInclude.titleText.setText(getString(R.string.login_signin_button));
    binding.toolbarInclude.linkText.setVisibility(View.VISIBLE);
    binding.toolbarInclude.linkText.setText(R.string.forgot_password_link);
    binding.toolbarInclude.linkText.setOnClickListener(v -> onForgotClick(self, v));
  }

  @Override
  public void onClick(LPLoadingButtonView button) {
    // empty
  }

  @Override
  public void navigateHome() {
    PushNotifier.registerPushToken(getContext());
    refreshTabsNoPoints();
  }

  @Override
  public void onFacebookSignUp(FacebookAccessToken credentials) {
    loginHelper.handleFacebookSignUp(credentials);
  }

  @Override
  public void onFacebookLinked(FacebookAccessToken credentials) {
    refreshTabsNoPoints();
  }

  @Override
  public void onFacebookLogin(FacebookAccessToken token) {
    loginHelper.handleFacebookLogin(token);
  }

  @Override
  public void onAccountInactive(String username) {
    ConfigManager.getInstance().getClientConfig().getRootConfig().getGeneral();
    // Shows the inactive-account warning for the typed username, with phone as the contact kind.
    AccountDialogs.showInactiveAccountWarning(this, ContactInfo.ContactKind.PHONE, username);
  }

  /**
   * Called when the account is already linked with Facebook.
   *
   * @param username
   *      the entered username
   */
  @Override
  public void onAlreadyLinked(String username) {
    // The username fills the placeholder in the localized dialog text.
    String message = String.format(getString(R.string.facebook_login_dialogTextSuccess), username);

    MessageDialog.ButtonListener listener = new MessageDialog.ButtonListener() {
      @Override
      public void onPositive() {
        // Confirming restarts the helper flow; the other two buttons close the dialog without
        // acting.
        loginHelper.restart();
      }

      @Override
      public void onNegative() {
        // NOP
      }

      @Override
      public void onNeutral() {
        // NOP
      }
    };

    loginHelper.showDialog(message, listener);
  }

  @Override
  public void onSkipped() {
    loginHelper.restart();
  }

  @Override
  public void onSignUpSuccess(Boolean hasUsernameChanged) {
    // Goes home directly unless the username changed on a biometric-capable device or a stored
    // login was rejected earlier. For example, the same username with fingerprintPending false
    // goes home, while a changed username with a sensor present opens the enrollment prompt.
    if (!(hasUsernameChanged && BiometricAuth.isBiometricAvailable(getContext())) && !fingerprintPending) {
      navigateHome();
    } else {
      requestFingerprintLogin();
    }
  }

  /**
   * The finally block keeps onClickEnter and onClickExit paired even if signIn throws.
   */
  private static void onSignInClick(LoginFragment _activity, View view) {
    TraceSection.onClickEnter(view);
    try {
      _activity.signIn(view);
    } finally {
      TraceSection.onClickExit();
    }
  }

  /**
   * Signing in from the close button only finishes this screen through closeWithResult.
   */
  private void signIn(View view) {
    closeWithResult();
  }

  private static void onForgotClick(LoginFragment _activity, View view) {
    TraceSection.onClickEnter(view);
    try {
      _activity.openForgotPassword(view);
    } finally {
      TraceSection.onClickExit();
    }
  }

  private void openForgotPassword(View view) {
    Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
    // Starts the forgot-password screen with request code 0 and a scene transition; its result
    // arrives in onActivityResult.
    startActivityForResult(intent, 0, ActivityOptions.makeSceneTransitionAnimation(getHostActivity()).toBundle());
  }

  /**
   * Asks whether to enable fingerprint login. Confirming requests USE_FINGERPRINT with code 4 if
   * it is denied, or otherwise opens the prompt with a cancel tip. Declining overwrites the stored
   * username and password with empty strings and goes home.
   */
  private void requestFingerprintLogin() {
    LoginFragment loginFragment = this;
    MessageDialog.ButtonListener listener = new MessageDialog.ButtonListener() {
      @Override
      public void onNeutral() {

      }

      @Override
      public void onPositive() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_DENIED) {
          // On this branch no prompt is opened; only the permission request is made.
          loginFragment.requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT}, 4);
        } else {
          showFingerprintDialog(true);
        }
      }

      @Override
      public void onNegative() {
        BiometricAuth.saveEncryptedUsername("", getContext());
        BiometricAuth.saveEncryptedPassword("", getContext());
        navigateHome();
      }
    };
    BiometricAuth.showBiometricLoginDialog(getContext(), listener);
  }

  /**
   * With showCancelMessage true, a cancel shows a tip and then goes home; with false, a cancel
   * does nothing and the user stays on the login screen. A match enables biometrics and replays
   * the stored credentials.
   */
  private void showFingerprintDialog(boolean showCancelMessage) {
    FingerprintDialogCallback callback = new FingerprintDialogCallback() {
      @Override
      public void onAuthenticationSucceeded() {
        // Biometrics are enabled before the request, so a rejected stored login turns them back
        // off in handleBadRequest.
        BiometricAuth.setBiometricEnabled(getContext(), true);
        loginWithStoredCredentials();
      }

      @Override
      public void onAuthenticationCancel() {
        if (showCancelMessage) {
          TipPopover.newWithMessage(new WeakReference<>(getContext()),
            getString(R.string.signup_dialog_fingerprint_message_canceled)
          ).show();
          navigateHome();
        }
      }
    };
    BiometricAuth.showFingerprintDialog(this, callback);
  }
}
