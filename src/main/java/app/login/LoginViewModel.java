/*
 * Backs the login layout bindings. The fingerprint entry point checks device support, enrollment
 * and permission before showing the prompt. A match either logs in with the stored credentials or,
 * when biometrics are not yet enabled, records the opt-in on UnverifiedAccount and opens
 * RecyclerListFragment. It holds only weak references to the fragment and its context, and reports
 * outcomes through Navigator, which LoginFragment implements.
 */
package app.login;

import retrofit2.Response;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;

import java.lang.ref.WeakReference;

import me.aflak.libraries.callback.FingerprintDialogCallback;

import okhttp3.ResponseBody;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import androidx.core.content.ContextCompat;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.ui.BaseFragment;
import app.util.BiometricAuth;
import app.util.RegistrationFields;
import app.util.SessionManager;

/**
 * ViewModel for the LoginFragment
 */
public class LoginViewModel extends BaseObservable {
  private Navigator navigator;
  private String message = "";
  private WeakReference<Context> contextRef;
  private WeakReference<BaseFragment> activityRef;

  public LoginViewModel(WeakReference<BaseFragment> activityRef, LoginViewModel.Navigator navigator) {
    this.activityRef = activityRef;
    // The context is read from the fragment once, here, so activityRef must point to a live
    // fragment at construction.
    this.contextRef = new WeakReference<>(activityRef.get().getContext());
    this.navigator = navigator;
  }

  /**
   * Uses the same refresh call as the fragment's own version, but a bad request here only shows
   * the password-changed dialog and leaves biometrics enabled.
   */
  private void loginWithStoredCredentials() {
    JSONWebToken credentials = new JSONWebToken();
    credentials.setUsername(BiometricAuth.getEncryptedUsername(contextRef.get()));
    credentials.setPassword(BiometricAuth.getEncryptedPassword(contextRef.get()));

    LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
        .refreshJwt(credentials)
        .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
          @Override
          public void handleBadRequest(Response<ResponseBody> response) {
            BiometricAuth.showPasswordChangedDialog(contextRef);
          }

          @Override
          public void handleSuccessResponse(ApiResponse response) {
            SessionManager.saveTokenFromJson(response.toString(), contextRef.get());
            navigator.navigateHome();
          }

          @Override
          public void hideProgress() {
          }
        });
  }

  /**
   * Handles three cases: no usable biometrics shows the device settings dialog, biometrics enabled
   * goes straight to the prompt, and otherwise an opt-in dialog asks first.
   */
  public void onFingerprintClick() {
    if (!BiometricAuth.isBiometricAvailable(contextRef.get())) {
      BiometricAuth.showDeviceSettingsDialog(activityRef);
    } else {
      if (BiometricAuth.isBiometricEnabled(contextRef.get())) {
        showFingerprintDialog();
      } else {
        MessageDialog.ButtonListener listener = new MessageDialog.ButtonListener() {
          @Override
          public void onPositive() {
            // When permission is denied it requests USE_FINGERPRINT with code 4 and returns, so no
            // prompt is shown in this pass.
            if (ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_DENIED) {
              activityRef.get().requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT}, 4);
              return;
            }
            showFingerprintDialog();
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
        BiometricAuth.showBiometricLoginDialog(contextRef.get(), listener);
      }
    }
  }

  private void showFingerprintDialog() {
    FingerprintDialogCallback callback = new FingerprintDialogCallback() {
      @Override
      public void onAuthenticationSucceeded() {
        // If biometrics are enabled, the stored credentials are replayed; if not, the opt-in flag
        // on UnverifiedAccount goes with the user to RecyclerListFragment.
        if (BiometricAuth.isBiometricEnabled(contextRef.get())) {
          loginWithStoredCredentials();
        } else {
          UnverifiedAccount.getInstance().setEnableBiometric(true);
          activityRef.get().navigateTo(new RecyclerListFragment());
        }
      }

      @Override
      public void onAuthenticationCancel() {
        // NOP
      }
    };

    BiometricAuth.showFingerprintDialog(activityRef.get(), callback);
  }

  public void onSkip() {
    navigator.onSkipped();
  }

  /**
   * Check whether a fingerprint scanner is available on the device
   * @return boolean
   */
  public boolean isFingerprintAvailable() {
    // getSystemService can return null when the service is absent, hence the null check before
    // isHardwareDetected.
    FingerprintManager mgr = (FingerprintManager) contextRef.get().getSystemService(Context.FINGERPRINT_SERVICE);
    return mgr != null && mgr.isHardwareDetected();
  }

  /**
   * message starts as an empty string and nothing here assigns it again.
   */
  public String getMessage() {
    return message;
  }

  /**
   * Callback for navigator state
   */
  public interface Navigator {
    /**
     * Called when the login flow ends
     */
    public void navigateHome();

    /**
     * Called from {@link LoginViewModel#onSkip()}
     */
    public void onSkipped();
  }
}
