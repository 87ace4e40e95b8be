/*
 * Base for login screens: it logs the customer in with the Facebook singleton's access token or,
 * when that is empty, with the customer's saved username and password. On success it stores
 * credentials and the session token, then asks a CustomerSyncManager to refresh household, status,
 * customer, level and message data. The fragment is that manager's callback, and when customer
 * data reports an update it opens the redemption tab in a new task. The sync manager is created in
 * onCreate, so the login and refresh methods need onCreate to have run first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.register.facebook.Facebook;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.customer.CustomerSyncManager;
import app.dialog.ApiCallback;
import app.levels.PointStatusStore;
import app.util.BiometricAuth;
import app.util.PushNotifier;
import app.util.RegistrationFields;
import app.util.SessionManager;

public abstract class AbstractLoginFragment extends BaseFragment implements CustomerSyncManager.SyncCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the sessionManager field inherited from BaseFragment, which its refreshPoints also
        // relies on.
        sessionManager = new CustomerSyncManager();
        sessionManager.init(getContext(), this);
    }

    public void loginWithFacebook(){
        String accessToken = Facebook.getInstance().getAccessToken();
        // A null or empty token falls back to the username and password login.
        if (TextUtils.isEmpty(accessToken))
            requestWithCredentials(createLoginCallback());
        else {
            requestWithFacebook(accessToken,createLoginCallback());
        }
    }

    public void openRedemptionTab(){
        // Together these flags start the tab activity in a fresh task and clear the activities
        // already in it.
        TabActivity.launch(getActivity(), TabConfig.TabType.TAB_REDEMPTION, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void requestWithFacebook(String accessToken,
                                     ApiCallback<ResponseBody> callback){
        RegistrationFields.ConnectorType connectorType = RegistrationFields.ConnectorType.CONNECTOR;
        LoyaltyApiClient apiClient = LoyaltyApiClient.create(new WeakReference<>(getContext()), connectorType);
        apiClient.getSessionHelper()
                .loginFacebook(accessToken)
                .enqueue(callback);
    }

    private void requestWithCredentials(ApiCallback<ResponseBody> callback) {
        JSONWebToken jwt = new JSONWebToken();
        jwt.setUsername(Customer.getInstance().getLogin().getUsername());
        jwt.setPassword(Customer.getInstance().getLogin().getPassword());
        // The login callback stores the unverified account's credentials: make them the ones sent.
        UnverifiedAccount.getInstance().setUsername(jwt.getUsername());
        UnverifiedAccount.getInstance().setPassword(jwt.getPassword());

        RegistrationFields.ConnectorType connectorType = RegistrationFields.ConnectorType.CONNECTOR;
        LoyaltyApiClient apiClient = LoyaltyApiClient.create(new WeakReference<>(getContext()), connectorType);
        apiClient.refreshJwt(jwt)
                .enqueue(callback);
    }

    public ApiCallback<ResponseBody> createLoginCallback(){
        return new ApiCallback<ResponseBody>(getContext()) {

            @Override
            public void hideProgress() { }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Customer.getInstance().setFirstTimeLogin(true);
                BiometricAuth.saveEncryptedUsername(UnverifiedAccount.getInstance().getUsername(), AbstractLoginFragment.this.getContext());
                BiometricAuth.saveEncryptedPassword(UnverifiedAccount.getInstance().getPassword(), AbstractLoginFragment.this.getContext());

                SessionManager.saveTokenFromJson(response.toString(), AbstractLoginFragment.this.getContext());
                PushNotifier.registerPushToken(AbstractLoginFragment.this.getContext());

                refreshTabs();
                // Reads the level id from the Customer singleton as it stands when this line runs.
                PointStatusStore.getInstance().setLevelId(Customer.getInstance().getInfo().getLevelId());
            }
        };
    }

    @Override
    public void onHouseholdUpdated() {

    }

    @Override
    public void onLevelsUpdated() {

    }

    @Override
    public void onCustomerUpdated() {
        openRedemptionTab();
    }

    @Override
    public void onStatusUpdated() {

    }

    public void refreshTabs(){
        sessionManager.fetchHouseholdProfiles();
        sessionManager.fetchCustomerStatus();
        sessionManager.fetchCustomerInfo();
        sessionManager.fetchLevelList();
        sessionManager.fetchUnreadMessagesCount();
    }

    /**
     * Same sequence as refreshTabs except that loginCustomer takes the place of fetchCustomerInfo.
     */
    public void refreshTabsNoPoints(){
        sessionManager.fetchHouseholdProfiles();
        sessionManager.fetchCustomerStatus();
        sessionManager.loginCustomer();
        sessionManager.fetchLevelList();
        sessionManager.fetchUnreadMessagesCount();
    }
}
