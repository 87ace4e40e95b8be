/*
 * Shows the account settings list, built from a fixed order of MyAccountModel types, and reacts to
 * its rows. onCreateView always removes the chat row and removes the biometric row when no
 * fingerprint hardware is found. It then creates the AccountAdapter, which feeds switch changes
 * back through AccountCallbacks. Biometric login and Facebook login exclude each other: each
 * toggle checks the other first and shows a warning instead. Logout and account deletion both end
 * by clearing the customer, session, household and push state. Many dialog and network outcomes
 * call notifyDataSetChanged so that the switches rebind to the stored state.
 */
package account;

import app.account.SetPasswordFragment;
import app.account.ResetPasswordFragment;
import app.account.PhoneVerificationFragment;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.list.BaseListFragment;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.BiometricAuth;
import app.util.PushNotifier;
import app.util.RegistrationFields;
import app.util.SessionManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.FacebookAccessToken;
import com.lanritro.loyalty.models.config.list.AbstractListModel;
import com.lanritro.loyalty.models.config.list.MyAccountModel;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import me.aflak.libraries.callback.FingerprintDialogCallback;

import okhttp3.ResponseBody;

import facebook.FacebookPresenter;
import androidx.core.content.ContextCompat;

public class AccountFragment extends BaseListFragment implements AccountCallbacks, FacebookPresenter.Callback {

    private FacebookPresenter presenter;
    /**
     * initModels adds one model per entry in this order. A row's index in models therefore follows
     * this order once the rows removed in onCreateView are taken out.
     */
    private static final MyAccountModel.MyAccountModelType[] accountItemTypes = {
            MyAccountModel.MyAccountModelType.CHAT_WITH_MERCHANT,
            MyAccountModel.MyAccountModelType.MY_PRODUCT_REVIEW,
            MyAccountModel.MyAccountModelType.ADDRESS_BOOK,
            MyAccountModel.MyAccountModelType.EDIT_PROFILE,
            MyAccountModel.MyAccountModelType.BIOMETRIC,
            MyAccountModel.MyAccountModelType.RESET_PASSWORD,
            MyAccountModel.MyAccountModelType.REFER_FRIEND,
            MyAccountModel.MyAccountModelType.DIRECT_MARKETING,
            MyAccountModel.MyAccountModelType.LOGOUT,
            MyAccountModel.MyAccountModelType.EMPTY,
            MyAccountModel.MyAccountModelType.DELETE_ACCOUNT
    };

    @Override
    protected String getModelTitle(int position) {
        // Every position gets the same title.
        return getString(R.string.text_profile);
    }

    @Override
    protected void initModels() {
        models = new ArrayList<>();
        // Each model holds only a weak reference to the context.
        for (MyAccountModel.MyAccountModelType type : accountItemTypes)
            models.add(new MyAccountModel(new WeakReference<>(getContext()), type));
    }

    @Override
    public void linkFacebookAccount(FacebookAccessToken token) {
        LoyaltyApiClient api = LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR);
        // Sends the Facebook access token to the session helper. On success the customer's info
        // and status are both marked as linked, and hideProgress refreshes the list so the
        // FACEBOOK switch rebinds.
        api.getSessionHelper().bindFacebook(token.getAccessToken()).enqueue(new ApiCallback<ResponseBody>(getContext()) {
            @Override
            public void hideProgress() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleSuccessResponse(ApiResponse apiResponse) {
                Customer.getInstance().getInfo().setLinkedWithFacebook(true);
                Customer.getInstance().getStatus().setLinkedWithFacebook(true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created first because onActivityResult, onDestroyView and
        // startFacebookLogin all use it. The fragment is passed both as a weak reference and as
        // the callback.
        presenter = new FacebookPresenter(new WeakReference<>(this), this);

        // Rows are pruned before the adapter is built, so the adapter and onItemClick both see the
        // same shortened list.
        removeChatWithMerchantItem();

        if (!BiometricAuth.isFingerprintHardwareDetected(getContext())) {
            removeBiometricItem();
        }

        // The fragment is passed twice, as the list fragment and as the AccountCallbacks that
        // receives switch changes.
        adapter = new AccountAdapter(models, this, this);
        Tracker.getInstance(getContext()).trackScreenView("my-account");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The title is set after super.onCreateView returns, once the view it builds exists.
        binding.headerBinding.titleText.setText(R.string.app_profile_account);
        return view;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsUtils.logScreen(getActivity(), AnalyticsUtils.remoteParams.get("ACCOUNT"));

        // Rebinding on resume lets the switches show settings changed while another screen was in
        // front, such as the verification screen opened after a fingerprint prompt.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Presenter tracking is stopped before the base class tears the view down.
        presenter.stopTracking();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Activity results are forwarded to the Facebook callback manager. Any exception is
            // printed and swallowed, so a failed result does not crash the screen.
            presenter.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startFacebookLogin() {
        presenter.startLogin();
    }

    @Override
    public void onFacebookTokenRefreshed(FacebookAccessToken token) {

    }

    @Override
    public void onFacebookUnlinked(FacebookAccessToken token) {

    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // position is used as a direct index into models, the pruned list, and the cast relies on
        // initModels having filled it only with MyAccountModel.
        MyAccountModel model = (MyAccountModel) models.get(position);

        Tracker tracker = Tracker.getInstance(getContext());

        // Only these five types log a screen view. Every other type does nothing here beyond
        // super.onItemClick.
        switch (model.getModelType()) {

            case MY_PRODUCT_REVIEW:
                tracker.trackScreenView("my-product-reviews");
                break;

            case ADDRESS_BOOK:
                tracker.trackScreenView("delivery-address");
                break;

            case EDIT_PROFILE:
                tracker.trackScreenView("update-personal-details");
                break;

            case RESET_PASSWORD:
                tracker.trackScreenView("change-passwords");
                break;

            case DIRECT_MARKETING:
                tracker.trackScreenView("direct-marketing");
                break;
        }
    }

    @Override
    public void onActionSelected(String actionName) {
        // Action names are compared ignoring case, and any name not listed is ignored.
        if (actionName.equalsIgnoreCase("LogoutDialog")) {
            showLogoutDialog();
        }
        else if (actionName.equalsIgnoreCase("DeleteAccountDialog")) {
            confirmDeleteAccount();
        }
        else if (actionName.equalsIgnoreCase("ReferAFriend")) {
            shareApp();
        }
        else if (actionName.equalsIgnoreCase("ResetPassword")) {
            resetPassword();
        }
    }

    private void removeChatWithMerchantItem() {
        for (AbstractListModel model: models) {
            // Only the first match is removed. The break right after the remove stops the for-each
            // before its iterator moves on over the changed list.
            if (model.getScreenKey().equalsIgnoreCase("CHATWITHMERCHANT")) {
                models.remove(model);
                break;
            }
        }
    }

    private void removeBiometricItem() {
        // Go through the list and remove biometric item
        Iterator<AbstractListModel> itr = models.iterator();
        while (itr.hasNext()) {
            AbstractListModel model = itr.next();
            if (model.getScreenKey().equalsIgnoreCase("BIOMETRIC")) {
                // The removal goes through the list rather than the iterator, which is why the
                // loop breaks at once. Only the first BIOMETRIC row is removed.
                models.remove(model);
                break;
            }
        }
    }

    // Share our app with a friend.
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The app name fills the format argument of refer_friend_body. The chooser below gets an
        // empty title.
        String shareBody = String.format(this.getString(R.string.refer_friend_body), this.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    public void confirmDeleteAccount() {
        // The account is deleted only on the positive button; neutral and negative do nothing.
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.DELETE_ACCOUNT, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() { }

            @Override
            public void onPositive() {
                deleteAccount();
            }

            @Override
            public void onNegative() { }
        });

        dialog.showTwoButtons();
    }

    private void deleteAccount() {
        // The callback and the cleanup use the application context, not the fragment's own.
        Context context = requireContext().getApplicationContext();

        ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(context) {
            @Override
            public void hideProgress() {

            }

            @Override
            public void showServerError() {

            }

            @Override
            public void handleSuccessResponse(ApiResponse apiResponse) {
                // Runs the same cleanup sequence as logout, then shows the success dialog.
                Customer.logout(AccountFragment.this.getContext());
                SessionManager.clearSession(context);
                Household.getInstance().clear();

                PushNotifier.cancelAllNotifications(context);
                PushNotifier.deregisterPushToken(context);
                showDeleteAccountSuccess();
            }
        };

        // Call api here
        LoyaltyApiClient api = LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR);
        api.getAppConfig().enqueue(callback);
    }

    public void showDeleteAccountSuccess() {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.DELETE_ACCOUNT_SUCCESS, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() {
                goToTabs();
            }

            @Override
            public void onPositive() {
                goToTabs();
            }

            @Override
            public void onNegative() {
                goToTabs();
            }
        });

        dialog.showOneButton();
    }

    public void showLogoutDialog() {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.LOGOUT_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() { }

            @Override
            public void onPositive() {
                // Clears the customer, session, household and push state in the same order as
                // after account deletion, then goes to the tabs.
                Context ctx = getContext();
                Customer.logout(getContext());
                SessionManager.clearSession(ctx);
                Household.getInstance().clear();

                PushNotifier.cancelAllNotifications(ctx.getApplicationContext());
                PushNotifier.deregisterPushToken(ctx);
                goToTabs();
            }

            @Override
            public void onNegative() { }
        });

        dialog.showTwoButtons();
    }

    @Override
    public void onBiometricClick() {
        // Checks run in order: availability, then social login, then the toggle. The early returns
        // refresh the list so the switch is redrawn from the unchanged setting. For example, with
        // biometrics available, no social login and biometrics enabled, the tap leads to
        // disableBiometric.
        if (!BiometricAuth.isBiometricAvailable(getContext())) {
            BiometricAuth.showDeviceSettingsDialog(new WeakReference<BaseFragment>(this));
            adapter.notifyDataSetChanged();
            return;
        }
        if (Customer.getInstance().isSocialLogin()) {
            showFingerprintWarning();
            adapter.notifyDataSetChanged();
            return;
        }

        if (BiometricAuth.isBiometricEnabled(getContext())) {
            disableBiometric();
        } else {
            enableBiometric();
        }
    }

    private void disableBiometric() {
        // disable fingerprint confirmation
        Boolean enabled = false;
        // The flag passed on reaches PhoneVerificationFragment.setSkipVerification as false once
        // the fingerprint succeeds.
        AccountFragment fragment = this;

        BiometricAuth.showDisableBiometricDialog(getContext(),
            new MessageDialog.ButtonListener() {
                @Override
                public void onNeutral() {

                }

                @Override
                public void onPositive() {
                    showFingerprintPrompt(fragment, enabled);
                }

                @Override
                public void onNegative() {
                    // Declining refreshes the list so the switch goes back to its stored state.
                    adapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    public void onFacebookClick() {
        // Biometric login takes precedence. If it is enabled, a warning is shown; otherwise a
        // social login leads to the unlink dialog, and in any other case Facebook login starts.
        if (BiometricAuth.isBiometricEnabled(getContext())) {// Show a dialog
            showFacebookWarning();
            adapter.notifyDataSetChanged();
            return;
        }

        if (Customer.getInstance().isSocialLogin()) {
            // Show a dialog with option to unlink the social account
            showUnlinkFacebookDialog();
            // The list is not refreshed here; the unlink dialog's negative button refreshes it.
            return;
        }

        // start facebook login
        startFacebookLogin();
    }

    private void showUnlinkFacebookDialog() {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.UNLINK_FACEBOOK_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() { }

            @Override
            public void onPositive() {
                // Confirming the unlink opens SetPasswordFragment.
                navigateTo(new SetPasswordFragment());
            }

            @Override
            public void onNegative() {
                adapter.notifyDataSetChanged();
            }
        });

        dialog.showTwoButtons();
    }

    public void resetPassword() {
        // check if social login
        if (Customer.getInstance().isSocialLogin()) {
            MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                    MessageDialog.DialogType.CHANGE_PASSWORD_DIALOG, new MessageDialog.ButtonListener() {
                @Override
                public void onNeutral() { }

                @Override
                public void onPositive() { }

                @Override
                public void onNegative() { }
            });

            dialog.showOneButton();
        } else {
            navigateTo(new ResetPasswordFragment());
        }
    }

    private void showFacebookWarning() {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.FACEBOOK_WARNING_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() { }

            @Override
            public void onPositive() { }

            @Override
            public void onNegative() { }
        });

        dialog.showOneButton();
    }

    private void showFingerprintWarning() {
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.FINGERPRINT_WARNING_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() { }

            @Override
            public void onPositive() { }

            @Override
            public void onNegative() { }
        });

        dialog.showOneButton();
    }

    private void showFingerprintPrompt(BaseFragment fragment, Boolean enabled) {
        // If the permission is denied, it is requested and the method returns without showing the
        // prompt.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_DENIED) {
            getActivity().requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT}, 4);
            return;
        } else {
            BiometricAuth.showFingerprintDialog(fragment, new FingerprintDialogCallback() {
                @Override
                public void onAuthenticationCancel() {
                    // Cancelling refreshes the list so the switch returns to its stored state.
                    // Success opens the verification screen with the skip flag set to enabled.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onAuthenticationSucceeded() {
                    PhoneVerificationFragment verificationFragment = new PhoneVerificationFragment();
                    verificationFragment.setSkipVerification(enabled);
                    fragment.navigateTo(verificationFragment);
                }
            });
        }
    }

    private void enableBiometric() {
        AccountFragment fragment = this;

        // Shows the biometric login dialog. Only the positive button moves on to the fingerprint
        // prompt, and the negative button resets the switch.
        BiometricAuth.showBiometricLoginDialog(getContext(),
            new MessageDialog.ButtonListener() {
                @Override
                public void onNeutral() {

                }

                @Override
                public void onPositive() {
                    // true reaches PhoneVerificationFragment.setSkipVerification after the fingerprint
                    // succeeds.
                    showFingerprintPrompt(fragment, true);
                }

                @Override
                public void onNegative() {
                    adapter.notifyDataSetChanged();
                }
            });
    }

}
